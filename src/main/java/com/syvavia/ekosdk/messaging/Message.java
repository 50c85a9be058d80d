/*
 * Describes an outgoing chat message and sends it: subclasses supply the data type and JSON
 * payload, and send() builds a local message record, stores it as a preview, marks it SYNCING,
 * then issues a create-message RPC over the socket with the same message id. If a step fails, the
 * stored record is marked FAILED. The chain runs on the IO scheduler once subscribed.
 */
package com.syvavia.ekosdk.messaging;

import com.syvavia.ekosdk.EkoMessage;
import com.syvavia.ekosdk.EkoTags;
import com.syvavia.ekosdk.internal.EkoMessageWithReactionAndFlag;
import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableCreateMessageRequest;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.messaging.data.DataType;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

@SuppressWarnings("CheckReturnValue")
public abstract class Message {

    private final String channelId;
    private final EkoTags tags;
    private final String parentId;

    Message(String channelId, EkoTags tags, String parentId) {
        this.channelId = channelId;
        this.tags = tags;
        this.parentId = parentId;
    }

    abstract DataType getDataType();

    String getChannelId() {
        return channelId;
    }

    EkoTags getTags() {
        // A missing tag set becomes a fresh empty EkoTags, so the stored record and the RPC
        // request never get null tags.
        return tags != null ? tags : new EkoTags();
    }

    String getParentId() {
        return parentId;
    }

    abstract JsonObject getData();

    public Completable send() {
        // Built eagerly at send() time, not on subscription, so the preview and the RPC request
        // share one message id; getData() is called again for the request.
        final EkoMessageWithReactionAndFlag message = EkoMessageCreator.createMessage(getChannelId(), getParentId(), getDataType(), getData(), getTags());
        final EkoMessageDao dao = UserDatabase.get().messageDao();
        return Single
                .fromCallable(() -> {
                    EkoMessageCreator.insertLocalPreviewMessage(message);

                    // The preview row is inserted first, then rewritten as SYNCING, so it exists
                    // before the network call starts.
                    message.setSyncState(EkoMessage.SyncState.SYNCING);
                    dao.update(message);

                    return message;
                })
                .flatMap(__ -> EkoSocket.rpc(ImmutableCreateMessageRequest.builder()
                        .messageId(message.getMessageId())
                        .channelId(getChannelId())
                        .parentId(getParentId())
                        .type(getDataType().getType())
                        .data(getData())
                        .tags(getTags())
                        .build()
                ))
                .doOnError(error -> {
                    // Errors from the database steps or the RPC both land here; the row is marked
                    // FAILED and the error still reaches the subscriber.
                    message.setSyncState(EkoMessage.SyncState.FAILED);

                    dao.update(message);
                })
                .subscribeOn(Schedulers.io())
                .ignoreElement();
    }
}
