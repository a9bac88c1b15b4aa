package evlenia;

public class AppIdentity {
    /**
     * Application name
     */
    public final String name;

    /**
     * Application version
     */
    public final String version;

    /**
     * Create instance with values
     *
     * @param name    Application name
     * @param version Application version
     */
    public AppIdentity(final String name, final String version) {
        this.name = name;
        this.version = version;
    }

    /**
     * Create instance after checking that name and version are not empty
     *
     * @param name    Application name
     * @param version Application version
     * @return new instance
     */
    public static AppIdentity of(final String name, final String version) {
        Validation.requireNotEmpty(name, "Name is null or empty");
        Validation.requireNotEmpty(version, "Version is null or empty");

        return new AppIdentity(name, version);
    }

    /**
     * Return application version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Return application name
     */
    public String getName() {
        return name;
    }
}
