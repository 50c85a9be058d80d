/*
 * Has the same channel id and user id list as the add-users request but is sent as
 * "channel.removeUsers", so method() alone decides which name goes out.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelRemoveUsersRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    @SerializedName("userIds")
    abstract List<String> getUserIds();

    @Override
    public String method() {
        return "channel.removeUsers";
    }
}
