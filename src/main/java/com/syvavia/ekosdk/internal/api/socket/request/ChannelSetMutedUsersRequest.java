/*
 * Sends a channel id, one mutePeriod and a list of user ids for "channel.setMutedUsers", so the
 * single period value travels alongside the whole userIds list.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelSetMutedUsersRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    @SerializedName("mutePeriod")
    abstract long getMutePeriod();

    @SerializedName("userIds")
    abstract List<String> getUserIds();

    @Override
    public String method() {
        return "channel.setMutedUsers";
    }
}
