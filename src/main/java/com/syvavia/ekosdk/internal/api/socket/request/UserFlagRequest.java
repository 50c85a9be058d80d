/*
 * Holds one user id for the user.flag socket call; UserUnflagRequest has the same single member.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class UserFlagRequest implements SocketRequest {

    @SerializedName("userId")
    abstract String getUserId();

    @Override
    public String method() {
        return "user.flag";
    }
}
