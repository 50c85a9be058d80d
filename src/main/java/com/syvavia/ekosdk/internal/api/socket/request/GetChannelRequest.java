/*
 * Asks for one or more channels by id in a single "channel.get" call, with the ids written as a
 * JSON list under "channelIds".
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class GetChannelRequest implements SocketRequest {
    @SerializedName("channelIds")
    abstract List<String> getChannelIds();

    @Override
    public String method() {
        return "channel.get";
    }
}
