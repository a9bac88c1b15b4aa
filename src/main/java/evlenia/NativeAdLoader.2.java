package evlenia;

import java.util.Map;

/**
 * Loader that loads and creates native ads.
 */
@Deprecated
public interface NativeAdLoader {

    /**
     * Loads the raw data of a native ad.
     *
     * @param adResource ad resource to load from
     * @param adRequest  original ad request
     * @return raw data of the native ad
     * @throws AdLoadException if loading fails
     */
    Map<String, AdAsset> load(AdResource adResource,
                                                        AdRequest adRequest) throws AdLoadException;

    /**
     * Checks whether this loader can load the given ad resource.
     *
     * @param adResource ad resource to load from
     * @param adRequest  original ad request
     * @return whether this loader can load the given ad resource
     */
    boolean canLoad(AdResource adResource, AdRequest adRequest);

    /**
     * Creates a native ad from its raw data.
     *
     * @param rawData    raw data of the native ad
     * @param adResource ad resource the data was loaded from
     * @param adRequest  original ad request
     * @return the created native ad
     * @throws AdException if the ad cannot be created
     */
    LoadedNativeAd createAd(Map<String, AdAsset> rawData,
                                                        AdResource adResource,
                                                        AdRequest adRequest) throws AdException;
}
