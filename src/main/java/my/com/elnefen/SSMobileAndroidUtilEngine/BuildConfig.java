package my.com.elnefen.SSMobileAndroidUtilEngine;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "my.com.elnefen.SSMobileAndroidUtilEngine";
  public static final String BUILD_TYPE = "release";

  // Fields from default config.
  public static final boolean BUILD_WITH_BOUNCY_CASTLE = true;
  public static final int VERSION_CODE = 30200;
  public static final String VERSION_NAME = "3.2.0";
}
