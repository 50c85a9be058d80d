package com.lannotix.chat;

/** The chat module's build settings (the fields that its code reads). */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lannotix.chat";
  public static final String BUILD_TYPE = "release";
  /** The chat tab opens the Compose main chat page (MainChatFragmentV2). */
  public static final String MAIN_CHAT_PAGE_V3 = "true";
  public static final String BIGGIE_WONDERLAND_ID = "biggie-wonderland";
}
