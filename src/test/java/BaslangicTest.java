/*
 * Checks the MIDlet's start-up. The login form opens with the phone from mevphone.txt and the 1
 * from mevsure.txt as 60000. A server address saved through the settings form is stored as the
 * only record of KayitSunucu and is read back by a pause and restart. The class shares one MIDlet,
 * so each test starts from what the one before it left.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Letter order makes a_ see the still-empty store, and b_ to d_ build on the address it saves.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BaslangicTest extends KuryeTesti {

	@Test
	public void a_girisFormuTelefonVeSorguSuresiyleAcilir() throws Exception {
		assertSame(m.getGirisForm(), ekran());
		assertEquals(TELEFON, m.getKullaniciAdi().getString());
		assertEquals(60000, m.SorguSuresiInt);
		assertEquals(0, m.KayitSunucu.getNumRecords());
	}

	@Test
	public void b_sunucuAdresiYazilirGuncellenirVeSonrakiBaslangictaOkunur() throws Exception {
		sunucuyuKaydet("127.0.0.1:1");
		assertEquals("127.0.0.1:1", new String(m.KayitSunucu.getRecord(1)));
		komut(m.getCmdSifreAyarlar(), m.getGirisForm());
		assertEquals("127.0.0.1:1", m.getTxtSunucu().getString());
		komut(m.getCmdSunucuKapat(), m.getFrmSunucu());
		assertSame(m.getGirisForm(), ekran());

		sunucuyuKaydet("127.0.0.1:" + port);
		// A second save updates record 1 rather than adding one.
		assertEquals(1, m.KayitSunucu.getNumRecords());
		// Clearing SunucuAdi first means the restart must read the address back from the store.
		m.SunucuAdi = null;
		java.util.Timer ilk = m.timer;
		m.pauseApp();
		m.startApp();
		assertEquals("127.0.0.1:" + port, m.SunucuAdi);
		assertSame(m.getGirisForm(), ekran());
		// durdu is true only when scheduling on the old timer throws, that is, when the restart
		// cancelled it.
		assertTrue("the first start's timer still runs", durdu(ilk));
	}

	@Test
	public void c_kayitliSunucuylaYenidenBaslayincaGirisFormuTusAlir() throws Exception {
		komut(m.getCmdSifreAyarlar(), m.getGirisForm());
		assertSame(m.getFrmSunucu(), ekran());
		m.startApp();
		assertSame(m.getGirisForm(), ekran());
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(Canvas.KEY_NUM5);
		assertSame(m.getGirisForm(), ekran());
	}

	@Test
	public void d_kirkBayttanUzunSunucuAdiOkunur() throws Exception {
		// 49 characters, written straight to the record.
		String adres = "siparis-sunucusu.bolge-deposu.example.com.tr:8080";
		new ClassSunucu(m).updateRecord(adres);
		m.SunucuAdi = null;
		m.pauseApp();
		m.startApp();
		assertEquals(adres, m.SunucuAdi);
	}
}
