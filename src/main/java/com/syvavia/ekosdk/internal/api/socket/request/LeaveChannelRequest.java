/*
 * Holds the id of one channel for the channel.leave socket call; method() only returns that fixed
 * name.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class LeaveChannelRequest implements SocketRequest {

  @SerializedName("channelId")
  abstract String getChannelId();

  @Override
  public String method() {
    return "channel.leave";
  }
}
