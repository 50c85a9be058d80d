/*
 * Carries one channel id for the "channel.stopReading" socket method, using the same single field
 * as the start-reading request.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelStopReadingRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    @Override
    public String method() {
        return "channel.stopReading";
    }
}
