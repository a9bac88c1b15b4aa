/*
 * Serializable holder for one ad slot's data: several string identifiers, an ecpm value and a cur
 * string, each set and read through plain accessors. Nothing here checks or links the values, so
 * callers decide what each field holds.
 */
package evlenia;

import java.io.Serializable;

public class AdSlotInfo implements Serializable {

    public static final String TEXT = StringDecoder4.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;

    /**
     * Every String field starts as null and ecpm starts as 0.0 until its setter runs.
     */
    private String id;

    private String adGroupId;

    private String sourceId;

    private String sourceTag;

    private String adPid;

    private double ecpm;

    private String cur;

    public String getAdGroupId() {
        return adGroupId;
    }

    public String getAdPid() {
        return adPid;
    }

    public String getCur() {
        return cur;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setAdGroupId(String adGroupId) {
        this.adGroupId = adGroupId;
    }

    public void setAdPid(String adPid) {
        this.adPid = adPid;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    @Override
    public String toString() {
        // Returns Object's default class-name-and-hash text, so none of the slot fields appear in
        // it.
        return super.toString();
    }

}
