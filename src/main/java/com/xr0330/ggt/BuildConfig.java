package com.xr0330.ggt;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xr0330.ggt";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 100250;
  public static final String VERSION_NAME = "1.0.25";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "44363945333239";
}
