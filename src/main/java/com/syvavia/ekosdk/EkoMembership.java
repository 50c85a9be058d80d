/*
 * Lists a user's channel membership states, each paired with the string returned by getApiKey.
 */
package com.syvavia.ekosdk;

public enum EkoMembership {

  MEMBER("member"),
  BANNED("banned"),
  NONE("none");

  private String apiKey;

  EkoMembership(String apiKey) {
    this.apiKey = apiKey;
  }

  public final String getApiKey() {
    return apiKey;
  }
}
