/*
 * Asks notification.getSetting about one channel at a given EkoNotification.LEVEL.
 * NotificationSaveSettingsRequest sends the same pair plus a push flag.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.syvavia.ekosdk.EkoNotification;
import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class NotificationGetSettingsRequest implements SocketRequest {

  @SerializedName("channelId")
  abstract String getChannelId();

  @SerializedName("level")
  abstract EkoNotification.LEVEL getLevel();

  @Override
  public String method() {
    return "notification.getSetting";
  }
}
