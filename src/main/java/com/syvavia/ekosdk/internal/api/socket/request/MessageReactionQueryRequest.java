/*
 * Asks the reaction.query socket call for reactions on one item, identified by a reference id and
 * type, together with a required options value.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class MessageReactionQueryRequest implements SocketRequest {

    @SerializedName("options")
    abstract MessageReactionQueryOptions getOptions();

    @SerializedName("referenceId")
    abstract String getReferenceId();

    @SerializedName("referenceType")
    abstract String getReferenceType();

    @Override
    public String method() {
        return "reaction.query";
    }

    @Value.Immutable
    public interface MessageReactionQueryOptions {
        @SerializedName("limit")
        Integer getLimit();

        @SerializedName("reactionName")
        String getReactionName();

        @SerializedName("skip")
        Integer getSkip();

        @SerializedName("token")
        String getToken();
    }
}
