/*
 * Names a reaction and the item it targets for the reaction.add socket call. The target is given
 * as a reference id plus a reference type string.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class MessageAddReactionRequest implements SocketRequest {
    @SerializedName("reactionName")
    abstract String getReactionName();

    /**
     * The same three members as MessageRemoveReactionRequest.
     */
    @SerializedName("referenceId")
    abstract String getReferenceId();

    @SerializedName("referenceType")
    abstract String getReferenceType();


    @Override
    public String method() {
        return "reaction.add";
    }
}
