/*
 * Base for objects bound to one message id. delete sends a delete request for that id by socket
 * RPC and reports only completion or error.
 */
package com.syvavia.ekosdk;

import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableMessageDeleteRequest;

import io.reactivex.Completable;

abstract class EkoMessageEditor {
    protected final String messageId;

    EkoMessageEditor(String messageId) {
        this.messageId = messageId;
    }

    public Completable delete() {
        ImmutableMessageDeleteRequest request = ImmutableMessageDeleteRequest.builder()
                .messageId(messageId)
                .build();
        return EkoSocket.rpc(request)
                .toCompletable();
    }
}
