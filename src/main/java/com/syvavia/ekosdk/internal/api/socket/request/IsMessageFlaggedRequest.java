/*
 * Holds one message id for the socket call named message.isFlagByMe; method() is its only behavior
 * and returns that fixed name.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class IsMessageFlaggedRequest implements SocketRequest {

    @SerializedName("messageId")
    abstract String getMessageId();

    @Override
    public String method() {
        return "message.isFlagByMe";
    }
}
