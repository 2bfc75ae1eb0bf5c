import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Sends a GET with no body to SprsTkp.URL. HataTeslimOK is 0 when the server answers 200, else 1.
 */
class MesajGonder {

	SiparisTakip SprsTkp;

	public MesajGonder(SiparisTakip ST) {
		this.SprsTkp = ST;
	}

	public void sprsMesajGonder() {
		HttpConnection hc = null;
		OutputStream out = null;

		try {
			hc = (HttpConnection) Connector.open(SprsTkp.URL);
			hc.setRequestMethod(HttpConnection.GET);
			hc.setRequestProperty("IF-Modified-Since", "20 Jan 2001 16:19:14 GMT");
			hc.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
			hc.setRequestProperty("Content-Language", "en-CA");

			out = hc.openOutputStream();
			out.close();
			// the request is sent only when its answer is asked for; only a 200 answer is success
			SprsTkp.HataTeslimOK = hc.getResponseCode() == HttpConnection.HTTP_OK ? 0 : 1;
			hc.close();
		} catch (Exception e) {
			SprsTkp.HataTeslimOK=1;
			System.out.println("Hata Connection da");
		}
	}

	public void yolla() {
			Thread t=new Thread() {
				public void run() {
					try {
						sprsMesajGonder();
					}
					catch(Exception ef) {
						SprsTkp.HataTeslimOK=1;
						System.out.println("Hata Connection de");
					}
				}
			};
			t.start();
			// Blocks until the thread ends, so HataTeslimOK is final on return.
			while(t.isAlive()) {
			}
	}
}
