package evlenia;

public interface AdLoadListener {
    void onAdLoaded();
}
