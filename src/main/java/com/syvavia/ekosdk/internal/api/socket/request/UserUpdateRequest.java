/*
 * Carries a user id, display name, role list and JsonObject metadata for the user.update socket
 * call. ImmutableUserUpdateRequest extends it, and that class's builder only refuses to build when
 * userId is unset.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class UserUpdateRequest implements SocketRequest {

  @SerializedName("userId")
  abstract String getUserId();

  @SerializedName("displayName")
  abstract String getDisplayName();

  @SerializedName("roles")
  abstract List<String> getRoles();

  @SerializedName("metadata")
  abstract JsonObject getMetadata();

  @Override
  public String method() {
    return "user.update";
  }
}
