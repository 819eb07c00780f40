package vn.net.zalnenor.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mobile510.android.app30dayplank";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app306dayplank";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3";
}
