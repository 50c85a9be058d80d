/*
 * Sends a channel id and a mute period as the "channel.setMuted" socket method.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelSetMutedRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    /**
     * This is a primitive long, so it can never be null and always goes out as a JSON number.
     */
    @SerializedName("mutePeriod")
    abstract long getMutePeriod();

    @Override
    public String method() {
        return "channel.setMuted";
    }
}
