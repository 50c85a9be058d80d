/*
 * Holds one user id for the socket call named user.isFlagByMe; method() only returns that fixed
 * name.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class IsUserFlaggedRequest implements SocketRequest {

    @SerializedName("userId")
    abstract String getUserId();

    @Override
    public String method() {
        return "user.isFlagByMe";
    }
}
