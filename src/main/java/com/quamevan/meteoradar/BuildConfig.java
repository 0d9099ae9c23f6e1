package com.quamevan.meteoradar;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quamevan.meteoradar";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 610;
  public static final String VERSION_NAME = "2.3.2.1";
}
