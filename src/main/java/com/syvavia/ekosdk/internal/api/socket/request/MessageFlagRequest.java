/*
 * Holds one message id for the message.flag socket call; MessageUnflagRequest has the same single
 * member.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class MessageFlagRequest implements SocketRequest {

    @SerializedName("messageId")
    abstract String getMessageId();

    @Override
    public String method() {
        return "message.flag";
    }
}
