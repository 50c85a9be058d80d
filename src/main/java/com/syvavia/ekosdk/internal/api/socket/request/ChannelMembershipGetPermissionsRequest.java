/*
 * Carries only a channel id, which Gson writes under "channelId", for the "channel.getPermissions"
 * socket method.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelMembershipGetPermissionsRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    @Override
    public String method() {
        return "channel.getPermissions";
    }
}
