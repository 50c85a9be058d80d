/*
 * Holds a channel id, a role and a list of user ids, which Gson writes under the annotated keys
 * for the "channel.addRole" socket method.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelAddRoleRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    @SerializedName("role")
    abstract String getRole();

    /**
     * The ImmutableChannelAddRoleRequest builder requires channelId and role before build(), but
     * userIds may stay empty.
     */
    @SerializedName("userIds")
    abstract List<String> getUserIds();

    @Override
    public String method() {
        return "channel.addRole";
    }
}
