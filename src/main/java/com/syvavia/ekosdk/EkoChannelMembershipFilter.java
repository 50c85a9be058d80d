/*
 * Lists the membership filters for a channel's member list, each pairing an API key with
 * membership keys and a mute condition that the DAO query uses.
 */
package com.syvavia.ekosdk;

import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public enum EkoChannelMembershipFilter {
  ALL("all", Lists.newArrayList(EkoMembership.MEMBER.getApiKey(), EkoMembership.BANNED.getApiKey()), Optional.absent()),
  /**
   * Reuses the list held by ALL, so it must stay declared after ALL; isMuted is true only here,
   * while ALL and BANNED carry absent.
   */
  MUTED("muted", ALL.getMemberships(), Optional.of(true)),
  BANNED("banned", Collections.singletonList(EkoMembership.BANNED.getApiKey()), Optional.absent());

  private final String apiKey;
  private final List<String> memberships;
  private final Optional<Boolean> isMuted;

  EkoChannelMembershipFilter(String apiKey, List<String> memberships, Optional<Boolean> isMuted) {
    this.apiKey = apiKey;
    this.memberships = memberships;
    this.isMuted = isMuted;
  }

  public final String getApiKey() {
    return apiKey;
  }

  public final List<String> getMemberships() {
    return memberships;
  }

  public final Optional<Boolean> isMuted() {
    return isMuted;
  }

  /**
   * Null-safe linear match on the API key; an unknown key is reported and falls back to ALL.
   */
  public static EkoChannelMembershipFilter fromApiKey(String apiKey) {
    for (EkoChannelMembershipFilter value : values()) {
      if (Objects.equal(apiKey, value.apiKey)) {
        return value;
      }
    }
    Timber.ǃ(new Exception(), "unknown api key : %s of channel membership filter", apiKey);
    return ALL;
  }
}
