package evlenia;

public class PermissionRule implements Check {
    @Override
    public boolean accepts(VersionInfo o) {
        return o.major != 1 || PromptHelper.shouldPrompt() || o.minor != 1;
    }
}
