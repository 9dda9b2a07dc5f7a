package com.zm.nuts;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zm.nuts";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 736;
  public static final String VERSION_NAME = "1.6.5";
}
