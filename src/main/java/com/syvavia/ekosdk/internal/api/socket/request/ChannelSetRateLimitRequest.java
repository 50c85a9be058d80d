/*
 * Sends a channel id with three long values, rateLimit, rateLimitPeriod and rateLimitWindow, as
 * the "channel.setRateLimit" socket method.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelSetRateLimitRequest implements SocketRequest {
    @SerializedName("channelId")
    abstract String getChannelId();

    /**
     * All three limits are primitive longs, so none of them can be null and the Immutables builder
     * requires each one before build().
     */
    @SerializedName("rateLimit")
    abstract long getRateLimit();

    @SerializedName("rateLimitPeriod")
    abstract long getRateLimitPeriod();

    @SerializedName("rateLimitWindow")
    abstract long getRateLimitWindow();

    @Override
    public String method() {
        return "channel.setRateLimit";
    }
}
