package evlenia;

/** Where a scan result's records come from (the second argument of LoadCallback3). */
public enum AdSize {
    DEFAULT, CACHED, SCANNED, AUDIO, MEDIA, BANNER, INTERSTITIAL, PRIMARY, SECONDARY, TERTIARY,
    FORMAT_Q, FORMAT_R, ERROR, i, l
}
