/*
 * Carries a single channel id for the "channel.startReading" socket method, while
 * ChannelStartReadingsRequest takes an array of ids instead.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelStartReadingRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    @Override
    public String method() {
        return "channel.startReading";
    }
}
