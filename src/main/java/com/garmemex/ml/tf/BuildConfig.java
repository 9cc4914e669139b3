package com.garmemex.ml.tf;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.garmemex.ml.tf";
  public static final String BUILD_TYPE = "pre";
  public static final String DEV_URL = "https://api.service.example/";
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.0.10";
}
