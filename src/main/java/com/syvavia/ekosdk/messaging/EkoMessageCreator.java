package com.syvavia.ekosdk.messaging;

import android.net.Uri;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.EkoMessage;
import com.syvavia.ekosdk.EkoTags;
import com.syvavia.ekosdk.internal.EkoMessageWithReactionAndFlag;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.messaging.data.DataType;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;

/**
 * this creator creates properly preconfigured instance of message for sending using one of the supported message types
 */
public class EkoMessageCreator {

    private final String channelId;

    /**
     * initialize message creator with the target {@code channelId}
     *
     * @param channelId id of the target channel
     */
    public EkoMessageCreator(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Builds an in-memory message only and stores nothing. The user id and createdAt are read when
     * this runs, so they reflect call time rather than upload time.
     */
    static EkoMessageWithReactionAndFlag createMessage(String channelId, String parentId, DataType dataType, JsonObject data, EkoTags tags) {
        EkoMessageWithReactionAndFlag ekoMessage = new EkoMessageWithReactionAndFlag();
        ekoMessage.setChannelId(channelId);
        ekoMessage.setUserId(EkoClient.getUserId());
        ekoMessage.setParentId(parentId);
        ekoMessage.setCreatedAt(new DateTime());
        ekoMessage.setType(dataType.getType());
        ekoMessage.setData(data);
        ekoMessage.setTags(tags);
        return ekoMessage;
    }

    /**
     * Sync state and channel segment must be set before insert, because the DAO stores the object
     * as it is at that moment. The segment is the highest one the DAO reports for this channel.
     */
    static void insertLocalPreviewMessage(EkoMessage ekoMessage) {
        ekoMessage.setSyncState(EkoMessage.SyncState.CREATED);
        EkoMessageDao dao = UserDatabase.get().messageDao();
        ekoMessage.setChannelSegment(dao.getHighestChannelSegment(ekoMessage.getChannelId()));
        dao.insert(ekoMessage);
    }

    /**
     * create a text message builder targeting {@link #channelId} with {@code body}
     *
     * @param body body text
     * @return a message builder targeting {@link #channelId} with {@code body}
     */
    public TextMessage.Builder text(String body) {
        // channelId() is package-private, so public code can only get a builder bound to a channel
        // through these factory methods.
        return new TextMessage.Builder().channelId(channelId).text(body);
    }

    /**
     * create a file message builder targeting {@link #channelId} with {@code uri}
     *
     * @param uri file {@link Uri}
     * @return a file message builder targeting {@link #channelId} with {@code uri}
     */
    public FileMessage.Builder file(Uri uri) {
        return new FileMessage.Builder().channelId(channelId).uri(uri);
    }

    /**
     * create an image message builder targeting {@link #channelId} with {@code uri}
     *
     * @param uri image file {@link Uri}
     * @return an image message builder targeting {@link #channelId} with {@code uri}
     */
    public ImageMessage.Builder image(Uri uri) {
        return new ImageMessage.Builder().channelId(channelId).uri(uri);
    }

    /**
     * create a custom message builder targeting {@link #channelId} with {@code data}
     *
     * @param data message body as {@link JsonObject}
     * @return a custom message builder targeting {@link #channelId} with {@code data}
     */
    public CustomMessage.Builder custom(JsonObject data) {
        // data() cannot be called from outside this package, so the body passed here is the only
        // way to set it.
        return new CustomMessage.Builder().channelId(channelId).data(data);
    }

}
