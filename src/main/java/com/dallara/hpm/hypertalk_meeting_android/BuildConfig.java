package com.dallara.hpm.hypertalk_meeting_android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ro.hpm.hypertalk.webmeeting";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ht";
  public static final String APP_FOLDER = "/Hypertalk";
  public static final int VERSION_CODE = 7821;
  public static final String VERSION_NAME = "3.4.3";
  public static final String API_VERSION = "";
  public static final String API_VERSION_M = "";
  public static final String DEFAULT_SERVER_ADDRESS = "https://media-backend.example:443";
  public static final String DEFAULT_API_ADDRESS = "https://api-backend.example/";
  public static final String SITE_URL = "https://web-portal.example/";
  public static final String JOIN_URL = "hypertalk://?email=%s&token=%s&parentComponent=%s";
}
