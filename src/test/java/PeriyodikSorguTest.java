import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PeriyodikSorguTest extends KuryeTesti {

	/** mevsure.txt says 1: the timer fires 60 s after the start, before the login, and each minute on. */
	@Test(timeout = 150000)
	public void zamanlayiciGiristenSonraSayilariYazar() throws Exception {
		Thread.sleep(65000);
		kuryeGirer();
		assertEquals("", m.getList().getString(6));
		while (m.getList().getString(6).isEmpty()) {
			Thread.sleep(1000);
		}
		assertEquals("Bek:3, Tam:1 İpt:1", m.getList().getString(6));
	}
}
