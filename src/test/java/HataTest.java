/*
 * Logs in, then kills the server and waits for it to end. Opening the cancelled orders then fails,
 * which must show the Hata alert with its text, and back must return to the orders menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class HataTest extends KuryeTesti {

	@Test
	public void listelenemeyenSiparislerUyariGosterir() throws Exception {
		kuryeGirer();
		sunucu.destroy();
		sunucu.waitFor();
		sec(m.getList(), "1 - SİPARİŞLER");
		sec(m.getListSiparisMenu(), "3 - İPTAL SİPARİŞLER");
		assertSame(m.getHata(), ekran());
		assertEquals("Siparişler Listelenemiyor. Sunucuya Baglanilamadi.", m.getHata().getString());
		komut(m.getBackCommand1(), m.getHata());
		assertSame(m.getListSiparisMenu(), ekran());
	}
}
