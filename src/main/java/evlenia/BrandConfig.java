package evlenia;

/**
 * The brand of this build: it names the app's data provider (DatabaseProvider), whose authority
 * is the package name and the brand.
 */
public final class BrandConfig {
    public static final BrandConfig current = new BrandConfig("data");

    public final String brand;

    public BrandConfig(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }
}
