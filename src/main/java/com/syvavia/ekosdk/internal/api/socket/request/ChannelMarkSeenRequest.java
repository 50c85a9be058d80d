/*
 * Sends a channel id and a segment number as the "channel.markSeen" socket method.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelMarkSeenRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    /**
     * This is a boxed Integer rather than an int, so the attribute is an object reference that
     * Gson writes as a JSON number.
     */
    @SerializedName("readToSegment")
    abstract Integer getReadToSegment();

    @Override
    public String method() {
        return "channel.markSeen";
    }
}
