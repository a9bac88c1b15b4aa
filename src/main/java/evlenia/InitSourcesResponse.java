package evlenia;

import java.util.ArrayList;
import java.util.List;

/** The answer of the init-sources request: the ad sources the SDKs start with (AdConfigParser fills it). */
public class InitSourcesResponse extends ErrorResponse {
    public final List<AdResponse> initSources = new ArrayList<>();

    public void addInitSource(AdResponse initSource) {
        initSources.add(initSource);
    }

    public boolean isValid() {
        return !isError() && !initSources.isEmpty();
    }

    public List<AdResponse> getInitSources() {
        return initSources;
    }
}
