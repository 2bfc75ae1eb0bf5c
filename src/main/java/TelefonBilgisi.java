import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Reads the courier's phone number from SprsTkp.URL (TelefonBilgisi) into kullaniciTelefonNo.
 */
class TelefonBilgisi {

	SiparisTakip SprsTkp;

	public TelefonBilgisi(SiparisTakip ST) {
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
			// the first line is the phone number
			while((ch = is.read()) != -1 && ch != 13) {
				yazi.append((char)ch);
			}
			SprsTkp.kullaniciTelefonNo = yazi.toString();
			is.close();
			os.close();
			c.close();
		}
		catch (Exception exp) {
			System.out.println("Baglanti hatasi");
		}
	}

	public void TelefonBilgisiAl() {
        Thread t=new Thread() {
            public void run() {
                try {
					listeAl();
                }
                catch(Exception e) {
               }
            }
        };
        t.start();
		// Blocks until the thread ends, so kullaniciTelefonNo is final on return.
		while(t.isAlive()) {
		}
	}
}
