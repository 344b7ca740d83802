package com.zx;

public final class BuildConfig {
  public static final String PACKAGE_NAME = "com.zx.lite";
  public static final String BUILD_TYPE = "debug";
  public static final boolean ENABLED = true;
  public static final long VERSION_CODE = 1L;
  public static final String VERSION_NAME = "1.0";
}
