/*
 * Carries just one user id, and no channel id, for the "channel.createConversation" socket method.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class CreateConversationRequest implements SocketRequest {
    @SerializedName("userId")
    abstract String getUserId();

    @Override
    public String method() {
        return "channel.createConversation";
    }
}
