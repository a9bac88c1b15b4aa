package evlenia;

public final class SettingsHolder extends BaseStateHolder {

	public Settings settings;

}
