/*
 * Holds one message id for the message.unflag socket call; method() only returns that fixed name.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class MessageUnflagRequest implements SocketRequest {

    @SerializedName("messageId")
    abstract String getMessageId();

    @Override
    public String method() {
        return "message.unflag";
    }
}
