package evlenia;

/** The ad handed to the ad listeners (Listener3, DownloadListener; no file names a member of it). */
public class AdObject {
}
