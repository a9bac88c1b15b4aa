package evlenia;

/** The mediation values AdConsentHelper.putMediationParams puts into the config defaults. */
public class MediationConfig {
    public String mediationTag;
    public String mediationUrl;
    public boolean networkPrior;
    public double imageScale;
}
