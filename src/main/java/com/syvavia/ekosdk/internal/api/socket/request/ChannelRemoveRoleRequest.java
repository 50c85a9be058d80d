/*
 * Has the same fields as the add-role request (channel id, role and user ids) but names the
 * "channel.removeRole" method, so only method() tells the two apart on the wire.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelRemoveRoleRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    @SerializedName("role")
    abstract String getRole();

    @SerializedName("userIds")
    abstract List<String> getUserIds();

    @Override
    public String method() {
        return "channel.removeRole";
    }
}
