/*
 * A check that fails only for version major 1 with build 1 when a boolean setting, defaulting to
 * false, is on. Every other version passes.
 */
package evlenia;

public class RequestFilter implements Check {
    @Override
    public boolean passes(VersionInfo custom) {
        if (custom.major == 1 && custom.build == 1 && AppStartup.parseBooleanSetting(StringDecoder3.decode(new byte[] {},new byte[] {}), false)) return false;
        return true;
    }
}
