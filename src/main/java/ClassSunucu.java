import javax.microedition.rms.RecordStore;

/**
 * Keeps the server name as record 1 of record store "kayit".
 */
public class ClassSunucu{

    SiparisTakip SprsTkp = null;

    public ClassSunucu(SiparisTakip ST) {
        SprsTkp = ST;
    }

    public void openRecStore(){
        try {
            SprsTkp.KayitSunucu = RecordStore.openRecordStore(SiparisTakip.REC_STORE, true );
        } catch (Exception error) {
        }
    } 

    public void sunucuKontrol(){
        try {
            // An empty store shows the server form. Otherwise the saved name is read; startApp shows
            // the login form next, once.
            if (SprsTkp.KayitSunucu.getNumRecords () == 0){  
				SprsTkp.switchDisplayable(null,SprsTkp.getFrmSunucu());      
            } else {   
                readRecords();
            }
        } catch (Exception error) {
        }
    }

	public void readRecords(){ 
    // The buffer takes the record's own size. On an error the catch leaves SunucuAdi unchanged.
    byte [] recData; 
    int len;
 
    try {  
	    recData = new byte [ SprsTkp.KayitSunucu.getRecordSize(1) ];
	    len = SprsTkp.KayitSunucu.getRecord(1, recData, 0 ); 
		SprsTkp.SunucuAdi = new String(recData, 0, len );
	} catch ( Exception error ) {
    }
}

public void closeRecStore(){
	try {
		SprsTkp.KayitSunucu.closeRecordStore();
	} catch( Exception error ){
	}
}

public void writeRecord(String veri){
	  byte [] rec = veri.getBytes();
	try {
		SprsTkp.KayitSunucu.addRecord( rec, 0, rec.length );
			// Set only after the write succeeded.
			SprsTkp.SunucuAdi = veri;  
	}catch ( Exception error ) {
    }
}

	public void updateRecord(String veri) {
		byte [] rec = veri.getBytes();
	try {
		// Record 1 exists only after a first writeRecord.
		SprsTkp.KayitSunucu.setRecord( 1, rec, 0, rec.length );
			 SprsTkp.SunucuAdi = veri;
	}
        catch ( Exception error ) {
   }
}




}
