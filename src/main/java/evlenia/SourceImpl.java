package evlenia;

/** The collector's address for the batched event upload: the setting analytics.collector.url (ReportTypes). */
public class SourceImpl implements UrlSource {
    public final String label;
    public final int code;

    public SourceImpl(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getValue() {
        return ReportTypes.getDefault();
    }
}
