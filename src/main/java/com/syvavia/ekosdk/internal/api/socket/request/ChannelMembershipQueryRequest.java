/*
 * Describes a membership query made of a channel id, a filter string and a nested options object
 * with limit, skip and token, each written under its annotated key.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public interface ChannelMembershipQueryRequest extends SocketRequest {
    @SerializedName("channelId")
    String getChannelId();

    @SerializedName("filter")
    String getFilter();

    @SerializedName("options")
    ChannelMembershipQueryOptions getOptions();

    /**
     * Unlike the class-based requests, method() has no body here, so the method name sent depends
     * on the implementing instance rather than on a fixed string.
     */
    @Override
    String method();

    @Value.Immutable
    interface ChannelMembershipQueryOptions {
        @SerializedName("limit")
        Integer getLimit();

        @SerializedName("skip")
        Integer getSkip();

        @SerializedName("token")
        String getToken();
    }

}
