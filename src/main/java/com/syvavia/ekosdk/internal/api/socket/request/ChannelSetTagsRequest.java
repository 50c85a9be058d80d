/*
 * Sends a channel id and an EkoTags value, written under "tags", as the "channel.setTags" socket
 * method.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.syvavia.ekosdk.EkoTags;
import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelSetTagsRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    @SerializedName("tags")
    abstract EkoTags getTags();

    @Override
    public String method() {
        return "channel.setTags";
    }
}
