/*
 * Holds 28 int constants, 0 through 27, one per property name in alphabetical order, so each name
 * has a distinct id. In Android data binding such ids name the property that a bound object
 * reports as changed.
 */
package com.dallara.hpm.hypertalk_meeting_android;

public class BR {
  /**
   * Id 0 is the data binding value for every property at once, so a change reported with it
   * refreshes all bound fields.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int build = 2;

  public static final int cPassword = 3;

  public static final int callback = 4;

  public static final int checkBox = 5;

  public static final int email = 6;

  public static final int eventImageUrl = 7;

  public static final int file = 8;

  public static final int firstName = 9;

  public static final int hasSocialLogin = 10;

  public static final int isLoading = 11;

  public static final int lastName = 12;

  public static final int password = 13;

  public static final int position = 14;

  public static final int presenter = 15;

  public static final int room = 16;

  public static final int roomLogoUrl = 17;

  public static final int showIcon = 18;

  public static final int showInfo = 19;

  public static final int showName = 20;

  public static final int showPhoto = 21;

  public static final int showSubs = 22;

  public static final int signWithSocial = 23;

  public static final int user = 24;

  public static final int version = 25;

  public static final int viewCallback = 26;

  public static final int viewModel = 27;
}
