package sg.bigo.ads.api;

// Stand-in for the Bigo Ads SDK (not rebuilt): only the members this app calls.
public class AdConfig {
}
