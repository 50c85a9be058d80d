/*
 * Sends a channel id and a Gson JsonObject as the "channel.setMetadata" socket method.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelSetMetadataRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    /**
     * The metadata is a free-form JsonObject, so its keys and nesting are written as a tree rather
     * than mapped from typed fields.
     */
    @SerializedName("metadata")
    abstract JsonObject getMetadata();

    @Override
    public String method() {
        return "channel.setMetadata";
    }
}
