package sg.bigo.ads;

// Stand-in for the Bigo Ads SDK (not rebuilt): only the members this app calls.
public class BigoAdSdk {
}
