package app.buildinfo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.briletec.gosudoku";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huluxia";
  public static final int VERSION_CODE = 3182249;
  public static final String VERSION_NAME = "1.0.2";
}
