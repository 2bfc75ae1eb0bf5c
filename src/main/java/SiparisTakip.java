/*
 * Runs a Java ME phone client that shows and updates orders and messages held on an HTTP server
 * whose host is kept in SunucuAdi. Most user actions reach commandAction, which writes a request
 * string into the shared URL field, constructs a helper with this MIDlet and calls it, then reads
 * back shared fields such as musteriSayisi, musteriAdiDizi, HataMusteriListele, the incele*
 * details and the count strings to fill the screens. Screens are built lazily by getX methods and
 * then reused, so their contents are rebuilt either with deleteAll or by deleting and re-appending
 * a menu's last row. A java.util.Timer started in startApp calls SiparisSayilariAl at a fixed
 * delay to refresh the counts, and it vibrates or plays a sound when a count differs from the last
 * one announced. Two text files in the device photo directory keep the phone number and the poll
 * interval between runs, and a record store keeps the server address.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class SiparisTakip extends MIDlet implements CommandListener
{
    
    private Display display;
    /**
     * Set by pauseApp and cleared at the end of startApp; startApp reads it to choose between
     * resumeMIDlet, which keeps the current screen, and a fresh start that shows the login form.
     */
    private boolean midletPaused = false;
    private Image img;
    private Image imge;
    private Image img2;
    private TextField str_KullaniciAdi;
    private TextField str_KullaniciSifresi;
    private Alert Alert1;
    private Player SesPlayer;
    private InputStream is;
    /**
     * Created anew in every startApp call and cancelled in pauseApp and destroyApp; a cancelled
     * java.util.Timer cannot schedule again, so each resume needs a new instance.
     */
    public java.util.Timer timer;
    /**
     * Also recreated in every startApp call, because a TimerTask instance can be scheduled only
     * once.
     */
    public SorguTimerTask task;
    private int count = 0;
    /**
     * Read right after each listele call: the value 1 makes the caller show the error alert
     * instead of filling a list. This class never assigns it after its initial 0.
     */
    int HataMusteriListele = 0;    
    /**
     * Parallel arrays that start at index 1: row i of a shown list (zero-based) maps to entry i +
     * 1, so musteriIdDizi[secilenMusteriNo + 1] is the id of the highlighted row. Every listing
     * call reallocates both arrays with 200 slots before its request.
     */
    public String[] musteriIdDizi;
    public String[] musteriAdiDizi;  
    /**
     * Shared request string. Each action overwrites it just before constructing a request helper
     * with this object, so it only ever holds the latest request, including the ones the timer
     * thread makes.
     */
    public String URL;
    /**
     * Read as one more than the number of rows: every fill loop runs from 1 to musteriSayisi - 1,
     * so a value of 4 shows three rows, and 0 or 1 shows none.
     */
    public int musteriSayisi = 0;
    public String strListSiparisMenu1 = null;
    public String strListSiparisMenu2 = null;
    public String strListSiparisMenu3 = null;
    public String strListSiparisMenu4 = null;
    public String strListSiparisMenu5 = null;
    public String strListMesajMenu1 = null;
    public String strListMesajMenu2 = null;
    /**
     * Parsed from musteriIdDizi for the highlighted row, and set to 0 when that entry is missing
     * or is not a number; the detail, delivery, cancel and read-mark requests all send it.
     */
    public int secilenMusteriId = 0;
    List LstMusteriler;
    Command CmdLstMusterilerGeri = new Command("Geri", Command.BACK, 1);
    int HataMusteriBilgileri = 0;
    /**
     * Detail values for one order. ProMusteriBilgileriGoster reads these fields right after its
     * detail request and copies each one into its item on the detail form.
     */
    String incelemusteri = null;
    String inceleadres = null;
    String inceleurun = null;
    String incelemiktar = null;
    String inceletutar = null;
    String incelesaat = null;
    String inceleodemeturu = null;
    String inceleteslimatdurumu = null;
    String inceleaciklama = null;    
    String inceleiptalaciklama = null;    
    String inceleteslimsaati = null;    
    /**
     * Records which list the open detail came from: "Bekliyor", "TeslimOK" or "Iptal". The detail
     * form's Back uses it to pick the list to return to, and delivery and cancel act only for
     * "Bekliyor".
     */
    String IstekNerdenGeldi = null;
    /**
     * Latest counts. SiparisSayilariAl writes them into the menus' count rows and compares them
     * with the *YaziliOlan copies to decide whether to alert.
     */
    String strBekleyenMusteriSayisi = null;
    String strTamamlananMusteriSayisi = null;
    String strIptalMusteriSayisi = null;    
    /**
     * Copied into the recipient field of the new-message form after listAction's settings request.
     */
    String str_merkez_cep_telefonu = null;
    /**
     * Texts of mevphone.txt and mevsure.txt, read when the login phone field and the poll field
     * are first built.
     */
    String str_mevphone = null;     
    String str_mevsure = null;     
    String strMusteriSayisi = null;
    String strYeniMesajSayisi = null;
    String strEskiMesajSayisi = null;    
    String strtextFieldMesaj = null;

    /**
     * The *YaziliOlan copies hold the count last announced. A fetched count that differs triggers
     * sound or vibration, and then the copy is set to it, so each new value alerts once. Delivery,
     * cancel and read-mark first lower their copy by one: with a pending copy of "5", a delivery
     * makes it "4", and if the server then reports 4 nothing alerts.
     */
    String strTimer = "0";
    String strBekleyenMusteriSayisiYaziliOlan = "0";
    String strTamamlananMusteriSayisiYaziliOlan = "0";
    String strIptalMusteriSayisiYaziliOlan = "0";
    String strYeniMesajSayisiYaziliOlan = "0";
    String strEskiMesajSayisiYaziliOlan = "0";
    int FarkIcinMesajSayisi = 0;
    int FarkIcinMusteriSayisi = 0;
    int MusteriFarki = 0;
    int MesajFarki = 0;    
    /**
     * Timer period in milliseconds. It stays 60000 unless startApp reads a positive minute count
     * from mevsure.txt, and it becomes 300000 when that text is not a number.
     */
    int SorguSuresiInt = 60000;
    Form FrmMusteriBilgileri;
    Command CmdMusteriBilgileriGeri = new Command("Geri", Command.BACK, 1);
    /**
     * Zero-based index of the highlighted row; the detail title shows it plus one.
     */
    int secilenMusteriNo = 0;
    String secilenMusteriAdi = null;
    int sil = 0;
    int HataTeslimOK = 0;
    int TimerSayisi = 0;
    String strHataMesaji = null;
    /**
     * Sent as the third part of the order-list requests and reset to 0 on each login attempt.
     */
    public int siraNo = 0;
    public String kullaniciId = null;
    /**
     * Appended to nearly every request as the user's identity, and written to mevphone.txt when
     * the settings are saved.
     */
    public String kullaniciTelefonNo = null;
    public String secilenIptalSecenegi = null;
    public String islemdurumu = null;
    public String URL2 = null;
    public String tarih = null;
    public String siparisTutari = null;  
    public int siparisNo = 0;
    public String str_okundu_mu = null;
    public String SorguSuresi = null;
    /**
     * Raw text of mevsure.txt, replaced by "5" when it does not parse as an integer.
     */
    public String SorguSuresiTextenGelen = "5";
    String SunucuAdi = null;
    /**
     * Settings as text. "E" in the first two enables vibration or sound when counts change; the
     * comparison is case-sensitive. The third is sent as the last part of every order-list
     * request.
     */
    String YeniSiparisteTitresim = null;
    String YeniSiparisteSesCal = null;
    String BekleyenMusteriAdres = null;
    /**
     * Record store for the server address. The server form adds a record when the store is empty
     * and updates the record otherwise; ProCik closes it.
     */
    public RecordStore KayitSunucu = null;
    static final String REC_STORE = "kayit";
    
    /**
     * Returns _text with each non-overlapping occurrence of _searchStr replaced, scanning left to
     * right and resuming just past each match; for example, replace("a b c", " ", "_") gives
     * "a_b_c". _searchStr must be non-empty, because an empty one matches at the same position on
     * every pass and the loop never advances.
     */
    public static String replace(String _text, String _searchStr, String _replacementStr) {
        StringBuffer sb = new StringBuffer();
        int searchStringPos = _text.indexOf(_searchStr);
        int startPos = 0;
        int searchStringLength = _searchStr.length();
        while (searchStringPos != -1) {
            // Copies the unchanged stretch before the match and then the replacement; startPos
            // then moves past the match, so the replacement text itself is never searched.
            sb.append(_text.substring(startPos, searchStringPos)).append(_replacementStr);
            startPos = searchStringPos + searchStringLength;
            searchStringPos = _text.indexOf(_searchStr, startPos);
        }
        // Appends whatever follows the last match, or the whole text when nothing matched.
        sb.append(_text.substring(startPos, _text.length()));
        return sb.toString();
    }
    
    /** _text's UTF-8 bytes for a URL: letters, digits and -._~ as they are, the rest as %XX. */
    public static String urlKodla(String _text) {
        StringBuffer sb = new StringBuffer();
        try {
            byte[] bytes = _text.getBytes("UTF-8");
            for (int i = 0; i < bytes.length; i++) {
                // Masks to 0..255 because Java bytes are signed, which keeps the range checks and
                // the nibble lookups below valid for bytes of 128 and above.
                int b = bytes[i] & 0xFF;
                if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || "-._~".indexOf(b) != -1) {
                    sb.append((char) b);
                } else {
                    // Writes the high nibble and then the low nibble as upper-case hex; a space,
                    // byte 32 or 0x20, becomes %20.
                    sb.append('%').append("0123456789ABCDEF".charAt(b >> 4)).append("0123456789ABCDEF".charAt(b & 0xF));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // every MIDP 2.0 phone has UTF-8
        }
        // If UTF-8 were refused, getBytes fails before the loop and the result is an empty string.
        return sb.toString();
    }
    
    /**
     * Opens a file URL for reading and returns its bytes as text in the platform default encoding.
     * A missing file or an IOException gives an empty string, and the exception's message is only
     * printed, so callers cannot tell an empty file from a failure.
     */
    public String readTextFile(String path) {
        InputStream is = null;
        FileConnection fc = null;
        String str = "";
        try {
            fc = (FileConnection) Connector.open(path,
                    Connector.READ);
            if (fc.exists()) {
                // The file size, cast to int, sets the buffer length, so the whole file is held in
                // memory at once.
                int size = (int) fc.fileSize();
                is = fc.openInputStream();
                byte[] bytes = new byte[size];
                is.read(bytes,0,size);
                // Converts the buffer with the default charset, not a fixed one.
                str = new String(bytes,0,size);
            }
        } catch (IOException ioe) {
            System.out.println(ioe.getMessage());
        } finally {
            // Closes the stream before the connection. Each close is guarded by a null check, so a
            // failure partway through still closes whatever was opened.
            try {
                if (null != is) {
                    is.close();
                }
                if (null != fc) {
                    fc.close();
                }
            } catch (IOException ioe) {
                System.out.println(ioe.getMessage());
            }
        }
        return str;
    }


    /**
     * Creates the file if it is absent and replaces its content with text in the default encoding.
     * IO failures are printed and swallowed, so a caller gets no sign that the value was not
     * stored.
     */
    void writeTextFile(String fName, String text) {
        OutputStream os = null;
        FileConnection fconn = null;
        try {                  
            fconn = (FileConnection) Connector.open(fName,
                    Connector.READ_WRITE);
            if (!fconn.exists()) {
                fconn.create();
            }
            // the stream writes over the file from its start; a shorter text must not keep the old tail
            fconn.truncate(0);
            os = fconn.openDataOutputStream();
            os.write(text.getBytes());
            // Clears the hidden attribute, so the written file is not hidden.
            fconn.setHidden(false);
        } catch (IOException ioe) {
            System.out.println(ioe.getMessage());
        } finally {
            try {
                if (null != os) {
                    os.close();
                }
                if (null != fconn) {
                    fconn.close();
                }
            } catch (IOException ioe) {
                System.out.println(ioe.getMessage());
            }

        }
    } 
    
    
    
/**
 * Sends the typed message to the recipient in textFieldKime and returns to the main menu. The ad
 * parameter is the encoded recipient, the sender's phone number and the encoded body, joined by
 * colons. It is reached only from FrmYeniMesaj, whose creation builds both text fields it reads.
 */
public void MesajGonder()
  {
        strtextFieldMesaj = textFieldMesaj.getString();
        // Spaces become '_' before encoding, so the body reaches the server with underscores where
        // the user typed spaces, never %20.
        strtextFieldMesaj = replace(strtextFieldMesaj, " ", "_");
        URL = "http://" + SunucuAdi + "/MevlanaSuPhoneServlet/servlet/MesajGonder?ad=" + urlKodla(textFieldKime.getString()) + ":" + kullaniciTelefonNo + ":" + urlKodla(strtextFieldMesaj);         
        
        MesajGonder sprsMesajGonder = new MesajGonder(this);
        sprsMesajGonder.yolla();        
     switchDisplayable(null, getList());       
  }
 
 /**
  * Marks the selected message as read on the server, then lowers the announced new-message count
  * by one so that the refresh does not alert for the user's own action. Afterwards it reloads the
  * counts and the unread list.
  */
 public void OkudumOKGoster()
    {        
        URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/OkudumOK?ad=" + secilenMusteriId + ":" + kullaniciTelefonNo;        
        OkudumOK sprsOkudumOK = new OkudumOK(this);
        sprsOkudumOK.yolla();         
        
        // Example: announced "3" becomes "2"; if the server now reports 2 unread,
        // SiparisSayilariAl sees no change. Integer.parseInt throws if the stored text is not a
        // number.
        strYeniMesajSayisiYaziliOlan = Integer.toString(Integer.parseInt(strYeniMesajSayisiYaziliOlan) - 1);           
        SiparisSayilariAl();
        BekleyenMesajlariGoster();
   }     

 /**
  * Marks the open order as delivered, but only when its detail was opened from the pending list.
  * It sends the order id, the action TeslimOK, the phone number and "-" as the cancel reason, then
  * lowers the announced pending count and reloads the counts and the pending list.
  */
 public void TeslimOKGoster()
    {
        secilenIptalSecenegi = "-";
        if (IstekNerdenGeldi == "Bekliyor") 
         {
            URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/TeslimOK?ad=" + secilenMusteriId + ":" + "TeslimOK" + ":" + kullaniciTelefonNo + ":" + secilenIptalSecenegi;
            TeslimOK sprsTeslimOK = new TeslimOK(this);
            sprsTeslimOK.yolla(); 
            // BekleyenMusterileriGoster sends islemdurumu as the state, so this must be set before
            // the reload.
            islemdurumu = "Bekliyor";
            strBekleyenMusteriSayisiYaziliOlan = Integer.toString(Integer.parseInt(strBekleyenMusteriSayisiYaziliOlan) - 1);           
            SiparisSayilariAl();            
            BekleyenMusterileriGoster();           
         } 
    }

 /**
  * Lists read messages. It requests the message list with state "EVET" and then shows either the
  * error alert or listEskiMesajlar refilled from the shared arrays. It shares those arrays and
  * musteriSayisi with the order lists, so each listing overwrites what the previous one loaded.
  */
 public void OkunanMesajlariGoster()
    {
        islemdurumu = "EVET";          
        musteriIdDizi = new String[200];
        musteriAdiDizi = new String[200];
        URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/BekleyenMesajListele?ad=" + islemdurumu + ":" + kullaniciTelefonNo;
        BekleyenSiparisListele MstrLst = new BekleyenSiparisListele(this);
        MstrLst.listele();

        if (HataMusteriListele == 1)
        {
            switchDisplayable(null, getHata());
            Hata.setString("Mesajlar Listelenemiyor. Sunucuya Baglanilamadi.");           
        }
        else
        {                        
            switchDisplayable(null, getListEskiMesajlar());
            int i = 0;
            listEskiMesajlar.deleteAll();          
            // Rows are numbered from 1 and taken from musteriAdiDizi[1..musteriSayisi-1]; for
            // example, musteriSayisi 3 gives the rows "1 - " plus entry 1 and "2 - " plus entry 2.
            for (i = 1; i <= musteriSayisi - 1; i++)      
            {                
                // createImage returns null when the icon cannot be loaded, and the row is then
                // appended without an image.
                listEskiMesajlar.append(i + " - " + musteriAdiDizi[i], createImage("/open.png"));
            } 
        }   
    }
	
 /**
  * Follows the same flow as OkunanMesajlariGoster with state "HAYIR", filling listYeniMesajlar
  * with the /close.png icon. OkudumOKGoster calls it to refresh the list after marking a message.
  */
 public void BekleyenMesajlariGoster()
    {
        islemdurumu = "HAYIR";         
        musteriIdDizi = new String[200];
        musteriAdiDizi = new String[200];
        URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/BekleyenMesajListele?ad=" + islemdurumu + ":" + kullaniciTelefonNo;
        BekleyenSiparisListele MstrLst = new BekleyenSiparisListele(this);

        MstrLst.listele();

        if (HataMusteriListele == 1)
        {
            switchDisplayable(null, getHata());
            Hata.setString("Mesajlar Listelenemiyor. Sunucuya Baglanilamadi.");           
        }
        else
        {            
            switchDisplayable(null, getListYeniMesajlar());
            int i = 0;
            listYeniMesajlar.deleteAll();          
            for (i = 1; i <= musteriSayisi - 1; i++)      
            {                
                listYeniMesajlar.append(i + " - " + musteriAdiDizi[i], createImage("/close.png"));
            }
        }    
    }

 /**
  * Loads the orders in state islemdurumu into listBekleyenSiparisler. Unlike the other listing
  * methods, a failed request shows no error alert and leaves the current screen as it was.
  */
 public void BekleyenMusterileriGoster()
    {        
        musteriIdDizi = new String[200];
        musteriAdiDizi = new String[200];
        // Sends colon-separated parameters: a fixed "B", the state, siraNo, the phone number and
        // the sort setting. Every caller sets islemdurumu to "Bekliyor" first.
        URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/BekleyenSiparisListele?ad=" + "B" + ":" + islemdurumu + ":" + siraNo + ":" + kullaniciTelefonNo + ":" + BekleyenMusteriAdres;
        BekleyenSiparisListele MstrLst = new BekleyenSiparisListele(this);

        MstrLst.listele();

        if (HataMusteriListele != 1)
        {
            switchDisplayable(null, getListBekleyenSiparisler());   
            int i = 0;
            listBekleyenSiparisler.deleteAll();          
            for (i = 1; i <= musteriSayisi - 1; i++)      
            {                
                listBekleyenSiparisler.append(i + " - " + musteriAdiDizi[i], createImage("/close.png"));
            }
           
        }
    }
    
 /**
  * Cancels the open pending order with the reason text selected in listIptalSecenekleri, using the
  * same request as delivery but with action Iptal. Then, like TeslimOKGoster, it lowers the
  * announced pending count and reloads the pending list.
  */
 public void IptalGoster()
    {
        // The reason row text is sent exactly as written in getListIptalSecenekleri.
        secilenIptalSecenegi = listIptalSecenekleri.getString(listIptalSecenekleri.getSelectedIndex());
        if (IstekNerdenGeldi == "Bekliyor") 
         {
            URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/TeslimOK?ad=" + secilenMusteriId + ":" + "Iptal" + ":" + kullaniciTelefonNo + ":" + secilenIptalSecenegi;
            TeslimOK sprsTeslimOK = new TeslimOK(this);
            sprsTeslimOK.yolla(); 
            
            islemdurumu = "Bekliyor";  
            strBekleyenMusteriSayisiYaziliOlan = Integer.toString(Integer.parseInt(strBekleyenMusteriSayisiYaziliOlan) - 1);
            SiparisSayilariAl(); 
            BekleyenMusterileriGoster();                     

            
         } 
    }

  /**
   * Requests the details of secilenMusteriId in the current state and shows them on the detail
   * form. The request must come first, because the incele* fields are read right after it; the
   * form is made current before its items are set, and setting items on a shown form updates it in
   * place.
   */
  public void ProMusteriBilgileriGoster()
    {        
        URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/MusteriBilgileri?ad=" + secilenMusteriId + ":" + kullaniciTelefonNo + ":" + islemdurumu;
        MusteriBilgileri MstrBilgileri = new MusteriBilgileri(this);
        MstrBilgileri.goster();
        
        switchDisplayable(null, getSiparisDetayi());
            stringItemMusteri.setText(incelemusteri);
            stringItemAdres.setText(inceleadres);            
            stringItemUrun.setText(inceleurun);
            stringItemTutar.setText(inceletutar);     
            stringItemSaat.setText(incelesaat); 
            stringItemOdemeDurumu.setText(inceleodemeturu);
            stringItemTeslimatDurumu.setText(inceleteslimatdurumu);
            stringItemAciklama.setText( inceleaciklama);
            stringItemIptalAciklama.setText( inceleiptalaciklama);
            stringItemTeslimSaati.setText( inceleteslimsaati);
            // Example: the third row, index 2, for name N gets the title "3 - N Detayı".
            SiparisDetayi.setTitle((secilenMusteriNo + 1) + " - " + secilenMusteriAdi + " Detayı");
    }
   
  /**
   * Makes this MIDlet the form's listener and shows the form, so the form's commands reach
   * commandAction.
   */
  public void ProFormGoster(Form form)
    {
        form.setCommandListener(this);
        getDisplay().setCurrent(form);     
    }

  /**
   * Closes the server-address record store and then ends the MIDlet; destroyApp(false) cancels the
   * polling timer before notifyDestroyed.
   */
  public void ProCik()
    {
        ClassSunucu Snc = new ClassSunucu(this);    
       Snc.closeRecStore();
        destroyApp(false);
        notifyDestroyed();
    }
  /**
   * Shows an info alert that stays until dismissed. Because no next screen is given, the display
   * returns to the screen that was current before the alert.
   */
  public void mesaj(String yazi)
    {
        Alert alTest = new Alert("BILGI", yazi, null, AlertType.INFO);
        alTest.setTimeout(Alert.FOREVER);
        getDisplay().setCurrent(alTest);
    }
  
  /**
   * Accepts only the pair "1" and "1" and then opens the main menu; any other pair clears both
   * login fields through tryAgain.
   */
  public void validateUser(String KullaniciAdi, String KullaniciSifresi)
  {
    if(KullaniciAdi.equals("1")&&
       KullaniciSifresi.equals("1"))
      showMsg();
    else
      tryAgain();
  }
  public void showMsg()
  {
      // getList sends a phone-information request the first time it builds the menu, so reaching
      // this method costs a network call once.
      switchDisplayable(null, getList());    
  }
  public void tryAgain()
  {
    // Clear the fields and send the user back to the login screen.
   KullaniciAdi.setString("");
    KullaniciSifresi.setString("");
    
    getDisplay().setCurrent(GirisForm);
    
        
   }
       
    private void initialize()
    {
    }

    /**
     * Start path for a first launch: shows the login form, whose construction reads the saved
     * phone number from mevphone.txt.
     */
    public void startMIDlet()
    { 
        switchDisplayable(null, getGirisForm());     
    }

    /**
     * Вызывается миграции MIDlet возобновить с отображаемыми экрана.
     */
    public void resumeMIDlet()
    {   
    }

    /**
     * Shows nextDisplayable, after the alert if one is given.
     * @param alert the Alert displayable объект для отображения (возможно, null)
     * @param nextDisplayable the Displayable объект следует отображать сразу после alert.
    */
    public void switchDisplayable(Alert alert, Displayable nextDisplayable)
    {
        Display display = getDisplay();
        if (alert == null)
        {
            display.setCurrent(nextDisplayable);
        }
        else
        {
            // Display.setCurrent(alert, next) shows next once the alert is dismissed; next must
            // not itself be an Alert.
            display.setCurrent(alert, nextDisplayable);
        }   
    }
    
    /**
     * Обработка команды действий, как установлено с помощью Поставщик
     * @param command Команда для обработки
     * @Param displayable экрана, на котором произошел этот листенера.
    */
    public void commandAction(Command command, Displayable displayable)
    {
        // Dispatches on the screen first and then on the command, and each block returns. Commands
        // are compared by reference, which works because each getter always returns the same
        // instance.
        if (displayable == FrmAyarlar)
        {
            if (command == okCommandAyarlarGeri) {              
               switchDisplayable(null, getList());  
            } else if (command == okCommandAyarlariKaydet1) {                
               // Sends vibration, sound, sort setting and poll minutes, then the phone number,
               // joined by colons in that order.
               URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/AyarlariKaydet?ad=" + textFieldYeniSiparisteTitresimleUyar.getString() + ":" + textFieldYeniSiparisteSesCal.getString() + ":" + textFieldBekleyenMusteriSiralama.getString() + ":" + textFieldSorguSuresi.getString() + ":" + kullaniciTelefonNo;
               AyarlariKaydet sprsAyarlariKaydet = new AyarlariKaydet(this);
               sprsAyarlariKaydet.yolla();

               // Applies the new values locally at once, so the next timer run uses the new sound
               // and vibration choices without another settings request.
               YeniSiparisteTitresim = textFieldYeniSiparisteTitresimleUyar.getString(); 
               YeniSiparisteSesCal = textFieldYeniSiparisteSesCal.getString(); 
               BekleyenMusteriAdres = textFieldBekleyenMusteriSiralama.getString();
               // The new poll interval is only stored here. SorguSuresiInt and the running timer
               // keep the old period until startApp next reads mevsure.txt.
               SorguSuresi = textFieldSorguSuresi.getString();               
               // Both files sit in the directory that the fileconn.dir.photos system property
               // names; the file name is appended directly to that value.
               String galleryPath = System.getProperty("fileconn.dir.photos");
               String mevphonepath = galleryPath + "mevphone.txt";
               writeTextFile(mevphonepath, kullaniciTelefonNo);             
               String mevsurepath = galleryPath + "mevsure.txt";
               writeTextFile(mevsurepath, SorguSuresi);
               switchDisplayable(null, getList());   
            }
            return;
        }
        if (displayable == FrmSunucu)
        {
            if (command == CmdSunucuKapat){
                switchDisplayable(null, getGirisForm());    
            } else if (command == CmdSunucuKaydet){
                // The in-memory address changes at once, even if storing it fails below.
                SunucuAdi = TxtSunucu.getString();
                try {
                   // On an empty store the first block adds a record, and then the second block
                   // finds that record and updates it with the same text; on a non-empty store
                   // only the update runs. All errors, including a null store, are swallowed.
                   if (KayitSunucu.getNumRecords() == 0){
                   ClassSunucu Snc = new ClassSunucu(this);
                    Snc.writeRecord(TxtSunucu.getString());                   
                    }                   
                } catch (Exception e){
                }
                 try {                    
                   if (KayitSunucu.getNumRecords() != 0){
                   ClassSunucu Snc = new ClassSunucu(this);
                    Snc.updateRecord(TxtSunucu.getString());                   
                    }                   
                } catch (Exception e){
                }
                switchDisplayable(null, getGirisForm());
                
            }
            return;         
           
        }
        if (displayable == FrmYeniMesaj)
        {
            if (command == okCommandFrmYeniMesajGeri) {
                switchDisplayable(null, getList());                     
            } 
            else if (command == okCommandFrmYeniMesajGonder) 
            {
                MesajGonder();
            }
            return;            
        }        
        if (displayable == GirisForm)
        {
            if (command == CmdSifreAyarlar){
                switchDisplayable(null, getFrmSunucu());
                // Set after the switch, so the form and TxtSunucu exist; a null SunucuAdi leaves
                // the field empty.
                TxtSunucu.setString(SunucuAdi);
            } else if (command == CmdSifreCikis1){
                exitMIDlet();
            } else if (command == CmdSifreGiris){
                String isim = KullaniciAdi.getString();
               String sifre = KullaniciSifresi.getString();
               // Each login attempt starts order listing from siraNo 0.
               siraNo = 0;            
               // The typed name and password are joined with ':' as the ad parameter. The Giris
               // helper receives this object, and this block does nothing after starting the
               // request.
               URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/Login?ad=" + isim + ":" + sifre;
               Giris grs = new Giris(this);
               grs.userFind();                      
            }
            return;         
        }
        if (displayable == Hata)
        {
            if (command == backCommand1){
                // The error alert's Back always returns to the order menu, whichever listing
                // raised it.
                switchDisplayable(null, getListSiparisMenu());
            }
            return;            
        }
        if (displayable == SiparisDetayi)
        {
            if (command == okCommandIptal){
                
                
                
                // Cancel and delivery act only for details opened from the pending list; for
                // completed or cancelled orders these commands do nothing.
                if ("Bekliyor".equals(IstekNerdenGeldi))
                {
                    switchDisplayable(null, getListIptalSecenekleri());   
                   
                 } 
            
            }
            
            
            else if (command == okCommandSiparisGeri){
               
                 // Back returns to the list the detail was opened from, chosen by
                 // IstekNerdenGeldi.
                 if ("Bekliyor".equals(IstekNerdenGeldi))
                {
                    switchDisplayable(null, getListBekleyenSiparisler());
                  
                } 
               
                
                 if ("TeslimOK".equals(IstekNerdenGeldi))
                {
                    switchDisplayable(null, getListTamamlananSiparisler());
                  
                }  
                 
                  if ("Iptal".equals(IstekNerdenGeldi))
                {
                    switchDisplayable(null, getListIptalSiparisler());                  
                }                 
                 
                 
            } else if (command == okCommandTeslimOK){
                  if ("Bekliyor".equals(IstekNerdenGeldi))
                {
                      TeslimOKGoster();
                     
                }                    
            }
            return;            
        }
        if (displayable == list)
        {
            if (command == List.SELECT_COMMAND) {
                listAction();
            }
            return;            
        }
        if (displayable == listBekleyenSiparisler)
        {
            if (command == List.SELECT_COMMAND) {
                listBekleyenSiparislerAction();
            } 
            else if (command == okCommandGeri) {                
                switchDisplayable(null, getListSiparisMenu());
            } 
            else if (command == okCommandGoster) { 
                // The origin and the state must both be set before ProMusteriBilgileriGoster,
                // which sends islemdurumu and uses IstekNerdenGeldi when leaving the detail.
                IstekNerdenGeldi = "Bekliyor";
                islemdurumu = "Bekliyor";
                secilenMusteriNo = listBekleyenSiparisler.getSelectedIndex();
                 
                try {
                        // Row index plus one gives the array index, because the arrays start at 1.
                        // A null or non-numeric entry throws inside parseInt and results in id 0.
                        secilenMusteriId = Integer.parseInt(musteriIdDizi[secilenMusteriNo + 1]);
                        } catch (Exception e) {                        
                            secilenMusteriId = 0;
                                               
                        }

                secilenMusteriAdi = musteriAdiDizi[secilenMusteriNo + 1];
                  ProMusteriBilgileriGoster();  
            }
            return;            
        }
        if (displayable == listEskiMesajlar)
        {
            if (command == List.SELECT_COMMAND) {
                listEskiMesajlarAction();
            } 
            else if (command == okCommandlistEskiMesajlarGeri) {                
                switchDisplayable(null, getListMesajlarMenu());                 
            } 
            return;            
        }

        
        if (displayable == listIptalSecenekleri)
        {
            if (command == List.SELECT_COMMAND) {
                listIptalSecenekleriAction();
                // Selecting a reason row cancels at once, the same as the Seç command.
                IptalGoster();
            } else if (command == okCommandIptalGeri) {
                switchDisplayable(null, getSiparisDetayi());
            } else if (command == okCommandIptalSec) {
                IptalGoster();
            }
            return;            
        }
        if (displayable == listIptalSiparisler)
        {
            if (command == List.SELECT_COMMAND) {
                listIptalSiparislerAction();
            } else if (command == okCommandIptalGeri2) {
                switchDisplayable(null, getListSiparisMenu());
            } else if (command == okCommandIptalGoster) { 
                // Marks the detail as coming from the cancelled list, so its Back returns there
                // and delivery and cancel do nothing.
                IstekNerdenGeldi = "Iptal";
                islemdurumu = "Iptal";
                secilenMusteriNo = listIptalSiparisler.getSelectedIndex();
                try {
                        secilenMusteriId = Integer.parseInt(musteriIdDizi[secilenMusteriNo + 1]);
                        } catch (Exception e) {                        
                            secilenMusteriId = 0;
                                               
                        }

                secilenMusteriAdi = musteriAdiDizi[secilenMusteriNo + 1];
                  ProMusteriBilgileriGoster();   
                 
            }
            return;            
        }

        
        
        
        if (displayable == listMesajlarMenu)
        {
            if (command == List.SELECT_COMMAND) {
                listMesajlarMenuAction();
            } 
            else if (command == okCommandListMesajlarMenu) {                
                switchDisplayable(null, getList());                 
            } 
            return;            
        }

        if (displayable == listSiparisMenu)
        {
            if (command == List.SELECT_COMMAND) {
                listSiparisMenuAction();
            } 
            else if (command == okCommandMenu) {                
                switchDisplayable(null, getList());                 
            } 
            return;            
        }
        if (displayable == listTamamlananSiparisler)
        {
            if (command == List.SELECT_COMMAND) {
                listTamamlananSiparislerAction();
            } else if (command == okCommandGeri1) {
                switchDisplayable(null, getListSiparisMenu());
            } else if (command == okCommandGoster1) { 
                // Marks the detail as coming from the completed list; the rest follows the pending
                // case.
                IstekNerdenGeldi = "TeslimOK";
                 islemdurumu = "TeslimOK";               
                 secilenMusteriNo = listTamamlananSiparisler.getSelectedIndex();
                 try {
                        secilenMusteriId = Integer.parseInt(musteriIdDizi[secilenMusteriNo + 1]);
                        } catch (Exception e) {                        
                            secilenMusteriId = 0;
                                               
                        }

                secilenMusteriAdi = musteriAdiDizi[secilenMusteriNo + 1];
                  ProMusteriBilgileriGoster();  
            }
            return;            
        }
        if (displayable == listYeniMesajlar)
        {
            if (command == List.SELECT_COMMAND) {
                listYeniMesajlarAction();
            } 
            else if (command == okCommandlistYeniMesajlarGeri) {                
                switchDisplayable(null, getListMesajlarMenu());                 
            } 
            else if (command == okCommandlistYeniMesajlarOkudumOK) {                
                // Marks the highlighted unread message as read; the row maps to array index plus
                // one, as in the order lists.
                secilenMusteriNo = listYeniMesajlar.getSelectedIndex();
                 try {
                        secilenMusteriId = Integer.parseInt(musteriIdDizi[secilenMusteriNo + 1]);
                        } catch (Exception e) {                        
                            secilenMusteriId = 0;
                                               
                        }

                secilenMusteriAdi = musteriAdiDizi[secilenMusteriNo + 1];
                  OkudumOKGoster();                              
            } 
            return;            
        }        

    }    

    /**
     * Like every getX here, it builds the object on the first call and returns that same instance
     * afterwards, which keeps the reference comparisons in commandAction valid.
     */
    public Command getCmdSifreCikis1()
    {
        if (CmdSifreCikis1 == null)
        {
            CmdSifreCikis1 = new Command("Çıkış", Command.STOP, 0);
        }
        return CmdSifreCikis1;
    }

    public Command getCmdSifreCikis() {
        if (CmdSifreCikis == null) {
            CmdSifreCikis = new Command("Çıkış", Command.EXIT, 0);
        }
        return CmdSifreCikis;
    }

    public Form getGirisForm() {
        if (GirisForm == null) {
            // Builds the logo, phone-number field, password field and prompt in that order;
            // building the phone field also reads mevphone.txt.
            GirisForm = new Form("MevlanaSuPhone v.1.0", new Item[] { getImageItem(), getKullaniciAdi(), getKullaniciSifresi(), getStringItem() });
            GirisForm.addCommand(getCmdSifreCikis1());
            GirisForm.addCommand(getCmdSifreGiris());
            GirisForm.addCommand(getCmdSifreAyarlar());
            GirisForm.setCommandListener(this);
        }
        return GirisForm;
    }

    public StringItem getStringItem() {
        if (stringItem == null) {
            stringItem = new StringItem("Lütfen Bilgilerinizi Giriniz", ""); 
        }
        return stringItem;
    }

    public TextField getKullaniciAdi() {
        if (KullaniciAdi == null) {
            // Limited to 11 characters. TextField.setString throws IllegalArgumentException for
            // longer text, so mevphone.txt must hold at most 11 characters, or this getter fails.
            KullaniciAdi = new TextField("Telefon No", "", 11, TextField.ANY);
            // phone number stored when the settings were last saved
            String galleryPath = System.getProperty("fileconn.dir.photos");
            String mevphonepath = galleryPath + "mevphone.txt";
            str_mevphone = readTextFile(mevphonepath);
            KullaniciAdi.setString(str_mevphone);
        }
        return KullaniciAdi;
    }

    public TextField getKullaniciSifresi() {
        if (KullaniciSifresi == null) {
           KullaniciSifresi = new TextField("Şifresi", "", 11, TextField.PASSWORD);
        }
        return KullaniciSifresi;
    }

    public ImageItem getImageItem() {
        if (imageItem == null) {
            // The alt text is shown only where the device cannot show the image.
            imageItem = new ImageItem("", getImage1(), ImageItem.LAYOUT_DEFAULT, "<Missing Image>");
        }
        return imageItem;
    }

    public Image getImage1() {
        if (image1 == null) {
            try {
                // On a load failure the stack trace is printed and null is returned, leaving the
                // ImageItem without a picture.
                image1 = Image.createImage("/mevlogo.jpg");
            }
            catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return image1;
    }

    public Command getCmdSifreGiris()
    {
        if (CmdSifreGiris == null)
        {
            CmdSifreGiris = new Command("Giriş", Command.OK, 0);
        }
        return CmdSifreGiris;
    }
    public Command getCmdSifreAyarlar()
    {
        if (CmdSifreAyarlar == null)
        {
            CmdSifreAyarlar = new Command("Ayarlar", Command.OK, 0);
        }
        return CmdSifreAyarlar;
    }

    public Command getOkCommand()
    {
        if (okCommand == null)
        {
            okCommand = new Command("Tamam",Command.OK, 0);
        }
        return okCommand;
    }

    public Command getOkCommand1()
    {
        if (okCommand1 == null)
        {
            okCommand1 = new Command("Göster",Command.OK, 0);
        }
        return okCommand1;
    }

    public Command getOkCommand2()
    {
        if (okCommand2 == null)
        {
            okCommand2 = new Command("Ok",Command.OK, 0);
        }
        return okCommand2;
    }

    public Alert getHata()
    {
        if (Hata == null)
        {
            // Built once, with strHataMesaji as its initial text; the listing methods replace the
            // text with setString each time they use it.
            Hata = new Alert("alert");
            Hata.addCommand(getBackCommand1());
            Hata.setCommandListener(this);
            // A FOREVER timeout keeps the alert up until its Back command is pressed, and
            // commandAction handles that command.
            Hata.setTimeout(Alert.FOREVER);
            Hata.setString(strHataMesaji);
        }
        return Hata;
    }

    public Command getBackCommand1()
    {
        if (backCommand1 == null)
        {
            backCommand1 = new Command("Back",Command.BACK, 0);
        }
        return backCommand1;
    }

    public Command getBackCommand2()
    {
        if (backCommand2 == null)
        {
            backCommand2 = new Command("Back",Command.BACK, 0);
        }
        return backCommand2;
    }

    public Command getCmdLstMusterilerGeri2()
    {
        if (CmdLstMusterilerGeri2 == null)
        {
            CmdLstMusterilerGeri2 = new Command("Menü",Command.OK, 0);
        }
        return CmdLstMusterilerGeri2;
    }

    public Command getItemCommand()
    {
        if (itemCommand == null)
        {
            itemCommand = new Command("Item",Command.ITEM, 0);
        }
        return itemCommand;
    }

    public Command getAyarlarCommand()
    {
        if (AyarlarCommand == null)
        {
            AyarlarCommand = new Command("Ayarlar","<null>",Command.ITEM, 0);
        }
        return AyarlarCommand;
    }

    public Command getItemCommand1()
    {
        if (itemCommand1 == null)
        {
            itemCommand1 = new Command("deneme 2",Command.ITEM, 0);
        }
        return itemCommand1;
    }

    public Command getItemCommand2()
    {
        if (itemCommand2 == null)
        {
            itemCommand2 = new Command("Menü",Command.ITEM, 0);
        }
        return itemCommand2;
    }

  
    /**
     * Plays the Siparis2.wav resource once and ignores I/O and media errors, so a missing file
     * just stays silent. The relative name resolves against this class's package, which is the JAR
     * root for a class in the default package.
     */
    public void MesajMuzikCal()
    {         
        try
        {
            InputStream is1 = this.getClass().getResourceAsStream("Siparis2.wav");
            javax.microedition.media.Player p = javax.microedition.media.Manager.createPlayer(is1, "audio/X-wav");
            // The player is held only in a local variable; nothing here closes it.
            p.start();
        }
        catch (java.io.IOException ioe)
        {
        }
        catch (javax.microedition.media.MediaException me)
        {

        }
    }
  
    /**
     * Plays the Siparis.wav resource the same way as MesajMuzikCal, with errors ignored.
     */
    public void SiparisMuzikCal()
    {         
        try
        {
            InputStream is = this.getClass().getResourceAsStream("Siparis.wav");
            javax.microedition.media.Player p = javax.microedition.media.Manager.createPlayer(is, "audio/X-wav");
            p.start();
        }
        catch (java.io.IOException ioe)
        {
        }
        catch (javax.microedition.media.MediaException me)
        {

        }
    }
    
 /**
  * Refreshes the message counts shown in the messages menu and alerts once when the unread count
  * changes. The higher index is deleted first, because each delete shifts the later rows down by
  * one.
  */
 public void MesajSayilariAl()
    {
        URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/SayilariAl?ad=" + kullaniciTelefonNo + ":" + "0";
        SayilariAl SayiBilgileri = new SayilariAl(this);
        SayiBilgileri.goster();
        listMesajlarMenu.delete(4);
        listMesajlarMenu.delete(3);    
        // Example: strYeniMesajSayisi "2" gives the row "2 Adet Yeni Mesaj".
        strListMesajMenu1 = strYeniMesajSayisi + " Adet Yeni Mesaj";
        listMesajlarMenu.append(strListMesajMenu1, null);  
        strListMesajMenu2 = strEskiMesajSayisi + " Adet Eski Mesaj";
        listMesajlarMenu.append(strListMesajMenu2, null);  
        // The empty branch is the no-change case; only a differing count sounds, vibrates and
        // updates the copy.
        if (strYeniMesajSayisi.equals(strYeniMesajSayisiYaziliOlan)) {          
        } else {            
            if (YeniSiparisteSesCal.equals("E")) {
                MesajMuzikCal();
            }   
            
            if (YeniSiparisteTitresim.equals("E")) {
              // Vibrates for 800 ms.
              Display.getDisplay(this).vibrate(800);
            }     
          strYeniMesajSayisiYaziliOlan = strYeniMesajSayisi;
        }
    }
  /**
   * Plays an MP3 resource and closes the previous player first, so only the newest one is held in
   * SesPlayer. It calls realize and prefetch before start, and any failure, including a missing
   * resource, is swallowed.
   */
  public void playSound(String soundFile) {
    try {
      // Create a Player that plays a sound file.
      if (SesPlayer != null) {
        try {
          SesPlayer.close();
          SesPlayer = null;
        } catch (Exception ex) {
          // If close throws, the field is still overwritten by the new player created next.
          System.gc();
        }
      }
      SesPlayer = Manager.createPlayer(this.
                                                  getClass().
                                                  getResourceAsStream(
          soundFile), "audio/mpeg");
      SesPlayer.realize();
      SesPlayer.prefetch();
      SesPlayer.start();
    } catch (Exception e) {
    }
  }
  
    
 /**
  * Shared by the timer and the SORGULA menu row. It fetches the counts, rewrites the last row of
  * the main menu and of the order menu, then compares the unread-message and pending counts with
  * their announced copies, vibrating for one second and playing Mesaj.mp3 or Zil.mp3 when the
  * settings hold "E". It uses list directly, so before the main menu exists it throws, and
  * SorguTimerTask catches that.
  */
 void SiparisSayilariAl()
 {
     URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/SayilariAl?ad=" + kullaniciTelefonNo + ":" + "0";
     SayilariAl SayiBilgileri = new SayilariAl(this);
     SayiBilgileri.goster();
     // the last entry of both menus holds the order counts
     list.delete(6);    
     // Example: counts 4, 10 and 1 give "Bek:4, Tam:10 İpt:1".
     list.append("Bek:" + strBekleyenMusteriSayisi + ", Tam:" + strTamamlananMusteriSayisi + " İpt:" + strIptalMusteriSayisi, null);    

     getListSiparisMenu().delete(3);       
     getListSiparisMenu().append("Bek:" + strBekleyenMusteriSayisi + ", Tam:" + strTamamlananMusteriSayisi + " İpt:" + strIptalMusteriSayisi, null);  

     // Messages are checked before pending orders. When both changed, both sounds start, and
     // playSound for Zil.mp3 closes the Mesaj.mp3 player.
     if (strYeniMesajSayisi.equals(strYeniMesajSayisiYaziliOlan)) {          
     } else {    
        // equals is called on the setting, so a null setting throws here.
        if (YeniSiparisteTitresim.equals("E")) {
           Display.getDisplay(this).vibrate(1000);
        }         
        if (YeniSiparisteSesCal.equals("E")) {
           playSound("Mesaj.mp3");
        }      
        strYeniMesajSayisiYaziliOlan = strYeniMesajSayisi;
     }

     if (strBekleyenMusteriSayisi.equals(strBekleyenMusteriSayisiYaziliOlan)) {       
     } else {           
        if (YeniSiparisteTitresim.equals("E")) {              
           Display.getDisplay(this).vibrate(1000);
        }         
        if (YeniSiparisteSesCal.equals("E")) {              
           playSound("Zil.mp3");
        }        
        // Updating the copy stops the same pending count from alerting again on the next run.
        strBekleyenMusteriSayisiYaziliOlan = strBekleyenMusteriSayisi;
     }
     
 }
    
  /**
   * Loads the settings from the server into the settings form and then reads them back from the
   * fields. listAction calls it right after getFrmAyarlar, which creates these fields. A null
   * value comes back as an empty string, which matches neither "E" nor a sort letter, and a value
   * longer than a field's one-character limit makes setString throw.
   */
  public void AyarlariAl()
    {
        URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/AyarlariAl?ad=" + kullaniciTelefonNo + ":" + "0";   
        AyarlariAl AyarBilgileri = new AyarlariAl(this);
        AyarBilgileri.goster();
        
        textFieldYeniSiparisteTitresimleUyar.setString(YeniSiparisteTitresim);
        textFieldYeniSiparisteSesCal.setString(YeniSiparisteSesCal);
        textFieldBekleyenMusteriSiralama.setString(BekleyenMusteriAdres);        
        YeniSiparisteTitresim = textFieldYeniSiparisteTitresimleUyar.getString(); 
        YeniSiparisteSesCal = textFieldYeniSiparisteSesCal.getString(); 
        BekleyenMusteriAdres = textFieldBekleyenMusteriSiralama.getString();          
    }  
  
  /**
   * Sends the same settings request as AyarlariAl but leaves the settings form alone.
   */
  public void AyarlariAl2()
    {
        URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/AyarlariAl?ad=" + kullaniciTelefonNo + ":" + "0";
        AyarlariAl AyarBilgileri = new AyarlariAl(this);
        AyarBilgileri.goster();        
    }    
  
    
  /**
   * Clears the shared arrays and sends the BekleyenSipleriAl request for this phone number.
   */
  public void BekleyenSipleriAl()
    {           
         musteriIdDizi = new String[200];
         musteriAdiDizi = new String[200];
        URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/BekleyenSipleriAl?ad=" + kullaniciTelefonNo + ":" + "0";
        BekleyenSipleriAl BekleyenSipler = new BekleyenSipleriAl(this);
        BekleyenSipler.goster();      
    }  
    
   /**
    * Listing path that always sends "0" as the state instead of islemdurumu. On success it titles
    * LstMusteriler with the number of rows; for example, musteriSayisi 6 gives "(5)".
    */
   public void ProMusteriListele()
    {
         musteriIdDizi = new String[200];
         musteriAdiDizi = new String[200];
        BekleyenSiparisListele MstrLst = new BekleyenSiparisListele(this);
        URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/BekleyenSiparisListele?ad=" + "B" + ":" + "0" + ":" + siraNo + ":" + kullaniciTelefonNo + ":" + BekleyenMusteriAdres;
        MstrLst.listele();

        if (HataMusteriListele == 1)
        {
            Hata.setString("Siparişler Listelenemiyor. Sunucuya Baglanilamadi.");           
        }
        else
        {
            LstMusteriler.setTitle("SİPARİŞLER : (" + (musteriSayisi - 1) + ") " + kullaniciTelefonNo);

            switchDisplayable(null, LstMusteriler);
            ProMusteriListesiGoster();
        }
    }
    
    /**
     * Builds a new LstMusteriler with the names from index 1 to musteriSayisi - 1 and attaches its
     * back command and this listener, then switches to the pending-orders list.
     */
    public void ProMusteriListesiGoster()
    {   
       int i =0;
       LstMusteriler  = new List("SİPARİŞLER :", Choice.IMPLICIT);     
       for (i = 1; i <= musteriSayisi - 1; i++)      
       {                
              LstMusteriler.append(musteriAdiDizi[i], null);
       }
       Hata.setString(musteriAdiDizi[i].toString());
        
        LstMusteriler.addCommand(CmdLstMusterilerGeri);
        LstMusteriler.setCommandListener(this);
        switchDisplayable(null, getListBekleyenSiparisler());
    }
    
    /**
     * Main menu, built once. Its seventh row starts empty and is the count row that
     * SiparisSayilariAl replaces. The first build also sends the login field values to the
     * TelefonBilgisi request, so it must first be called after the login form exists.
     */
    public List getList()
    {
        if (list == null)
        {
            list = new List("MevlanaSuPhone [ MENÜ ]",Choice.IMPLICIT);   
            list.append("1 - SİPARİŞLER", null);
            list.append("2 - MESAJLAR", null);
            list.append("3 - MESAJ GÖNDER", null);
            list.append("4 - SORGULA", null);            
            // Two rows start with "4 - ", but listAction compares whole row texts, so each row
            // keeps its own action.
            list.append("4 - AYARLAR", null);            
            list.append("5 - ÇIKIŞ", null);
            list.append("", null);

            list.setCommandListener(this);
            // Seven flags, one per row; setSelectedFlags needs at least as many entries as the
            // list has rows.
            list.setSelectedFlags(new boolean[]
            {
                false, false, false, false, false, false, false             
            });           
            
            String isim = KullaniciAdi.getString();
            String sifre = KullaniciSifresi.getString();            
            URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/TelefonBilgisi?ad=" + isim + ":" + sifre;
            TelefonBilgisi tlfblgs = new TelefonBilgisi(this);
            tlfblgs.TelefonBilgisiAl();         
        }
        return list;
    }
    
    /**
     * Выполнить действие, в связи с выбором списка
    */
    public void listAction()
    {
        // Matches by exact row text, so renaming a row means changing both getList and these
        // comparisons.
        String selectedString = getList().getString(getList().getSelectedIndex());
        if (selectedString != null) {
            if (selectedString.equals("1 - SİPARİŞLER")) {
                 switchDisplayable(null, getListSiparisMenu());  
            } else if (selectedString.equals("2 - MESAJLAR")) {
                 switchDisplayable(null, getListMesajlarMenu());  
            } else if (selectedString.equals("3 - MESAJ GÖNDER")) {
            
               // Sends the settings request before the message form opens, so the recipient field
               // can be prefilled from str_merkez_cep_telefonu.
               URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/AyarlariAl?ad=" + kullaniciTelefonNo + ":" + "0";   
               AyarlariAl AyarBilgileri = new AyarlariAl(this);
               AyarBilgileri.goster();
               
               switchDisplayable(null, getFrmYeniMesaj());  
               textFieldKime.setString(str_merkez_cep_telefonu);                   
               textFieldMesaj.setString("");
               
            } else if (selectedString.equals("4 - SORGULA")) {
               SiparisSayilariAl();
            } 
            else if (selectedString.equals("4 - AYARLAR")) {
               // The form is built and shown before AyarlariAl, so its fields exist when the
               // server values are written into them.
               switchDisplayable(null, getFrmAyarlar());  
               AyarlariAl();
            } 
            else if (selectedString.equals("5 - ÇIKIŞ")) {
               exitMIDlet();
            } else if (selectedString.equals("")) {
            }
        }
    }

    public Command getBackCommand()
    {
        if (backCommand == null)
        {
            backCommand = new Command("Back", Command.BACK, 1);
        }
        return backCommand;
    }

    public Command getCmdSunucuKapat()
    {
        if (CmdSunucuKapat == null)
        {
            CmdSunucuKapat = new Command("Geri", Command.BACK, 0);
        }
        return CmdSunucuKapat;
    }

    public Command getCmdSunucuKaydet()
    {
        if (CmdSunucuKaydet == null)
        {
            CmdSunucuKaydet = new Command("Kaydet", Command.OK, 0);
        }
        return CmdSunucuKaydet;
    }

    public Form getFrmSunucu()
    {
        if (FrmSunucu == null)
        {
            FrmSunucu = new Form("SERVER AYARI", new Item[] { getTxtSunucu() });
            FrmSunucu.addCommand(getCmdSunucuKapat());
            FrmSunucu.addCommand(getCmdSunucuKaydet());
            FrmSunucu.setCommandListener(this);
        }
        return FrmSunucu;
    }

    public TextField getTxtSunucu()
    {
        if (TxtSunucu == null)
        {
            // Holds up to 32 characters; the Ayarlar command on the login form replaces the
            // placeholder with SunucuAdi before the form shows.
            TxtSunucu = new TextField("SUNUCU IP ADRESI", "<null>", 32, TextField.ANY);
        }
        return TxtSunucu;
    }

    public Command getTamamCommand()
    {
        if (TamamCommand == null)
        {
            TamamCommand = new Command("Item", Command.ITEM, 0);
        }
        return TamamCommand;
    }

    public Alert getMesajHata()
    {
        if (mesajHata == null)
        {
            // A null AlertType means no sound plays with this alert.
            mesajHata = new Alert("UYARI!", "Sunucuya Baglanilamiyor. Lütfen Tekrar Deneyin", null, null);
            mesajHata.setTimeout(Alert.FOREVER);
        }
        return mesajHata;
    }

    public Alert getMesajHataKullanici()
    {
        if (mesajHataKullanici == null)
        {
            mesajHataKullanici = new Alert("UYARI!", "Hatali Kullanici Adi veya Sifre. Lütfen Tekrar Deneyin!", null, null);
            mesajHataKullanici.setTimeout(Alert.FOREVER);
        }
        return mesajHataKullanici;
    }

    public Alert getMesajHataVeriGelmedi()
    {
        if (mesajHataVeriGelmedi == null)
        {
            mesajHataVeriGelmedi = new Alert("UYARI!", "Veri gelmedi!", null, null);
            mesajHataVeriGelmedi.setTimeout(Alert.FOREVER);
        }
        return mesajHataVeriGelmedi;
    }
    
    /**
     * Loads an image resource and returns null instead of throwing when it cannot be read.
     */
    private Image createImage( String name )
    {
          Image aImage = null;
          try
          {
               aImage = Image.createImage( name );
          }
          catch( IOException e )
          {
          }
          return ( aImage );
    }
    
    public List getListSiparisMenu() {
        if (listSiparisMenu == null) {
            // Order menu. Its fourth, empty row is the count row that SiparisSayilariAl rewrites
            // at index 3, and the four selection flags match the four rows.
            listSiparisMenu = new List("MevlanaSuPhone [ŞİPARİŞ]", Choice.IMPLICIT);
            listSiparisMenu.append("1 - BEKLEYEN SİPARİŞLER", null);   
            listSiparisMenu.append("2 - TAMAMLANAN SİPARİŞLER", null);               
            listSiparisMenu.append("3 - İPTAL SİPARİŞLER", null);
              listSiparisMenu.append("", null);
              listSiparisMenu.addCommand(getOkCommandMenu());

            listSiparisMenu.setCommandListener(this);
            listSiparisMenu.setSelectedFlags(new boolean[]{false, false, false, false});          
            
          }
        return listSiparisMenu;
    }
    
    /**
     * Выполнить действие, в связи с выбором списка
    */
    public void listSiparisMenuAction() {
        // islemdurumu is set before each listing, because the listing request sends it as the
        // state.
        String selectedString = getListSiparisMenu().getString(getListSiparisMenu().getSelectedIndex());
        if (selectedString != null) {
            if (selectedString.equals("1 - BEKLEYEN SİPARİŞLER")) {
                islemdurumu = "Bekliyor";
                 BekleyenMusterileriGoster();
            } else if (selectedString.equals("2 - TAMAMLANAN SİPARİŞLER")) {
                 islemdurumu = "TeslimOK";
                 SiparisleriGoster(getListTamamlananSiparisler(), "/open.png");
            } else if (selectedString.equals("3 - İPTAL SİPARİŞLER")) {
                 islemdurumu = "Iptal";
                 SiparisleriGoster(getListIptalSiparisler(), "/cancel.png");
            } else if (selectedString.equals("")) {
            }
        }
    }  

    /**
     * Lists the orders in state islemdurumu into liste, each with that icon.
    */
    public void SiparisleriGoster(List liste, String ikon) {
                 musteriIdDizi = new String[200];
                 musteriAdiDizi = new String[200];
                 // Uses the same parameter layout as BekleyenMusterileriGoster, with the state
                 // taken from the caller's islemdurumu.
                 URL = "http://"+SunucuAdi+"/MevlanaSuPhoneServlet/servlet/BekleyenSiparisListele?ad=" + "B" + ":" + islemdurumu + ":" + siraNo + ":" + kullaniciTelefonNo + ":" + BekleyenMusteriAdres;
                 BekleyenSiparisListele MstrLst = new BekleyenSiparisListele(this);
                 MstrLst.listele();

                 // On failure the alert is shown and the list keeps its previous rows.
                 if (HataMusteriListele == 1)  {
                     switchDisplayable(null, getHata());
                     Hata.setString("Siparişler Listelenemiyor. Sunucuya Baglanilamadi.");           
                 } else {                 
                     switchDisplayable(null, liste);  
                     int i = 0;
                     liste.deleteAll();          
                      for (i = 1; i <= musteriSayisi - 1; i++)      
                         {                
                             // Example: with icon "/open.png" and musteriSayisi 3, two rows are
                             // added, each with that image or with none if it fails to load.
                             liste.append(i + " - " + musteriAdiDizi[i], createImage(ikon));
                         }                                                
                 }
    }
    
    public Command getOkCommandMenu()
    {
        if (okCommandMenu == null)
        {
            okCommandMenu = new Command("Ana Menü",Command.OK, 0);
        }
        return okCommandMenu;
    }
    
    public Command getBackCommandGeri()
    {
        if (backCommandGeri == null)
        {
            backCommandGeri = new Command("Back",Command.BACK, 0);
        }
        return backCommandGeri;
    }
    

 
    public List getListBekleyenSiparisler()
    {
        if (listBekleyenSiparisler == null)
        {
                // Starts with a placeholder row that the first fill removes with deleteAll; the
                // single selection flag matches that one row.
                listBekleyenSiparisler = new List("MevlanaSuPhone [BEK.SİP.]", Choice.IMPLICIT);
            listBekleyenSiparisler.append("List Element 1", null);
            
            listBekleyenSiparisler.addCommand(getOkCommandGeri());
             listBekleyenSiparisler.addCommand(getOkCommandGoster());

            listBekleyenSiparisler.setCommandListener(this);
            listBekleyenSiparisler.setSelectedFlags(new boolean[]
            {
                false
            });
        }
        return listBekleyenSiparisler;
    }
    

    
    /**
     * Selecting a pending row opens its detail, the same as the Göster command: it records the
     * pending origin, maps the row to array index plus one and loads the detail.
     */
    public void listBekleyenSiparislerAction()
    {
        String selectedString = getListBekleyenSiparisler().getString(getListBekleyenSiparisler().getSelectedIndex());
            
            if (selectedString != null && selectedString.equals("List Element 1"))
            {
            }
         
            IstekNerdenGeldi = "Bekliyor";
            islemdurumu = "Bekliyor";
            secilenMusteriNo = listBekleyenSiparisler.getSelectedIndex();
                 
                try {
                        secilenMusteriId = Integer.parseInt(musteriIdDizi[secilenMusteriNo + 1]);
                        } catch (Exception e) {                        
                            secilenMusteriId = 0;
                                               
                        }

                secilenMusteriAdi = musteriAdiDizi[secilenMusteriNo + 1];
                  ProMusteriBilgileriGoster();  
    }

public Command getItemCommand3()
    {
        if (itemCommand3 == null)
        {
            itemCommand3 = new Command("Item",Command.ITEM, 0);
        }
        return itemCommand3;
    }

    public Command getBackCommandGeri1()
    {
        if (backCommandGeri1 == null)
        {
            backCommandGeri1 = new Command("Back",Command.BACK, 0);
        }
        return backCommandGeri1;
    }
    
    public Command getBackCommandGeri2()
    {
        if (backCommandGeri2 == null)
        {
            backCommandGeri2 = new Command("Ok",Command.OK, 0);
        }
        return backCommandGeri2;
    }
    
    public Command getOkCommandGeri()
    {
        if (okCommandGeri == null)
        {
            okCommandGeri = new Command("Geri",Command.OK, 0);
        }
        return okCommandGeri;
    }
    
    public Command getOkCommandGoster()
    {
        if (okCommandGoster == null)
        {
            okCommandGoster = new Command("Göster",Command.OK, 0);
        }
        return okCommandGoster;
    }
    
    public Command getOkCommandSiparisGeri()
    {
        if (okCommandSiparisGeri == null)
        {
            okCommandSiparisGeri = new Command("Geri",Command.OK, 0);
        }
        return okCommandSiparisGeri;
    }
    
    public Command getOkCommandTeslimOK()
    {
        if (okCommandTeslimOK == null)
        {
            okCommandTeslimOK = new Command("TeslimOK",Command.OK, 0);
        }
        return okCommandTeslimOK;
    }
    
    /**
     * Возвращает экран инициализируются{@link # SiparisDetayi}.
     * @Return SiparisDetayi
     */
    public Form getSiparisDetayi()
    {
        if (SiparisDetayi == null) {
            // The item order here is the on-screen order; ProMusteriBilgileriGoster sets each item
            // through its field, so reordering needs no change there.
            SiparisDetayi = new Form("MevlanaSuPhone [SİP.DETAY]", new Item[] { getStringItemMusteri(), getStringItemAdres(), getStringItemUrun(), getStringItemTutar(), getStringItemSaat(), getStringItemOdemeDurumu(), getStringItemTeslimatDurumu(),getStringItemAciklama(), getStringItemIptalAciklama(), getStringItemTeslimSaati() });
            SiparisDetayi.addCommand(getOkCommandSiparisGeri());
            SiparisDetayi.addCommand(getOkCommandTeslimOK());
            SiparisDetayi.addCommand(getOkCommandIptal());
            SiparisDetayi.setCommandListener(this);
        }
        return SiparisDetayi;
    }

    public StringItem getStringItemUrun() {
        if (stringItemUrun == null) {
            stringItemUrun = new StringItem("Ürün :", null);
        }
        return stringItemUrun;
    }
    
    public StringItem getStringItemTutar() {
        if (stringItemTutar == null) {
            stringItemTutar = new StringItem("Tutar :", null);
        }
        return stringItemTutar;
    }
    
    public StringItem getStringItemOdemeDurumu() {
        if (stringItemOdemeDurumu == null) {
            stringItemOdemeDurumu = new StringItem("Ödeme Durumu :", null);
        }
        return stringItemOdemeDurumu;
    }
    
    public StringItem getStringItemMusteri() {
        if (stringItemMusteri == null) {
            // The "<null>" text is a placeholder until the first detail is loaded.
            stringItemMusteri = new StringItem("Müşteri :", "<null>", Item.PLAIN);
        }
        return stringItemMusteri;
    }
    
    public StringItem getStringItemAdres() {
        if (stringItemAdres == null) {
            stringItemAdres = new StringItem("Adres :", null);
        }
        return stringItemAdres;
    }
    
    public StringItem getStringItemSaat() {
        if (stringItemSaat == null) {
            stringItemSaat = new StringItem("Saat :", null);
        }
        return stringItemSaat;
    }
    
    public StringItem getStringItemTeslimatDurumu() {
        if (stringItemTeslimatDurumu == null) {
            stringItemTeslimatDurumu = new StringItem("Teslimat Durumu :", null);
        }
        return stringItemTeslimatDurumu;
    }
    
    public StringItem getStringItemAciklama() {
        if (stringItemAciklama == null) {
            stringItemAciklama = new StringItem("Açıklama :", null);
        }
        return stringItemAciklama;
    }
    
    public Command getOkCommandIptal()
    {
        if (okCommandIptal == null)
        {
            okCommandIptal = new Command("İptal",Command.OK, 0);
        }
        return okCommandIptal;
    }
    
    public Command getOkCommandTahsilatDegistir()
    {
        if (okCommandTahsilatDegistir == null)
        {
            okCommandTahsilatDegistir = new Command("Tahsilat Değiştir",Command.OK, 0);
        }
        return okCommandTahsilatDegistir;
    }
    
    public Command getOkCommandGeri1()
    {
        if (okCommandGeri1 == null)
        {
            okCommandGeri1 = new Command("Geri",Command.OK, 0);
        }
        return okCommandGeri1;
    }
    
    public Command getOkCommandGoster1()
    {
        if (okCommandGoster1 == null)
        {
            okCommandGoster1 = new Command("Göster",Command.OK, 0);
        }
        return okCommandGoster1;
    }
    
    public List getListTamamlananSiparisler()
    {
        if (listTamamlananSiparisler == null)
        {
                // Starts with no rows; SiparisleriGoster fills it with the completed orders.
                listTamamlananSiparisler = new List("MevlanaSuPhone [TAM.SİP.]", Choice.IMPLICIT);
            
            listTamamlananSiparisler.addCommand(getOkCommandGeri1());
             listTamamlananSiparisler.addCommand(getOkCommandGoster1());

            listTamamlananSiparisler.setCommandListener(this);
        }
        return listTamamlananSiparisler;
    }
    
    
    /**
     * Opens the detail of the highlighted completed order. IstekNerdenGeldi "TeslimOK" makes the
     * detail's Back return here and turns off delivery and cancel.
     */
    public void listTamamlananSiparislerAction()
    {
        String selectedString = getListTamamlananSiparisler().getString(getListTamamlananSiparisler().getSelectedIndex());
        if (selectedString != null) {}
 
                IstekNerdenGeldi = "TeslimOK";
                 islemdurumu = "TeslimOK";               
                 secilenMusteriNo = listTamamlananSiparisler.getSelectedIndex();
                 
                 try {
                        secilenMusteriId = Integer.parseInt(musteriIdDizi[secilenMusteriNo + 1]);
                        } catch (Exception e) {                        
                            secilenMusteriId = 0;
                                               
                        }

                secilenMusteriAdi = musteriAdiDizi[secilenMusteriNo + 1];
                  ProMusteriBilgileriGoster();                   
    }
    
    
    public List getListIptalSecenekleri()
    {
        if (listIptalSecenekleri == null)
        {
                // The reason codes are sent exactly as written, as the last part of the cancel
                // request. A new reason needs a row here and one more flag in the array below,
                // whose length must cover every row.
                listIptalSecenekleri = new List("İptal Gerekçesi", Choice.IMPLICIT);
            listIptalSecenekleri.append("YANLIS_SIPARIS", null);
            listIptalSecenekleri.append("ADRES_BULUNAMADI", null);
            listIptalSecenekleri.append("MUSTERI_VAZGECTI", null);
            listIptalSecenekleri.append("MUSTERI_BULUNAMADI", null);
            listIptalSecenekleri.append("TUPU_HENUZ_BITMEMIS", null);
            listIptalSecenekleri.append("GECERSIZ_DAMACANA", null);
            listIptalSecenekleri.append("ARACTA_ARIZA_VAR", null);                  
            
            listIptalSecenekleri.addCommand(getOkCommandIptalGeri());
             listIptalSecenekleri.addCommand(getOkCommandIptalSec());

            listIptalSecenekleri.setCommandListener(this);
            listIptalSecenekleri.setSelectedFlags(new boolean[]{false, false, false, false, false, false, false});
        }
        return listIptalSecenekleri;
    }
    
    
    public void listIptalSecenekleriAction()
    {
        String selectedString = getListIptalSecenekleri().getString(getListIptalSecenekleri().getSelectedIndex());
        if (selectedString != null) {
            if (selectedString.equals("YANLIS_SIPARIS")) {                
            } else if (selectedString.equals("ADRES_BULUNAMADI")) {  
            } else if (selectedString.equals("MUSTERI_VAZGECTI")) {  
            } else if (selectedString.equals("MUSTERI_BULUNAMADI")) {  
            } else if (selectedString.equals("TUPU_HENUZ_BITMEMIS")) {  
            } else if (selectedString.equals("GECERSIZ_DAMACANA")) {  
            } else if (selectedString.equals("ARACTA_ARIZA_VAR")) {  
            }
        }
    }
    
    public Command getOkCommandIptalGeri()
    {
        if (okCommandIptalGeri == null)
        {
            okCommandIptalGeri = new Command("Geri",Command.OK, 0);
        }
        return okCommandIptalGeri;
    }
    
    public Command getOkCommandIptalSec()
    {
        if (okCommandIptalSec == null)
        {
            okCommandIptalSec = new Command("Seç",Command.OK, 0);
        }
        return okCommandIptalSec;
    }
    
    public Command getOkCommandIptalGeri2()
    {
        if (okCommandIptalGeri2 == null)
        {
            okCommandIptalGeri2 = new Command("Geri",Command.OK, 0);
        }
        return okCommandIptalGeri2;
    }
    
    
    public List getListIptalSiparisler()
    {
        if (listIptalSiparisler == null)
        {
                listIptalSiparisler = new List("MevlanaSuPhone [İPTAL SİP]", Choice.IMPLICIT);            
            
            listIptalSiparisler.addCommand(getOkCommandIptalGeri2());
             listIptalSiparisler.addCommand(getOkCommandIptalGoster());

            listIptalSiparisler.setCommandListener(this);
        }
        return listIptalSiparisler;
    }
    
    
    /**
     * Opens the detail of the highlighted cancelled order, as the completed-list action does, with
     * origin and state "Iptal".
     */
    public void listIptalSiparislerAction()
    {
        String selectedString = getListIptalSiparisler().getString(getListIptalSiparisler().getSelectedIndex());
        if (selectedString != null) {}
 
                IstekNerdenGeldi = "Iptal";
                 islemdurumu = "Iptal";               
                 secilenMusteriNo = listIptalSiparisler.getSelectedIndex();
                 
                 try {
                        secilenMusteriId = Integer.parseInt(musteriIdDizi[secilenMusteriNo + 1]);
                        } catch (Exception e) {                        
                            secilenMusteriId = 0;
                                               
                        }

                secilenMusteriAdi = musteriAdiDizi[secilenMusteriNo + 1];
                  ProMusteriBilgileriGoster();                   
    }
    
    public Command getOkCommandIptalGoster()
    {
        if (okCommandIptalGoster == null)
        {
            okCommandIptalGoster = new Command("Göster",Command.OK, 0);
        }
        return okCommandIptalGoster;
    }
    
    public StringItem getStringItemIptalAciklama() {
        if (stringItemIptalAciklama == null) {
            stringItemIptalAciklama = new StringItem("İptal Açıklama :", null);
        }
        return stringItemIptalAciklama;
    }
    
    public StringItem getStringItemTeslimSaati() {
        if (stringItemTeslimSaati == null) {
            stringItemTeslimSaati = new StringItem("Teslim Saati :", null);
        }
        return stringItemTeslimSaati;
    }
    
    public Command getOkCommandAyarlariKaydet()
    {
        if (okCommandAyarlariKaydet == null)
        {
            okCommandAyarlariKaydet = new Command("Kaydet",Command.OK, 0);
        }
        return okCommandAyarlariKaydet;
    }

    public Command getOkCommandAyarlarGeri()
    {
        if (okCommandAyarlarGeri == null)
        {
            okCommandAyarlarGeri = new Command("Geri",Command.OK, 0);
        }
        return okCommandAyarlarGeri;
    }

    /**
     * Возвращает экран инициализируются{@link # FrmAyarlar}.
     * @Return FrmAyarlar
    */
    public Form getFrmAyarlar()
    {
        if (FrmAyarlar == null)
        {
            // Settings form. AyarlariAl fills the sound, vibration and sort fields from the
            // server, while the poll field reads mevsure.txt when it is created.
            FrmAyarlar = new Form("MevlanaSuPhone [AYARLAR]", new Item[] { getTextFieldYeniSiparisteSesCal(), getTextFieldYeniSiparisteTitresimleUyar(), getTextFieldBekleyenMusteriSiralama(), getTextFieldSorguSuresi(), getStringItem2(), getStringItem3(), getStringItem4()});
            FrmAyarlar.addCommand(getOkCommandAyarlarGeri());
            FrmAyarlar.addCommand(getOkCommandAyarlariKaydet1());
            FrmAyarlar.setCommandListener(this);
        }
        return FrmAyarlar;
    }

    /**
     * Возвращает TextField инициализируются{@link # TextFieldYeniSiparisteSesCal}.
     * @Return TextFieldYeniSiparisteSesCal
     */
    public TextField getTextFieldYeniSiparisteSesCal() {
        if (textFieldYeniSiparisteSesCal == null) {
            // One character, E or H. The sound check compares with "E" case-sensitively, and this
            // input hint asks the device to capitalise the first letter.
            textFieldYeniSiparisteSesCal = new TextField("SESLİ UYARI *", null, 1, TextField.INITIAL_CAPS_SENTENCE);
        }
        return textFieldYeniSiparisteSesCal;
    }

    /**
     * Возвращает TextField инициализируются{@link # TextFieldYeniSiparisteTitresimleUyar}.
     * @Return TextFieldYeniSiparisteTitresimleUyar
     */
    public TextField getTextFieldYeniSiparisteTitresimleUyar() {
        if (textFieldYeniSiparisteTitresimleUyar == null) {
            textFieldYeniSiparisteTitresimleUyar = new TextField("TİTREŞİMLE UYARI *", null, 1, TextField.INITIAL_CAPS_SENTENCE);
        }
        return textFieldYeniSiparisteTitresimleUyar;
    }

    /**
     * Возвращает TextField инициализируются{@link # TextFieldBekleyenMusteriSiralama}.
     * @Return TextFieldBekleyenMusteriSiralama
     */
    public TextField getTextFieldBekleyenMusteriSiralama() {
        if (textFieldBekleyenMusteriSiralama == null) {
            // One letter, M or A, as the notes on the form say; its value is sent as the last part
            // of every order-list request.
            textFieldBekleyenMusteriSiralama = new TextField("BEKLEYEN MÜŞTERİ SIRALAMA [M/A] **", null, 1, TextField.INITIAL_CAPS_SENTENCE);
        }
        return textFieldBekleyenMusteriSiralama;
    }

    /**
     * Возвращает строку инициализируются{@link # StringItem2}.
     * @Return StringItem2
     */
    public StringItem getStringItem2() {
        if (stringItem2 == null) {
            stringItem2 = new StringItem("* Evet için E harfi Hayır için H harfi kullanın.", null);
        }
        return stringItem2;
    }

    /**
     * Возвращает строку инициализируются{@link # StringItem3}.
     * @Return StringItem3
     */
    public StringItem getStringItem3() {
        if (stringItem3 == null) {
            stringItem3 = new StringItem("** Müşteri Adına göre sıralama için M harfi kullanın.", null);
        }
        return stringItem3;
    }

    /**
     * Возвращает строку инициализируются{@link # StringItem4}.
     * @Return StringItem4
     */
    public StringItem getStringItem4() {
        if (stringItem4 == null) {
            stringItem4 = new StringItem("** Adrese göre sıralama için A harfi kullanın.", null);
        }
        return stringItem4;
    }
    
    public Command getOkCommandAyarlariKaydet1()
    {
        if (okCommandAyarlariKaydet1 == null)
        {
            okCommandAyarlariKaydet1 = new Command("Kaydet",Command.OK, 0);
        }
        return okCommandAyarlariKaydet1;
    }
  
    public Command getOkCommandFrmMessagesGeri()
    {
        if (okCommandFrmMessagesGeri == null)
        {
            okCommandFrmMessagesGeri = new Command("Ok",Command.OK, 0);
        }
        return okCommandFrmMessagesGeri;
    }
  
    public Command getOkCommandFrmMessagesCevapla()
    {
        if (okCommandFrmMessagesCevapla == null)
        {
            okCommandFrmMessagesCevapla = new Command("Ok",Command.OK, 0);
        }
        return okCommandFrmMessagesCevapla;
    }
    
    public Command getA1YENIMESAJLAR()
    {
        if (a1YENIMESAJLAR == null)
        {
            a1YENIMESAJLAR = new Command("Ok",Command.OK, 0);
        }
        return a1YENIMESAJLAR;
    }
    
    public Command getOkCommandListMesajlarMenu()
    {
        if (okCommandListMesajlarMenu == null)
        {
            okCommandListMesajlarMenu = new Command("Ana Menü",Command.OK, 0);
        }
        return okCommandListMesajlarMenu;
    }
    
    public Command getOkCommandlistYeniMesajlarGeri()
    {
        if (okCommandlistYeniMesajlarGeri == null)
        {
            okCommandlistYeniMesajlarGeri = new Command("Geri",Command.OK, 0);
        }
        return okCommandlistYeniMesajlarGeri;
    }
    
    public Command getOkCommandlistYeniMesajlarOkudumOK()
    {
        if (okCommandlistYeniMesajlarOkudumOK == null)
        {
            okCommandlistYeniMesajlarOkudumOK = new Command("Okudum",Command.OK, 0);
        }
        return okCommandlistYeniMesajlarOkudumOK;
    }
    
    public List getListMesajlarMenu() {
        if (listMesajlarMenu == null) {
            listMesajlarMenu = new List("MevlanaSuPhone [MESAJLAR]", Choice.IMPLICIT);
            listMesajlarMenu.append("1 - YENİ MESAJLAR", null);   
            listMesajlarMenu.append("2 - ESKİ MESAJLAR", null);               
            listMesajlarMenu.addCommand(getOkCommandListMesajlarMenu());
            listMesajlarMenu.setCommandListener(this);
            listMesajlarMenu.setSelectedFlags(new boolean[]{false, false});          
          }
        return listMesajlarMenu;
    }
    
    /**
     * Выполнить действие, в связи с выбором списка
    */
    public void listMesajlarMenuAction() {
        // Unread and read lists send the states "HAYIR" and "EVET" in their requests.
        String selectedString = getListMesajlarMenu().getString(getListMesajlarMenu().getSelectedIndex());
        if (selectedString != null) {
            if (selectedString.equals("1 - YENİ MESAJLAR")) {
                str_okundu_mu = "HAYIR"; 
                BekleyenMesajlariGoster();
            } else if (selectedString.equals("2 - ESKİ MESAJLAR")) {
                 str_okundu_mu = "EVET"; 
                 OkunanMesajlariGoster();
            } 
        }
    } 
    
public List getListYeniMesajlar()
    {
        if (listYeniMesajlar == null)
        {
                // Unread-message list. Its Okudum command marks the highlighted row as read, and
                // commandAction then refreshes this list.
                listYeniMesajlar = new List("MevlanaSuPhone [YENİ MESAJLAR]", Choice.IMPLICIT);                
            
            listYeniMesajlar.addCommand(getOkCommandlistYeniMesajlarGeri());
             listYeniMesajlar.addCommand(getOkCommandlistYeniMesajlarOkudumOK());

            listYeniMesajlar.setCommandListener(this);
        }
        return listYeniMesajlar;
    }
    
    
    public void listYeniMesajlarAction()
    {
        String selectedString = getListYeniMesajlar().getString(getListYeniMesajlar().getSelectedIndex());
        if (selectedString != null) {}
    }
    
    
    
 public List getListEskiMesajlar()
    {
        if (listEskiMesajlar == null)
        {
                // Read-message list, with only a back command.
                listEskiMesajlar = new List("MevlanaSuPhone [ESKİ MESAJLAR]", Choice.IMPLICIT);            
            
             listEskiMesajlar.addCommand(getOkCommandlistEskiMesajlarGeri());

            listEskiMesajlar.setCommandListener(this);
        }
        return listEskiMesajlar;
    }
    
    
    public void listEskiMesajlarAction()
    {
        String selectedString = getListEskiMesajlar().getString(getListEskiMesajlar().getSelectedIndex());
        if (selectedString != null) {}
    }    
    
    public Command getOkCommandlistEskiMesajlarGeri()
    {
        if (okCommandlistEskiMesajlarGeri == null)
        {
            okCommandlistEskiMesajlarGeri = new Command("Geri",Command.OK, 0);
        }
        return okCommandlistEskiMesajlarGeri;
    }
    
    public Command getOkCommand4()
    {
        if (okCommand4 == null)
        {
            okCommand4 = new Command("Ok",Command.OK, 0);
        }
        return okCommand4;
    }
    
    public Command getOkCommandFrmYeniMesajGeri()
    {
        if (okCommandFrmYeniMesajGeri == null)
        {
            okCommandFrmYeniMesajGeri = new Command("Geri",Command.OK, 0);
        }
        return okCommandFrmYeniMesajGeri;
    }
    
    public Command getOkCommandFrmYeniMesajGonder()
    {
        if (okCommandFrmYeniMesajGonder == null)
        {
            okCommandFrmYeniMesajGonder = new Command("Gönder",Command.OK, 0);
        }
        return okCommandFrmYeniMesajGonder;
    }
    
    public Form getFrmYeniMesaj()
    {
        if (FrmYeniMesaj == null)
        {
            // Recipient and body fields; MesajGonder reads both of them.
            FrmYeniMesaj = new Form("MevlanaSuPhone [YENİ MESAJ]", new Item[]
            {getTextFieldKime(), getTextFieldMesaj()});
            FrmYeniMesaj.addCommand(getOkCommandFrmYeniMesajGeri());
            FrmYeniMesaj.addCommand(getOkCommandFrmYeniMesajGonder());
            FrmYeniMesaj.setCommandListener(this);
        }
        return FrmYeniMesaj;
    }

    public TextField getTextFieldKime() {
        if (textFieldKime == null) {
            // Up to 32 characters, prefilled from the settings when the form opens from the main
            // menu.
            textFieldKime = new TextField("Kime :", null, 32, TextField.ANY);
        }
        return textFieldKime;
    }
    
    public TextField getTextFieldMesaj() {
        if (textFieldMesaj == null) {
            // The body is limited to 255 characters before spaces are replaced and the text is
            // encoded.
            textFieldMesaj = new TextField("Mesaj :", null, 255, TextField.ANY);
        }
        return textFieldMesaj;
    }
    
    public Command getOkCommand3()
    {
        if (okCommand3 == null)
        {
            okCommand3 = new Command("Ok",Command.OK, 0);
        }
        return okCommand3;
    }    

    public TextField getTextFieldSorguSuresi() {
        if (textFieldSorguSuresi == null) {
            // Numeric, at most three digits. The saved mevsure.txt text replaces the default "5",
            // and setString throws IllegalArgumentException if that text has non-digits or more
            // than three characters.
            textFieldSorguSuresi = new TextField("SORGU SÜRESİ (dk)", "5", 3, TextField.NUMERIC);            
            String galleryPath = System.getProperty("fileconn.dir.photos");
            String mevsurepath = galleryPath + "mevsure.txt";
            str_mevsure = readTextFile(mevsurepath);
            textFieldSorguSuresi.setString(str_mevsure);
        }
        return textFieldSorguSuresi;
    }    
   
    /**
     * Возвращает дисплей ссылка, используемая этим MIDlet. 
     * @Return дисплей экрана.
     */
    public Display getDisplay() {
        return Display.getDisplay(this);
    }

    /**
     * Timer job holding the MIDlet. java.util.Timer runs it on its own background thread, outside
     * the UI event thread.
     */
    private static class SorguTimerTask extends java.util.TimerTask
   {
        private final SiparisTakip siparisTakip;

        private SorguTimerTask(SiparisTakip takip)
    {
            siparisTakip = takip;
        }

        public final void run() 
    {
           try {
               // Because of the catch below, an exception in one run does not stop later runs.
               siparisTakip.SiparisSayilariAl();
           } catch (Exception e) {
               // before the login there are no menus yet; an exception here would end the Timer
           }
    }
 
}

    /**
     * A null screen asks the device to move the MIDlet to the background; the timer is then
     * cancelled and the platform is told the MIDlet has finished.
     */
    public void exitMIDlet() {
        switchDisplayable(null, null);
        destroyApp(true);
        notifyDestroyed();
    }
    
    /**
     * Called at launch and on each resume. It makes a new timer and task, derives the poll period
     * from mevsure.txt, schedules the task, opens the record store and runs sunucuKontrol, then
     * shows the login form only when the MIDlet was not paused.
     */
    public void startApp() {
        timer= new Timer();
        task= new SorguTimerTask(this);
        try
        {
        String galleryPath = System.getProperty("fileconn.dir.photos");
        String mevsurepath = galleryPath + "mevsure.txt";
        SorguSuresiTextenGelen = readTextFile(mevsurepath);
        // Example: "3" gives 180000 ms. "0" or a negative number keeps the current SorguSuresiInt,
        // which is 60000 on first start, and an empty or non-numeric text gives 300000 and resets
        // the text to "5".
        int sorguDakika = Integer.parseInt(SorguSuresiTextenGelen);
        if (sorguDakika > 0) {
            SorguSuresiInt = sorguDakika * 60000; // minutes to milliseconds
        }
        } catch (NumberFormatException nfe) {
            SorguSuresiTextenGelen = "5";
            SorguSuresiInt = 5 * 60000;
            nfe.printStackTrace();
        }        
        // First run one minute after start, then fixed-delay runs, each timed from when the
        // previous run actually started.
        timer. schedule(task,60000L, SorguSuresiInt);
        ClassSunucu Snc = new ClassSunucu(this);
        Snc.openRecStore();
        Snc.sunucuKontrol();
        // A resume skips initialize and the login form, so the screen that was current stays.
        if (midletPaused) {
            resumeMIDlet();
        } else {
            initialize();
            startMIDlet();
        }
        midletPaused = false;
    }

    /**
     * Called when flow passes away from the MIDlet.
     * Называют при потоке проходит прочь от MIDlet.
     * When this method executes, the MIDlet is in the paused state.
     * Когда этот метод выполняется, MIDlet находится в приостановленном состоянии.
     */
    public void pauseApp() {
        // The flag makes the next startApp resume instead of showing the login form again.
        midletPaused = true;
        // startApp schedules a new timer on resume
        timer.cancel();
    }

    /**
     * Called to signal the MIDlet to terminate.
     * Вызывается для сигнала для завершения работы MIDlet.
     * @param unconditional if true, then the MIDlet must clean up and release all resources
     * @param непременно, если это правда, то MIDlet должен перерыв и освободить все ресурсы
     */
    public void destroyApp(boolean unconditional) {
        // Only stops polling; ProCik closes the record store before calling this.
        timer.cancel();
    }

    private Displayable Hata() {
        throw new UnsupportedOperationException("Not yet implemented");
    }
    
    /**
     * Created lazily by the getters above and null until first requested. A command that was never
     * built cannot match in commandAction, since no screen carries it.
     */
    private Command CmdSifreCikis, CmdSifreCikis1, okCommand, okCommand1, okCommand2, itemCommand1, AyarlarCommand, itemCommand2, backCommand, CmdSunucuKaydet, CmdSunucuKapat, CmdSifreAyarlar, TamamCommand, CmdSifreGiris, CmdLstMusterilerGeri2, itemCommand, backCommand1, backCommand2, backCommandGeri, itemCommand3, okCommandMenu, okCommandGoster, okCommandTeslimOK, okCommandSiparisGeri, backCommandGeri1, okCommandGeri, backCommandGeri2, okCommandTahsilatDegistir, okCommandIptal, okCommandGeri1, okCommandGoster1, okCommandIptalGoster, okCommandIptalGeri2, okCommandIptalSec, okCommandIptalGeri, okCommandFrmMessagesGeri, okCommandAyarlariKaydet1, okCommandFrmMessagesCevapla, a1YENIMESAJLAR, okCommandAyarlariKaydet, okCommandAyarlarGeri, okCommandlistEskiMesajlarGeri, okCommand4, okCommandListMesajlarMenu, okCommandlistYeniMesajlarGeri, okCommandlistYeniMesajlarOkudumOK, okCommandFrmYeniMesajGonder, okCommandFrmYeniMesajGeri, okCommand3; 
    private Form GirisForm;
    private StringItem stringItem;
    private TextField KullaniciSifresi, KullaniciAdi; 
    private ImageItem imageItem;
    private Alert Hata;
    private List list;
    private Form FrmSunucu;
    private TextField TxtSunucu;
    private Alert mesajHata, mesajHataKullanici, mesajHataVeriGelmedi;
    private List listSiparisMenu;
    private List listBekleyenSiparisler;
    private Form SiparisDetayi;
    private StringItem stringItemAciklama, stringItemAdres, stringItemMusteri, stringItemTeslimatDurumu, stringItemSaat, stringItemUrun, stringItemOdemeDurumu, stringItemTutar, stringItemIptalAciklama, stringItemTeslimSaati;
    private List listTamamlananSiparisler, listIptalSecenekleri, listIptalSiparisler, listMesajlarMenu;
    private Form FrmAyarlar;
    private StringItem stringItem4, stringItem3, stringItem2;
    private TextField textFieldYeniSiparisteTitresimleUyar, textFieldBekleyenMusteriSiralama, textFieldYeniSiparisteSesCal, textFieldSorguSuresi;
    private List listEskiMesajlar;
    private Form FrmYeniMesaj;
    private TextField textFieldKime, textFieldMesaj; 
    private List listYeniMesajlar;
    private Image image1;
}
