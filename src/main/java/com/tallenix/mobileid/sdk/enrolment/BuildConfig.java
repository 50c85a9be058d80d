package com.tallenix.mobileid.sdk.enrolment;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.tallenix.mobileid.sdk.enrolment";
  public static final String BUILD_TYPE = "release";
  public static final String SDK_VERSION = "5.2.3";
  public static final String DOCKER_PORT = "3000";
}
