/*
 * Sends the fields for "channel.create", which are a channel id, a display name, an EkoTags value
 * and a type string.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.syvavia.ekosdk.EkoTags;
import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class CreateChannelRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    @SerializedName("displayName")
    abstract String getDisplayName();

    @SerializedName("tags")
    abstract EkoTags getTags();

    /**
     * type is a single String here, whereas ChannelQueryRequest carries an array of types.
     */
    @SerializedName("type")
    abstract String getType();

    @Override
    public String method() {
        return "channel.create";
    }
}
