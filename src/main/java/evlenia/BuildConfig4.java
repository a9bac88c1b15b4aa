package evlenia;

public final class BuildConfig4 {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.reactivex.android";
  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "";

  public static final String VERSION_NAME = "";

  public static final int VERSION_CODE = -1;
}
