/*
 * Holds a channel id and a type string for the channel.join socket call; neither accessor is
 * @Nullable, so both must be supplied.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class JoinChannelRequest implements SocketRequest {

  @SerializedName("channelId")
  abstract String getChannelId();

  @SerializedName("type")
  abstract String getType();

  @Override
  public String method() {
    return "channel.join";
  }
}
