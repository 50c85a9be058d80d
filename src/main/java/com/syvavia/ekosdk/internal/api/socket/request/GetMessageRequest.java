/*
 * Asks for messages by id, sending a list of message ids under "messageIds" as the "message.get"
 * socket method.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class GetMessageRequest implements SocketRequest {
    @SerializedName("messageIds")
    abstract List<String> getMessageIds();

    @Override
    public String method() {
        return "message.get";
    }
}
