/*
 * A mutable holder of the ad test settings, with one setter for each value. urls is a final list
 * that setUrls refills in place, and reset returns every field to empty or zero.
 */
package evlenia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The ad test's settings (AdEngine.testConfig), as its config JSON gives them. */
public class SettingsStore3 {
    public String version = "";
    public int timeout;
    public double scale;
    public double ratio;
    public int limit;
    public int maxCount;
    public String rawUrls = "";
    public final List<String> urls = new ArrayList<>();

    public String getVersion() {
        return version;
    }

    public void setVersion(int version) {
        // The number is stored as text, so setVersion(3) makes getVersion return "3".
        this.version = String.valueOf(version);
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /** The attempts the test entry's loader makes (TagMatcher). */
    public int getRules() {
        return maxCount;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(String[] units) {
        urls.clear();
        // Clearing first leaves exactly the new units, in array order and with duplicates kept.
        Collections.addAll(urls, units);
    }

    public void setRawUrls(String rawUrls) {
        this.rawUrls = rawUrls;
    }

    public void reset() {
        version = "";
        timeout = 0;
        scale = 0;
        ratio = 0;
        limit = 0;
        maxCount = 0;
        rawUrls = "";
        urls.clear();
    }
}
