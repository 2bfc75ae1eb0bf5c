/*
 * Fetches settings text from SprsTkp.URL with an HTTP GET and copies its first five CR-terminated
 * lines into fields of the shared SiparisTakip object, in a fixed order. goster runs listeAl on a
 * new thread and spins until it ends, so the fields are filled when goster returns.
 * HataMusteriBilgileri reports the outcome: 0 once the stream ends and closes, 1 on any exception.
 */
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

class AyarlariAl {

	SiparisTakip SprsTkp;

	public AyarlariAl(SiparisTakip ST) {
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
			// durum picks the field for the next finished line; for "a\r\nb\r\n" the first field
			// gets "a" and YeniSiparisteSesCal gets "b".
			int durum=1;

			while((ch = is.read()) != -1) {
				// Once durum reaches 6 no branch matches, so lines after the fifth are read and
				// dropped; a last line with no CR is never stored.
				if (ch == 13) {
					if (durum == 1) {
						SprsTkp.YeniSiparisteTitresim = yazi.toString();
						durum = 2;
					} else
						if (durum == 2) {
							SprsTkp.YeniSiparisteSesCal = yazi.toString();
							durum = 3;
						} else
							if (durum == 3) {
								SprsTkp.BekleyenMusteriAdres = yazi.toString();
								durum = 4;
							} else
								if (durum == 4) {
									SprsTkp.SorguSuresi = yazi.toString();
									durum = 5;
								} else
									if (durum == 5) {
										SprsTkp.str_merkez_cep_telefonu = yazi.toString();
										durum = 6;
									}				
					yazi.delete(0,yazi.length());
					// skip the line feed after the carriage return
					is.read();
				}
				else {
					// Each byte becomes one char, so only single-byte characters come through
					// unchanged.
					yazi.append((char)ch);
				}
			}
			// The flag is set before the closes, so a failing close still ends with it at 1
			// through the catch.
			SprsTkp.HataMusteriBilgileri = 0;
			is.close();
			os.close();
			c.close();
		}
		catch (Exception exp) {
			SprsTkp.HataMusteriBilgileri = 1;
			System.out.println("Baglanti hatasi");
		}

	}

	public void goster() {
        Thread t=new Thread() {
            public void run() {
                try {
					listeAl();
                }
                catch(Exception e) {
                	SprsTkp.HataMusteriBilgileri = 1;
               }
            }
        };
        t.start();
		// The calling thread busy-waits here and does nothing else until the download finishes.
		while(t.isAlive()) {
		}
	}


}
