import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the order server stand-in (stubs/) on a free loopback port and the MIDlet in
 * MicroEmulator's Headless, once a test class (the pom gives each class its own JVM), and drives
 * the MIDlet through its own commands as a courier would.
 */
public abstract class KuryeTesti {

	static final String TELEFON = "05321112233";
	static final String SIFRE = "1234";

	static SiparisTakip m;
	static Process sunucu;
	static int port;
	/** Root c of the emulator's file system: fileconn.dir.photos. */
	static File dosyalar;

	@BeforeClass
	public static void baslat() throws Exception {
		File ev = Files.createTempDirectory("kurye").toFile();
		dosyalar = new File(ev, ".microemulator/filesystem/c");
		dosyalar.mkdirs();
		Files.write(new File(dosyalar, "mevphone.txt").toPath(), TELEFON.getBytes());
		Files.write(new File(dosyalar, "mevsure.txt").toPath(), "1".getBytes());
		try (ServerSocket bos = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = bos.getLocalPort();
		}
		sunucu = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/SiparisSunucu.java", "" + port, "stubs/siparisler.txt").redirectErrorStream(true).start();
		new BufferedReader(new InputStreamReader(sunucu.getInputStream())).readLine();

		System.setProperty("user.home", ev.getPath());
		System.setProperty("java.awt.headless", "true");
		System.setProperty("fileconn.dir.photos", "file:///c/");
		Headless.main(new String[] { "--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem", "SiparisTakip" });
		m = (SiparisTakip) MIDletBridge.getCurrentMIDlet();
	}

	@AfterClass
	public static void durdur() throws Exception {
		sunucu.destroy();
		sunucu.waitFor();
	}

	/** What the display shows, once the screen changes asked for so far are done; fails where the
	 *  display's event thread has stopped. */
	static Displayable ekran() {
		CountDownLatch bitti = new CountDownLatch(1);
		Display.getDisplay(m).callSerially(bitti::countDown);
		try {
			assertTrue("the display's event thread runs no more", bitti.await(5, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		return Display.getDisplay(m).getCurrent();
	}

	/** Whether the timer is cancelled: a cancelled Timer takes no more tasks. */
	static boolean durdu(Timer zamanlayici) {
		try {
			zamanlayici.schedule(new TimerTask() {
				public void run() {
				}
			}, 600000);
			return false;
		} catch (IllegalStateException e) {
			return true;
		}
	}

	static void komut(Command komut, Displayable ekran) {
		m.commandAction(komut, ekran);
	}

	/** Selects the entry with that text, as the phone's select key does. */
	static void sec(List liste, String yazi) {
		for (int i = 0; i < liste.size(); i++) {
			if (liste.getString(i).equals(yazi)) {
				liste.setSelectedIndex(i, true);
				komut(List.SELECT_COMMAND, liste);
				return;
			}
		}
		throw new AssertionError(yazi + " yok: " + java.util.Arrays.toString(ogeler(liste)));
	}

	static String[] ogeler(List liste) {
		String[] ogeler = new String[liste.size()];
		for (int i = 0; i < ogeler.length; i++) {
			ogeler[i] = liste.getString(i);
		}
		return ogeler;
	}

	/** Login form, Ayarlar: the server address, Kaydet. */
	static void sunucuyuKaydet(String adres) {
		try {
			komut(m.getCmdSifreAyarlar(), m.getGirisForm());
		} catch (NullPointerException e) {
			// before the first save: MicroEmulator's TextField.setString(null) throws where MIDP
			// empties the field; the window's event thread logs it, the server form is shown
		}
		assertSame(m.getFrmSunucu(), ekran());
		m.getTxtSunucu().setString(adres);
		komut(m.getCmdSunucuKaydet(), m.getFrmSunucu());
	}

	static void girisYap(String telefon, String sifre) {
		m.getKullaniciAdi().setString(telefon);
		m.getKullaniciSifresi().setString(sifre);
		komut(m.getCmdSifreGiris(), m.getGirisForm());
	}

	/** Saves the stand-in's address and logs in as the first courier of its data. */
	static void kuryeGirer() {
		sunucuyuKaydet("127.0.0.1:" + port);
		girisYap(TELEFON, SIFRE);
	}
}
