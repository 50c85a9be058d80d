/*
 * Sends a new message as "message.create" with a channel id, a message id, a parent id, tags, a
 * type string and a JsonObject payload.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.syvavia.ekosdk.EkoTags;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class CreateMessageRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    /**
     * data is a JsonObject, so this class does not fix the payload's shape and Gson writes the
     * tree as given.
     */
    @SerializedName("data")
    abstract JsonObject getData();

    @SerializedName("messageId")
    abstract String getMessageId();

    @SerializedName("parentId")
    abstract String getParentId();

    @SerializedName("tags")
    abstract EkoTags getTags();

    @SerializedName("type")
    abstract String getType();

    @Override
    public String method() {
        return "message.create";
    }
}
