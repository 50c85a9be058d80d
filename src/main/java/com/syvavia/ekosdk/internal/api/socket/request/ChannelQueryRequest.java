/*
 * Builds the "channel.query" request from two tag lists, a filter string, an array of channel
 * types and paging options that nest under "options".
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public abstract class ChannelQueryRequest implements SocketRequest {

    @SerializedName("excludeTags")
    abstract List<String> getExcludeTags();

    @SerializedName("filter")
    abstract String getFilter();

    @SerializedName("options")
    abstract ChannelQueryOptions getOptions();

    @SerializedName("tags")
    abstract List<String> getTags();

    /**
     * types is a plain array rather than a List, and Gson still writes it as a JSON array of
     * strings.
     */
    @SerializedName("types")
    abstract String[] getTypes();

    /**
     * The options become a nested JSON object in which limit and skip are boxed Integers and token
     * is a String.
     */
    @Value.Immutable
    public interface ChannelQueryOptions {
        @SerializedName("limit")
        Integer getLimit();

        @SerializedName("skip")
        Integer getSkip();

        @SerializedName("token")
        String getToken();
    }

    @Override
    public String method() {
        return "channel.query";
    }
}
