/*
 * Passes unless major and minor are both 1 and PromptHelper.shouldPrompt() returns false.
 */
package evlenia;

public class PermissionRule implements Check {
    @Override
    public boolean passes(VersionInfo o) {
        return o.major != 1 || PromptHelper.shouldPrompt() || o.minor != 1;
    }
}
