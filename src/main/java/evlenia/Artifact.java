package evlenia;

/** The measurement partner a WebViewSession is opened for (its config); no member is read yet. */
public final class Artifact {
}
