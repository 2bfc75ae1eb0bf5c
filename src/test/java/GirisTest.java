/*
 * Drives the login through each answer Giris handles: no server gives MesajHata, a wrong password
 * gives the server's HAYIR alert, and the right one gives the main list with the settings loaded.
 * d_ then exits from that list, so letter order matters.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GirisTest extends KuryeTesti {

	@Test
	public void a_sunucuYoksaUyarir() throws Exception {
		int kapali;
		// The socket binds a free port and is closed at once, so nothing listens there and the
		// connection fails.
		try (java.net.ServerSocket bos = new java.net.ServerSocket(0)) {
			kapali = bos.getLocalPort();
		}
		sunucuyuKaydet("127.0.0.1:" + kapali);
		girisYap(TELEFON, SIFRE);
		assertSame(m.getMesajHata(), ekran());
	}

	@Test
	public void b_yanlisSifreUyarir() {
		sunucuyuKaydet("127.0.0.1:" + port);
		girisYap(TELEFON, "0000");
		assertSame(m.getMesajHataKullanici(), ekran());
	}

	@Test
	public void c_dogruSifreAnaMenuyuAcarVeAyarlariYukler() {
		kuryeGirer();
		assertSame(m.getList(), ekran());
		assertEquals(TELEFON, m.kullaniciTelefonNo);
		// Vibration, sound, sorting and the centre's phone, from the courier line and merkez line
		// via AyarlariAl.
		assertArrayEquals(new String[] { "E", "E", "M", "05009998877" },
				new String[] { m.YeniSiparisteTitresim, m.YeniSiparisteSesCal, m.BekleyenMusteriAdres, m.str_merkez_cep_telefonu });
	}

	@Test
	public void d_cikis() {
		sec(m.getList(), "5 - ÇIKIŞ");
		// A missing context means the MIDlet was destroyed; durdu then checks that its timer was
		// cancelled too.
		assertNull(MIDletBridge.getMIDletContext(m));
		assertTrue("the timer outlives the MIDlet", durdu(m.timer));
	}
}
