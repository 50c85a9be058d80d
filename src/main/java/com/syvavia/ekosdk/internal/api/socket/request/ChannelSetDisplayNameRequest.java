/*
 * Carries a channel id and a display name string for the "channel.setDisplayName" socket method,
 * and Gson writes both under the annotated JSON keys.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelSetDisplayNameRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    @SerializedName("displayName")
    abstract String getDisplayName();

    @Override
    public String method() {
        return "channel.setDisplayName";
    }
}
