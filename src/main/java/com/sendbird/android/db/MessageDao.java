/*
 * Declares a store for messages that are written singly or in bulk, read by a long key, cleared,
 * and deleted by message id, channel URL or creation time.
 */
package com.sendbird.android.db;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;

import java.util.List;

public interface MessageDao {
    void clear();

    long upsert(final BaseMessage message);

    boolean upsertAll(final List<? extends BaseMessage> messages);

    BaseMessage get(final long key);

    List<BaseMessage> deleteInvalidAndLoadAllPendingMessages();

    List<BaseMessage> loadAllFailedMessages();

    /**
     * Returns a list of Booleans for the given messages, unlike the other deletes here, which
     * return an int.
     */
    List<Boolean> deleteLocalMessages(final List<BaseMessage> invalidMessages);

    int getCountInChunk(GroupChannel groupChannel);

    int delete(long messageId);

    int deleteAll(String channelUrl);

    int deleteAll(List<String> channelUrls);

    int deleteAllBefore(String channelUrl, long createdAt);
}
