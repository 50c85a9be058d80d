/*
 * Sends a channel id, an EkoNotification.LEVEL and a push-notification boolean to the
 * notification.saveSetting socket call.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.syvavia.ekosdk.EkoNotification;
import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class NotificationSaveSettingsRequest implements SocketRequest {

  @SerializedName("channelId")
  abstract String getChannelId();

  @SerializedName("level")
  abstract EkoNotification.LEVEL getLevel();

  /**
   * Uses an is- prefix instead of get-, while its tagged key is isPushNotifiable.
   */
  @SerializedName("isPushNotifiable")
  abstract boolean isPushNotifiable();

  @Override
  public String method() {
    return "notification.saveSetting";
  }
}
