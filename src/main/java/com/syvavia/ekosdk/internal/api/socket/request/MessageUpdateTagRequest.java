/*
 * Pairs a message id with an EkoTags value for the message.updateTag socket call. How those tags
 * are encoded is left to EkoTags.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.syvavia.ekosdk.EkoTags;
import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class MessageUpdateTagRequest implements SocketRequest {

    @SerializedName("messageId")
    abstract String getMessageId();

    @SerializedName("tags")
    abstract EkoTags getTags();

    @Override
    public String method() {
        return "message.updateTag";
    }
}
