/*
 * Loads one order's details from SprsTkp.URL and copies the first ten CR-terminated lines into the
 * shared incele fields, in a fixed order: customer, address, product, amount, time, payment type,
 * delivery status, note, cancel note, and delivery time. goster runs listeAl on a new thread and
 * spins until it ends, so the fields are set when it returns. HataMusteriBilgileri is 0 after the
 * read and close, 1 on any exception.
 */
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

class MusteriBilgileri {

	SiparisTakip SprsTkp;

	public MusteriBilgileri(SiparisTakip ST) {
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
			// durum counts finished lines from 1; the line that ends while it is 4 goes to
			// inceletutar.
			int durum=1;

			while((ch = is.read()) != -1) {
				// Past the tenth line durum is 11 and no branch matches, so later lines are
				// dropped. A last line with no CR is never stored, and its field keeps its old
				// value.
				if (ch == 13) {
					if (durum == 1) {
						SprsTkp.incelemusteri = yazi.toString();
						durum=2;
					}
					else
						if (durum == 2) {
							SprsTkp.inceleadres = yazi.toString();
							durum=3;
						}
						else
							if (durum == 3) {
								SprsTkp.inceleurun = yazi.toString();
								durum=4;
							}
							else
								if (durum == 4) {
									SprsTkp.inceletutar = yazi.toString();
									durum=5;
								}
								else
									if (durum == 5) {
										SprsTkp.incelesaat = yazi.toString();
										durum=6;
									}
									else
										if (durum == 6) {
											SprsTkp.inceleodemeturu = yazi.toString();
											durum=7;
										}
										else
											if (durum == 7) {
												SprsTkp.inceleteslimatdurumu = yazi.toString();
												durum=8;
											}
											else
												if (durum == 8) {
													SprsTkp.inceleaciklama = yazi.toString();
													durum=9;
												}
												else
													if (durum == 9) {
														SprsTkp.inceleiptalaciklama = yazi.toString();
														durum=10;
													}
													else
														if (durum == 10) {
															SprsTkp.inceleteslimsaati = yazi.toString();

															durum=11;
														}
					yazi.delete(0,yazi.length());
					// skip the line feed after the carriage return
					is.read();
				}
				else {
					// Each byte maps to one char, so multi-byte text is not decoded.
					yazi.append((char)ch);
				}
			}
			// Set before the closes, so a failing close turns it back to 1.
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
		// Busy-waits on the caller's thread until the download ends.
		while(t.isAlive()) {
		}
	}


}
