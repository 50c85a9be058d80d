/*
 * Sends a channel id and a list of user ids as the "channel.banUsers" socket method, so the whole
 * list travels in one request.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelBanUserRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    @SerializedName("userIds")
    abstract List<String> getUserIds();

    @Override
    public String method() {
        return "channel.banUsers";
    }
}
