/*
 * Has the same channel id and user id list as ChannelBanUserRequest but is sent as
 * "channel.unbanUsers", so only method() separates the two.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelUnbanUserRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    @SerializedName("userIds")
    abstract List<String> getUserIds();

    @Override
    public String method() {
        return "channel.unbanUsers";
    }
}
