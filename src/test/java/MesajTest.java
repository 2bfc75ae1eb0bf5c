/*
 * Checks the message screens against the server's messages for the courier: the new and old lists,
 * marking a new one read, and sending one. The login runs once for the class. Methods run in
 * letter order, and each sees the read flags and messages that the ones before it left on the
 * server.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MesajTest extends KuryeTesti {

	@BeforeClass
	public static void girer() {
		kuryeGirer();
	}

	/**
	 * Opens the new or old list, copies its entries, then goes back through the list's and the
	 * menu's back commands to the main list, where the next call begins.
	 */
	static String[] mesajlar(String hangisi) {
		sec(m.getList(), "2 - MESAJLAR");
		sec(m.getListMesajlarMenu(), hangisi);
		// The new-messages entry is the one numbered 1; any other choice opens the old list.
		boolean yeni = hangisi.startsWith("1");
		List liste = yeni ? m.getListYeniMesajlar() : m.getListEskiMesajlar();
		assertSame(liste, ekran());
		String[] ogeler = ogeler(liste);
		komut(yeni ? m.getOkCommandlistYeniMesajlarGeri() : m.getOkCommandlistEskiMesajlarGeri(), liste);
		assertSame(m.getListMesajlarMenu(), ekran());
		komut(m.getOkCommandListMesajlarMenu(), m.getListMesajlarMenu());
		assertSame(m.getList(), ekran());
		return ogeler;
	}

	@Test
	public void a_yeniVeEskiMesajlar() {
		assertArrayEquals(new String[] { "1 - Cami Sk. siparisi acil", "2 - Yarin depo kapali" }, mesajlar("1 - YENİ MESAJLAR"));
		assertArrayEquals(new String[] { "1 - Hos geldiniz" }, mesajlar("2 - ESKİ MESAJLAR"));
	}

	@Test
	public void b_okunanMesajEskilereGecer() {
		sec(m.getList(), "2 - MESAJLAR");
		sec(m.getListMesajlarMenu(), "1 - YENİ MESAJLAR");
		// Marks the first new message read; the server sets its flag to EVET, so it leaves the new
		// list, and the rest is renumbered from 1.
		m.getListYeniMesajlar().setSelectedIndex(0, true);
		komut(m.getOkCommandlistYeniMesajlarOkudumOK(), m.getListYeniMesajlar());
		assertSame(m.getListYeniMesajlar(), ekran());
		assertArrayEquals(new String[] { "1 - Yarin depo kapali" }, ogeler(m.getListYeniMesajlar()));
		komut(m.getOkCommandlistYeniMesajlarGeri(), m.getListYeniMesajlar());
		komut(m.getOkCommandListMesajlarMenu(), m.getListMesajlarMenu());
		assertArrayEquals(new String[] { "1 - Cami Sk. siparisi acil", "2 - Hos geldiniz" }, mesajlar("2 - ESKİ MESAJLAR"));
	}

	@Test
	public void c_gonderilenMesajAlicininYenilerindeGorunur() {
		sec(m.getList(), "3 - MESAJ GÖNDER");
		assertSame(m.getFrmYeniMesaj(), ekran());
		// Prefilled with the centre's phone that AyarlariAl sent at login.
		assertEquals("05009998877", m.getTextFieldKime().getString());
		m.getTextFieldKime().setString(TELEFON);
		// The expected list shows this text, with its #, &, spaces and non-ASCII letters, coming
		// back unchanged in the courier's own new messages, as Kime is TELEFON.
		m.getTextFieldMesaj().setString("Su bitti: kat #3 & çöp");
		komut(m.getOkCommandFrmYeniMesajGonder(), m.getFrmYeniMesaj());
		assertSame(m.getList(), ekran());
		assertArrayEquals(new String[] { "1 - Yarin depo kapali", "2 - Su bitti: kat #3 & çöp" }, mesajlar("1 - YENİ MESAJLAR"));
	}
}
