/*
 * Reads and saves the push notification setting of one channel by building channel-level requests
 * and handing them to the inherited request helpers.
 */
package com.syvavia.ekosdk;

import com.syvavia.ekosdk.internal.api.socket.request.ImmutableNotificationGetSettingsRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableNotificationSaveSettingsRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

public class EkoChannelNotification extends EkoNotification {

  private final String channelId;

  EkoChannelNotification(String channelId) {
    this.channelId = channelId;
  }

  @Override
  public Completable setAllowed(boolean allowed) {
    // Level CHANNEL plus the channel ID scopes the saved setting to this channel; isAllowed below
    // builds the matching get request the same way.
    return setAllowed(ImmutableNotificationSaveSettingsRequest.builder()
        .channelId(channelId)
        .level(LEVEL.CHANNEL)
        .isPushNotifiable(allowed)
        .build());
  }

  @Override
  public Single<Boolean> isAllowed() {
    return isAllowed(ImmutableNotificationGetSettingsRequest.builder()
        .channelId(channelId)
        .level(LEVEL.CHANNEL)
        .build());
  }
}
