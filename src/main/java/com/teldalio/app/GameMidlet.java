package com.teldalio.app;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import obsatra.SMListener;
import obsatra.SMMidlet;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.Display;
import unnamed.Resources;
import unnamed.UIManager;
import unnamed.AppProperties;

/**
 * Entry MIDlet. The constructor does all start-up work and startApp is empty, so each launch runs
 * this flow once.
 */
public class GameMidlet extends MIDlet implements ActionListener, SMListener{
    public static GameMidlet instance;
    public static String adsFlag ="";
    private SMMidlet ads;
    public static String pasString ="Yes";
   private String storeKey = "CheckADD";
    private boolean menuShown = false;
    public int fulladSkipAction;
    public static int callBackJuggar = -1;
    public static boolean ASHA_501;
    public static boolean LowMemoryDevice;
      public GameMidlet() {
                // The static reference is set first because MainMenu and the ad callbacks reach
                // the running MIDlet through GameMidlet.instance.
                instance = this;
                 Display.init(this);
                // The properties are loaded before the flag check because AppProperties.iof, smId and
                // stats come from the JAD/manifest and are read further down.
                loadAppProperties();
                
                  ASHA_501= isNokiaAsha501();
                  
                System.out.println("Free Memory JVM: "+Runtime.getRuntime().freeMemory());
                // The theme is loaded only with more than 1200000 bytes of free heap and not on
                // Asha 501. In every other case LowMemoryDevice is set, and MainMenu then uses a
                // system font.
                if(Runtime.getRuntime().freeMemory() > 1200000 && ! ASHA_501) {
                       try {
                           
                            Resources th = Resources.open("/res/app/LWUITtheme.res");
                            UIManager.getInstance().setThemeProps(th.getTheme("LWUITDefault"));
                             System.out.println("Free Memory after Them Load: "+Runtime.getRuntime().freeMemory());

                           } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                    }else {LowMemoryDevice = true;}
                
            String str="";
                
                	// The properties are loaded a second time. The first call has already filled
                	// the same AppProperties fields.
                	loadAppProperties() ;
            try{
                // When the IOF property is "No", the stored flag is forced to "Yes" before it is
                // read back. With it the ad start path below runs without a server call.
                if(AppProperties.iof.equalsIgnoreCase("No")){
                    adsFlag =pasString;
                    SavedValues.saveValue(storeKey,pasString);
                }
                // loadValue returns null when the record store fails, and adsFlag.equalsIgnoreCase
                // then throws. The outer catch swallows that, so nothing more starts.
                adsFlag =SavedValues.loadValue(storeKey);
                System.out.println("adsFlag:"+adsFlag);

                // Until the flag is stored as "Yes", the server is asked on every launch. An
                // answer of "Yes" is persisted, so later launches skip the network.
                if(!adsFlag.equalsIgnoreCase(GameMidlet.pasString)) {
                    // Check AdsEnabled On Server
                    try{
                        // A network failure leaves str empty, so the stored flag stays unset and
                        // no ad flow is started.
                        str=AdsChecker.getInstance().fetchAdsEnabled();
                    }catch(Exception e){}

                    if(str==null) str="";
                     // The menu is built here no matter what the server answers. The ad path may
                     // build another one later through startMainApp.
                     new MainMenu();

                    if(str.equalsIgnoreCase(GameMidlet.pasString)){
                        // menuShown marks that a menu already exists, so startMainApp can tell
                        // this path apart from a launch that starts directly with ads.
                        menuShown = true;
                        adsFlag =GameMidlet.pasString;
                        SavedValues.saveValue(storeKey, GameMidlet.pasString);
                        startAdsApp();
                    }
                }else {
                   startAdsApp();
               }
            }catch(Exception e){
            }

        }
                public void startApp() {
        } 

        public void pauseApp() {
        }

        public void destroyApp(boolean unconditional) {
                                notifyDestroyed();
        }


        private void loadAppProperties() {

    try {

                    // Get version information

                    String version = "Version " + getAppProperty("MIDlet-Version");


                    AppProperties.vendor = getAppProperty("MIDlet-Vendor");
                   AppProperties.appName = getAppProperty("MIDlet-Name");
                    AppProperties.smId = getAppProperty("SMID");
                   AppProperties.stats = getAppProperty("STATS");
                   AppProperties.iof = getAppProperty("IOF");
                   String ZONE =  getAppProperty("ZID");
                   String Zappid =  getAppProperty("IA-X-appID");
                   String WWWD =  getAppProperty("WWWD");

        // SMID must parse as an int. Otherwise the exception is swallowed and AppProperties.appId
        // keeps its previous value.
        AppProperties.appId= Integer.parseInt(AppProperties.smId);
    } catch (Exception ex) {
        				}
        }
        public void iOpenUrl(final String url){

            System.out.println("iOpenUrl "+url);
                // The result of startsWith is discarded, so any non-empty or empty URL is passed
                // on to platformRequest.
                if(url.length() != 0 ) {
                    url.startsWith("http");
                }
                
            try{
                System.out.println("iOpenUrl "+url);
                 platformRequest(url);
                
            }catch(Exception e){}
        }
        
        /**
         * Returns true when the platform string contains both "50" and "Asha", for example "Nokia
         * Asha 501". Other Asha models whose names contain "50" match too.
         */
        public static boolean isNokiaAsha501()  {
    boolean isAsha = false;
	   String model = System.getProperty("microedition.platform");
            System.out.println("model:"+model);
            if(  model != null  && (model.indexOf("50") != -1) && model.indexOf("Asha") !=-1   )
            isAsha = true;

System.out.println("isAsha:"+isAsha);
    return isAsha;
	}
	        
public void callMainCanvas() {
	}
	
public void callform(String id) {
	}
	
public void callGc() {
	}



        public void midpStop() {
            // Without the "Yes" flag the app exits at once. With it, exit goes through the ad
            // component's showExitAd() path.
            if(!adsFlag.equalsIgnoreCase(GameMidlet.pasString)){
                destroyApp(true);
               return ;
            }
             ads = new SMMidlet(this, AppProperties.appId, AppProperties.stats, this);
             ads.showExitAd();

        }

	private void startAdsApp() {
            ads = new SMMidlet(this, AppProperties.appId, AppProperties.stats, this) ;
            ads.showStartAd();
	}

public void startMainApp() {
      System.out.println("Enter In Main menu:");
        // Both branches create a MainMenu. The early return only skips the trailing line.
        if(adsFlag.equalsIgnoreCase(GameMidlet.pasString) && ! menuShown){
               new MainMenu();
                         return ;
        }
         new MainMenu(); 
}
public void exitMainApp() {
       destroyApp(true);
}
    @Override
    public void actionPerformed(ActionEvent evt) {
        
        
       
    }
}
