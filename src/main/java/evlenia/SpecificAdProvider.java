/*
 * Narrows the base provider's ad to SpecificAd, returning null when the stored ad is missing or of
 * another type.
 */
package evlenia;

public abstract class SpecificAdProvider extends AdProvider<AdPayload> {

    @Override
    @NullableResult
    public SpecificAd getAd() {
        BaseAd<AdPayload> baseAd = super.getAd();

        return baseAd instanceof SpecificAd ? (SpecificAd) baseAd : null;
    }
}
