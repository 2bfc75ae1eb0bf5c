/*
 * Downloads the waiting-customer list from SprsTkp.URL and writes its CR-terminated lines as pairs
 * into SprsTkp.musteriIdDizi and musteriAdiDizi, starting at index 1. listele runs listeAl on a
 * new thread and spins until it finishes, so the arrays are filled on return. HataMusteriListele
 * is 0 after a full read and close, and 1 on any exception.
 */
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

class BekleyenSiparisListele {

	SiparisTakip SprsTkp;

	public BekleyenSiparisListele(SiparisTakip ST) {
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
			// Both indexes start at 1, so slot 0 of each array is never written here.
			int sayac=1;
			int sayac2=1;
			int durum=1;

			// lines alternate: customer id, then customer name
			while((ch = is.read()) != -1) {
				if (ch == 13) {
					// With an odd number of lines, the last ID gets no name and sayac2 does not
					// advance for it.
					if (durum == 1) {
						SprsTkp.musteriIdDizi[sayac++] = yazi.toString();
						durum = 0;
					}
					else {
						SprsTkp.musteriAdiDizi[sayac2++] = yazi.toString();
						durum = 1;
					}						
					yazi.delete(0,yazi.length());
					// skip the line feed after the carriage return
					is.read();
				}
				else {
					yazi.append((char)ch);
				}
			}
			SprsTkp.HataMusteriListele = 0;
			is.close();
			os.close();
			c.close();
			// musteriSayisi is one more than the names stored: two pairs leave sayac2 at 3. It is
			// set after the closes, so a failing close leaves the old count.
			SprsTkp.musteriSayisi = sayac2;
		}
		catch (Exception exp) {
			SprsTkp.HataMusteriListele = 1;
			System.out.println("Baglanti hatasi");
		}
	}

	public void listele() {
        Thread t=new Thread() {
            public void run() {
                try {
					listeAl();
                }
                catch(Exception e) {
                	SprsTkp.HataMusteriListele = 1;
               }
            }
        };
        t.start();
		// The caller busy-waits until the download thread ends.
		while(t.isAlive()) {
		}
	}


}
