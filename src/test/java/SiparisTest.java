/*
 * Walks the order screens over the courier's orders on the server: the pending, completed and
 * cancelled lists, and the ten-field detail form. It also delivers one order and cancels one with
 * a reason. The login and opening the orders menu run once. Methods run in letter order, and d_
 * and e_ depend on the states the server keeps in memory and on the screen the test before them
 * leaves.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SiparisTest extends KuryeTesti {

	@BeforeClass
	public static void girer() {
		kuryeGirer();
		sec(m.getList(), "1 - SİPARİŞLER");
	}

	/**
	 * Each field is one line of MusteriBilgileri, the order's fields 2 to 11: customer, address,
	 * product, amount, time, payment, state, note, cancel reason, delivery time. So index 6 is the
	 * state, 8 the reason and 9 the delivery time.
	 */
	static String[] detay() {
		Form form = m.getSiparisDetayi();
		assertSame(form, ekran());
		String[] alanlar = new String[form.size()];
		for (int i = 0; i < alanlar.length; i++) {
			alanlar[i] = ((StringItem) form.get(i)).getText();
		}
		return alanlar;
	}

	@Test
	public void a_bekleyenlerAyaraGoreSiraliVeDetayiOnAlan() {
		sec(m.getListSiparisMenu(), "1 - BEKLEYEN SİPARİŞLER");
		List liste = m.getListBekleyenSiparisler();
		assertSame(liste, ekran());
		// In customer-name order, as the courier's sorting setting is M and the server sorts on
		// field 2.
		assertArrayEquals(new String[] { "1 - Ayse Demir", "2 - Mehmet Kaya", "3 - Zeynep Arslan" }, ogeler(liste));
		liste.setSelectedIndex(1, true);
		komut(m.getOkCommandGoster(), liste);
		assertArrayEquals(new String[] { "Mehmet Kaya", "Cami Sk. 3", "2 x 19 lt Damacana", "24 TL", "09:10", "Nakit", "Bekliyor", "Zil bozuk", "-", "-" }, detay());
		// The title is the chosen entry's text followed by Detayı.
		assertEquals("2 - Mehmet Kaya Detayı", m.getSiparisDetayi().getTitle());
		komut(m.getOkCommandSiparisGeri(), m.getSiparisDetayi());
		assertSame(liste, ekran());
		komut(m.getOkCommandGeri(), liste);
		assertSame(m.getListSiparisMenu(), ekran());
	}

	@Test
	public void b_tamamlananlarVeDetayi() {
		sec(m.getListSiparisMenu(), "2 - TAMAMLANAN SİPARİŞLER");
		List liste = m.getListTamamlananSiparisler();
		assertSame(liste, ekran());
		assertArrayEquals(new String[] { "1 - Ali Can" }, ogeler(liste));
		sec(liste, "1 - Ali Can");
		assertEquals("TeslimOK", detay()[6]);
		// detay reads the form again each time it is called.
		assertEquals("08:30", detay()[9]);
		komut(m.getOkCommandSiparisGeri(), m.getSiparisDetayi());
		komut(m.getOkCommandGeri1(), liste);
		assertSame(m.getListSiparisMenu(), ekran());
	}

	@Test
	public void c_iptallerVeDetayiIptalEdilemez() {
		sec(m.getListSiparisMenu(), "3 - İPTAL SİPARİŞLER");
		List liste = m.getListIptalSiparisler();
		assertArrayEquals(new String[] { "1 - Fatma Sahin" }, ogeler(liste));
		komut(m.getOkCommandIptalGoster(), liste);
		assertEquals("ADRES_BULUNAMADI", detay()[8]);
		// only a pending order can be cancelled
		komut(m.getOkCommandIptal(), m.getSiparisDetayi());
		// Still Iptal: the server's TeslimOK only changes orders whose state is Bekliyor.
		assertEquals("Iptal", detay()[6]);
		komut(m.getOkCommandSiparisGeri(), m.getSiparisDetayi());
		assertSame(liste, ekran());
		komut(m.getOkCommandIptalGeri2(), liste);
	}

	@Test
	public void d_teslimEdilenBekleyenlerdenCikarVeSayilarDegisir() {
		sec(m.getListSiparisMenu(), "1 - BEKLEYEN SİPARİŞLER");
		sec(m.getListBekleyenSiparisler(), "2 - Mehmet Kaya");
		// The server sets the state to TeslimOK and stamps the delivery time. The counts move from
		// Bek:3 Tam:1 to Bek:2 Tam:2, and entry 6 of the main list shows them.
		komut(m.getOkCommandTeslimOK(), m.getSiparisDetayi());
		assertSame(m.getListBekleyenSiparisler(), ekran());
		assertArrayEquals(new String[] { "1 - Ayse Demir", "2 - Zeynep Arslan" }, ogeler(m.getListBekleyenSiparisler()));
		assertEquals("Bek:2, Tam:2 İpt:1", m.getList().getString(6));
	}

	@Test
	public void e_gerekceyleIptalEdilenIptallerdeGorunur() {
		// d_ left the pending list showing, now with Zeynep second.
		sec(m.getListBekleyenSiparisler(), "2 - Zeynep Arslan");
		komut(m.getOkCommandIptal(), m.getSiparisDetayi());
		List gerekceler = m.getListIptalSecenekleri();
		assertSame(gerekceler, ekran());
		// Reason number 2 in the list; when the state is Iptal, the server stores the sent reason
		// as field 10, expected here as MUSTERI_VAZGECTI.
		gerekceler.setSelectedIndex(2, true);
		komut(m.getOkCommandIptalSec(), gerekceler);
		assertArrayEquals(new String[] { "1 - Ayse Demir" }, ogeler(m.getListBekleyenSiparisler()));

		komut(m.getOkCommandGeri(), m.getListBekleyenSiparisler());
		sec(m.getListSiparisMenu(), "3 - İPTAL SİPARİŞLER");
		// Second in the cancelled list, after Fatma Sahin, who was cancelled already.
		sec(m.getListIptalSiparisler(), "2 - Zeynep Arslan");
		assertEquals("Iptal", detay()[6]);
		assertEquals("MUSTERI_VAZGECTI", detay()[8]);
	}
}
