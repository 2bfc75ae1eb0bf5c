import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks SprsTkp.URL (Login) whether the phone and password match, and shows the main menu or an
 * alert over the login form.
 */
class Giris {

	SiparisTakip SprsTkp;
	String cevap = null;

	public Giris(SiparisTakip ST) {
		this.SprsTkp = ST;
	}

	public void listeAl() {
		HttpConnection c = null;
		InputStream is = null;
		OutputStream os = null;
		StringBuffer yazi = new StringBuffer();

		try {
			c = (HttpConnection) Connector.open(SprsTkp.URL);
			c.setRequestMethod(HttpConnection.GET);
			c.setRequestProperty("IF-Modified-Since", "20 Jan 2001 16:19:14 GMT");
			c.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
			c.setRequestProperty("Content-Language", "en-CA");

			os = c.openOutputStream();
			is = c.openDataInputStream();

			int ch;
			// Only the first line counts: EVET or HAYIR.
			while((ch = is.read()) != -1 && ch != 13) {
				yazi.append((char)ch);
			}
			cevap = yazi.toString();
			is.close();
			os.close();
			c.close();
		}
		catch (Exception exp) {
			cevap = null;
			System.out.println("Baglanti hatasi");
		}
	}

	public void userFind() {
        Thread t=new Thread() {
            public void run() {
                try {
					listeAl();
                }
                catch(Exception e) {
                	cevap = null;
               }
            }
        };
        t.start();
		// Blocks until the thread ends, so the answer is final here.
		while(t.isAlive()) {
		}

		if (cevap == null) {
			SprsTkp.switchDisplayable(SprsTkp.getMesajHata(), SprsTkp.getGirisForm());
		} else if (cevap.equals("EVET")) {
			SprsTkp.showMsg();
			SprsTkp.AyarlariAl2();
		} else if (cevap.equals("HAYIR")) {
			SprsTkp.switchDisplayable(SprsTkp.getMesajHataKullanici(), SprsTkp.getGirisForm());
		} else {
			SprsTkp.switchDisplayable(SprsTkp.getMesajHataVeriGelmedi(), SprsTkp.getGirisForm());
		}
	}
}
