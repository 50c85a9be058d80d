/*
 * Sends a single String under "since" for the "channel.getInactiveChannelIds" socket method, and
 * the value stays text that is never parsed here.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class GetInactiveChannelIdsRequest implements SocketRequest {

    @SerializedName("since")
    abstract String getSince();

    @Override
    public String method() {
        return "channel.getInactiveChannelIds";
    }

}
