/*
 * Pairs a message id with a Gson JsonObject payload for the message.updateData socket call.
 * Nothing here constrains the payload's structure.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class MessageUpdateDataRequest implements SocketRequest {

    @SerializedName("data")
    abstract JsonObject getData();

    @SerializedName("messageId")
    abstract String getMessageId();

    @Override
    public String method() {
        return "message.updateData";
    }
}
