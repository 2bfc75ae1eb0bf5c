/*
 * Stand-in for the order server that SiparisTakip talks to (its servlets under
 * http://<server>/<path>/servlet/<Name>?ad=<field>:<field>:...), which is not part of this
 * project. It reads the query percent-decoded, as a servlet's getParameter does, and does the
 * work of those servlets on the couriers, orders and messages of a small
 * data file, and keeps what the requests change in memory while it runs. Every answer is lines
 * of ISO-8859-1 text, each ending in CR LF.
 *
 *   java stubs/SiparisSunucu.java <port> stubs/siparisler.txt
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SiparisSunucu {

	// kurye: telefon, sifre, titresim, ses, siralama, sorgu suresi
	static List<String[]> kuryeler = new ArrayList<>();
	// siparis: id, kurye, musteri, adres, urun, tutar, saat, odeme, durum, aciklama, iptal, teslim
	static List<String[]> siparisler = new ArrayList<>();
	// mesaj: id, kime, kimden, metin, okundu
	static List<String[]> mesajlar = new ArrayList<>();
	static String merkezTelefonu = "";

	public static void main(String[] args) throws IOException {
		for (String satir : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
			if (satir.trim().isEmpty() || satir.startsWith("#")) {
				continue;
			}
			String[] alan = satir.split("\\|", -1);
			String[] kayit = Arrays.copyOfRange(alan, 1, alan.length);
			if (alan[0].equals("kurye")) {
				kuryeler.add(kayit);
			} else if (alan[0].equals("merkez")) {
				merkezTelefonu = kayit[0];
			} else if (alan[0].equals("siparis")) {
				siparisler.add(kayit);
			} else if (alan[0].equals("mesaj")) {
				mesajlar.add(kayit);
			}
		}
		HttpServer sunucu = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		sunucu.createContext("/", SiparisSunucu::cevapla);
		sunucu.start();
		System.out.println("SiparisSunucu: http://127.0.0.1:" + args[0] + "/");
	}

	static void cevapla(HttpExchange istek) throws IOException {
		String yol = istek.getRequestURI().getPath();
		String sorgu = istek.getRequestURI().getQuery();
		List<String> satirlar = null;
		try {
			satirlar = yanit(yol.substring(yol.lastIndexOf('/') + 1), sorgu != null && sorgu.startsWith("ad=") ? sorgu.substring(3) : "");
		} catch (RuntimeException e) {
			System.out.println(yol + "?" + sorgu + ": " + e);
		}
		StringBuilder govde = new StringBuilder();
		for (String satir : satirlar == null ? new ArrayList<String>() : satirlar) {
			govde.append(satir).append("\r\n");
		}
		byte[] bayt = govde.toString().getBytes(StandardCharsets.ISO_8859_1);
		istek.sendResponseHeaders(satirlar == null ? 404 : 200, bayt.length == 0 ? -1 : bayt.length);
		try (OutputStream os = istek.getResponseBody()) {
			os.write(bayt);
		}
	}

	static synchronized List<String> yanit(String servlet, String ad) {
		String[] a = ad.split(":", servlet.equals("MesajGonder") ? 3 : -1);
		List<String> satirlar = new ArrayList<>();
		String[] kurye;
		switch (servlet) {
		case "Login":
			satirlar.add(kurye(a[0], a[1]) != null ? "EVET" : "HAYIR");
			break;
		case "TelefonBilgisi":
			kurye = kurye(a[0], a[1]);
			if (kurye != null) {
				satirlar.add(kurye[0]);
			}
			break;
		case "AyarlariAl":
			kurye = kurye(a[0], null);
			if (kurye != null) {
				satirlar.addAll(Arrays.asList(kurye).subList(2, 6));
				satirlar.add(merkezTelefonu);
			}
			break;
		case "AyarlariKaydet":
			kurye = kurye(a[4], null);
			if (kurye != null) {
				System.arraycopy(a, 0, kurye, 2, 4);
			}
			break;
		case "SayilariAl":
			satirlar.add("" + siparisleri(a[0], "Bekliyor", null).size());
			satirlar.add("" + siparisleri(a[0], "TeslimOK", null).size());
			satirlar.add("" + siparisleri(a[0], "Iptal", null).size());
			satirlar.add("" + mesajlari(a[0], "HAYIR").size());
			satirlar.add("" + mesajlari(a[0], "EVET").size());
			break;
		case "BekleyenSiparisListele":
			for (String[] siparis : siparisleri(a[3], a[1], a[4])) {
				satirlar.add(siparis[0]);
				satirlar.add(siparis[2]);
			}
			break;
		case "MusteriBilgileri":
			for (String[] siparis : siparisleri(a[1], null, null)) {
				if (siparis[0].equals(a[0])) {
					satirlar.addAll(Arrays.asList(siparis).subList(2, 12));
				}
			}
			break;
		case "TeslimOK":
			for (String[] siparis : siparisleri(a[2], "Bekliyor", null)) {
				if (siparis[0].equals(a[0])) {
					siparis[8] = a[1];
					siparis[11] = new SimpleDateFormat("HH:mm").format(new Date());
					if (a[1].equals("Iptal")) {
						siparis[10] = a[3];
					}
				}
			}
			break;
		case "BekleyenMesajListele":
			for (String[] mesaj : mesajlari(a[1], a[0])) {
				satirlar.add(mesaj[0]);
				satirlar.add(mesaj[3]);
			}
			break;
		case "OkudumOK":
			for (String[] mesaj : mesajlari(a[1], "HAYIR")) {
				if (mesaj[0].equals(a[0])) {
					mesaj[4] = "EVET";
				}
			}
			break;
		case "MesajGonder":
			int id = 0;
			for (String[] mesaj : mesajlar) {
				id = Math.max(id, Integer.parseInt(mesaj[0]));
			}
			mesajlar.add(new String[] { "" + (id + 1), a[0], a[1], a[2].replace('_', ' '), "HAYIR" });
			break;
		default:
			return null;
		}
		return satirlar;
	}

	/** The courier with that phone, and that password unless it is null. */
	static String[] kurye(String telefon, String sifre) {
		for (String[] kurye : kuryeler) {
			if (kurye[0].equals(telefon) && (sifre == null || kurye[1].equals(sifre))) {
				return kurye;
			}
		}
		return null;
	}

	/** That courier's orders in that state (any state for null), by customer (M) or address (A). */
	static List<String[]> siparisleri(String kurye, String durum, String siralama) {
		List<String[]> liste = new ArrayList<>();
		for (String[] siparis : siparisler) {
			if (siparis[1].equals(kurye) && (durum == null || siparis[8].equals(durum))) {
				liste.add(siparis);
			}
		}
		if ("M".equals(siralama) || "A".equals(siralama)) {
			int alan = "M".equals(siralama) ? 2 : 3;
			liste.sort(Comparator.comparing(siparis -> siparis[alan]));
		}
		return liste;
	}

	static List<String[]> mesajlari(String kime, String okundu) {
		List<String[]> liste = new ArrayList<>();
		for (String[] mesaj : mesajlar) {
			if (mesaj[1].equals(kime) && mesaj[4].equals(okundu)) {
				liste.add(mesaj);
			}
		}
		return liste;
	}
}
