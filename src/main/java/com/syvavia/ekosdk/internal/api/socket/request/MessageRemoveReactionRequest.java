/*
 * Names a reaction and its target, given by reference id and type, for the reaction.remove socket
 * call, mirroring MessageAddReactionRequest.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class MessageRemoveReactionRequest implements SocketRequest {

    @SerializedName("reactionName")
    abstract String getReactionName();

    @SerializedName("referenceId")
    abstract String getReferenceId();

    @SerializedName("referenceType")
    abstract String getReferenceType();

    @Override
    public String method() {
        return "reaction.remove";
    }
}
