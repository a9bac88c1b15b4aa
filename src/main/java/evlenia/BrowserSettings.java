/*
 * Mutable holder for browser state and options, with public fields that callers read and assign
 * directly. The homepage, search engine and download path defaults come from StringDecoder.decode
 * when each instance is created.
 */
package evlenia;

/**
 * Browser settings
 */
public class BrowserSettings {
    public String title;
    /**
     * Starts at -1 until a progress value is assigned.
     */
    public double progress=-1;
    public boolean enabled=true;
    public String homepage=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    public String searchEngine=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    public boolean javascriptEnabled=true;
    public boolean cookiesEnabled=true;
    public String downloadPath=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    public boolean incognito=false;
    // the attribution start options EventLogger.initAdjust sets (InstallTracker, AdjustInitializer read them)
    public String environment;
    public boolean checkPreference, checkNetwork, resumeOnStart;
}
