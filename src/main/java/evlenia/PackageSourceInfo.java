package evlenia;

public class PackageSourceInfo extends SourceInfoBase implements SourceRecord {

    public final String packageName;

    public PackageSourceInfo(String hostName, String packageName) {
        super(SourceKind.ItemParser2.SOURCEFILE, hostName);
        this.packageName = packageName;

    }

    @Override
    public String getPackageName() {
        return packageName;
    }

}
