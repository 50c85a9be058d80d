/*
 * Sends several channel ids at once, as a String array under "channelIds", for the
 * "channel.startReadings" socket method.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelStartReadingsRequest implements SocketRequest {
    @SerializedName("channelIds")
    abstract String[] getChannelIds();

    @Override
    public String method() {
        return "channel.startReadings";
    }

}
