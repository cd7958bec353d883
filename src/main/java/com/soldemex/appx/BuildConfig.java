package com.soldemex.appx;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xstudios.soldemex";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://api.vpn-service.example/app/api/";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.0";
}
