/*
 * Maps each channel filter to the API key sent in channel queries and to the membership keys it
 * stands for; ALL carries an empty list.
 */
package com.syvavia.ekosdk;

import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public enum EkoChannelFilter {
  ALL("all", Collections.<String>emptyList()),
  MEMBER("member", Collections.singletonList(EkoMembership.MEMBER.getApiKey())),
  NOT_MEMBER("notMember", Lists.newArrayList(EkoMembership.NONE.getApiKey(), EkoMembership.BANNED.getApiKey()));

  private final String apiKey;
  private final List<String> memberships;

  EkoChannelFilter(String apiKey, List<String> memberships) {
    this.apiKey = apiKey;
    this.memberships = memberships;
  }

  public final String getApiKey() {
    return apiKey;
  }

  public final List<String> getMemberships() {
    return memberships;
  }

  /**
   * Linear scan with null-safe equality; an unknown or null key is reported with a fresh exception
   * for its stack trace and falls back to MEMBER.
   */
  public static EkoChannelFilter fromApiKey(String apiKey) {
    for (EkoChannelFilter value : values()) {
      if (Objects.equal(apiKey, value.apiKey)) {
        return value;
      }
    }
    Timber.ǃ(new Exception(), "unknown api key : %s of channel filter", apiKey);
    return MEMBER;
  }
}
