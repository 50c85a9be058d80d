/*
 * Asks the user.get socket call for several users at once, passing their ids as a list.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class UserGetRequest implements SocketRequest {

  @SerializedName("userIds")
  abstract List<String> getUserIds();

  @Override
  public String method() {
    return "user.get";
  }
}
