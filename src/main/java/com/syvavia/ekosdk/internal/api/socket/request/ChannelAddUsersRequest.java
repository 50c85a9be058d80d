/*
 * Pairs a channel id with a list of user ids for the "channel.addUsers" socket method, and Gson
 * names each JSON field from its @SerializedName.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelAddUsersRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    @SerializedName("userIds")
    abstract List<String> getUserIds();

    @Override
    public String method() {
        return "channel.addUsers";
    }
}
