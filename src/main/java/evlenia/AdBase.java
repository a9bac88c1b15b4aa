package evlenia;

/** An ad that can be shown (AdShower's base; no file names a member of it). */
public interface AdBase {
}
