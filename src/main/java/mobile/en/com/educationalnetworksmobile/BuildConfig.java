package mobile.en.com.educationalnetworksmobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "mobile.en.com.educationalnetworksmobile.paynearea";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "paynesvilleAreaSchools";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "3.0.6.050721-paynearea";
}
