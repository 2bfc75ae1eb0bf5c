/*
 * Checks the manual query and the settings form. SORGULA writes the server's counts into both
 * menus. Saving the settings sends them to the server, writes the query period to mevsure.txt and
 * changes the order of the pending list. Methods run in letter order after one login.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SorguTest extends KuryeTesti {

	@BeforeClass
	public static void girer() {
		kuryeGirer();
	}

	static String[] ayarlar() {
		sec(m.getList(), "4 - AYARLAR");
		assertSame(m.getFrmAyarlar(), ekran());
		return new String[] { m.getTextFieldYeniSiparisteTitresimleUyar().getString(), m.getTextFieldYeniSiparisteSesCal().getString(),
				m.getTextFieldBekleyenMusteriSiralama().getString(), m.getTextFieldSorguSuresi().getString() };
	}

	@Test
	public void a_sorgulaIkiMenuyeSayilariYazar() {
		sec(m.getList(), "4 - SORGULA");
		// SayilariAl counts this courier's orders as Bekliyor 3, TeslimOK 1, Iptal 1; this class's
		// own server still holds its data unchanged.
		assertEquals("Bek:3, Tam:1 İpt:1", m.getList().getString(6));
		assertEquals("Bek:3, Tam:1 İpt:1", m.getListSiparisMenu().getString(3));
		assertEquals("3", m.strBekleyenMusteriSayisiYaziliOlan);
	}

	@Test
	public void b_kaydedilenAyarlarSunucuyaVeDosyalaraGider() throws Exception {
		// The courier's stored settings; the last one, the query period, matches mevsure.txt.
		assertArrayEquals(new String[] { "E", "E", "M", "1" }, ayarlar());
		m.getTextFieldYeniSiparisteTitresimleUyar().setString("H");
		m.getTextFieldYeniSiparisteSesCal().setString("H");
		m.getTextFieldBekleyenMusteriSiralama().setString("A");
		m.getTextFieldSorguSuresi().setString("7");
		// The server copies the four values into fields 2 to 5 of the courier whose phone comes
		// fifth in the request.
		komut(m.getOkCommandAyarlariKaydet1(), m.getFrmAyarlar());
		assertSame(m.getList(), ekran());
		assertEquals("7", new String(Files.readAllBytes(new File(dosyalar, "mevsure.txt").toPath())));
		assertEquals(TELEFON, new String(Files.readAllBytes(new File(dosyalar, "mevphone.txt").toPath())));

		// Cleared so that the H, H and A checked next cannot be values left in these fields.
		m.YeniSiparisteTitresim = m.YeniSiparisteSesCal = m.BekleyenMusteriAdres = null;
		assertArrayEquals(new String[] { "H", "H", "A", "7" }, ayarlar());
		komut(m.getOkCommandAyarlarGeri(), m.getFrmAyarlar());
		sec(m.getList(), "1 - SİPARİŞLER");
		sec(m.getListSiparisMenu(), "1 - BEKLEYEN SİPARİŞLER");
		// Sorting A orders by address, field 3, so Mehmet Kaya's Cami Sk. 3 now comes last.
		assertArrayEquals(new String[] { "1 - Ayse Demir", "2 - Zeynep Arslan", "3 - Mehmet Kaya" }, ogeler(m.getListBekleyenSiparisler()));
	}
}
