package evlenia;

/** Turns the media stream's volume into a share of its maximum, 0 to 1 (OM SDK's volume converter). */
public class ItemModel {
    public float toFraction(int volume, int maxVolume) {
        if (maxVolume <= 0 || volume <= 0) {
            return 0f;
        }
        float fraction = (float) volume / maxVolume;
        return fraction > 1f ? 1f : fraction;
    }
}
