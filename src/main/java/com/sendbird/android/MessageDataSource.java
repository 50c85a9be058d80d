package com.sendbird.android;

import com.sendbird.android.db.MessageDao;
import com.sendbird.android.log.Logger;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds per-channel lists of pending and failed messages in memory, next to the database.
 * updateMemoryCache and clearMemoryCache change the maps only while memoryCacheLock is held.
 */
class MessageDataSource extends BaseDataSource<MessageDao> {
    /**
     * Keyed by channel URL. Each list keeps messages in the order they were added.
     */
    public final HashMap<String, List<BaseMessage>> pendingMessages = new HashMap<>();
    public final HashMap<String, List<BaseMessage>> failedMessages = new HashMap<>();
    public final ConcurrentHashMap handlers = new ConcurrentHashMap<>();
    public final ReentrantLock memoryCacheLock = new ReentrantLock();

    /**
     * The instance is created the first time MessageCacheHolder is used, and Java class
     * initialization makes that creation thread-safe.
     */
    public static MessageDataSource getInstance() {
        return MessageCacheHolder.instance;
    }

    public abstract static class MessageCacheHolder {
        public static final MessageDataSource instance = new MessageDataSource();
    }

    public MessageDataSource() {
    }

    @Override
    public final MessageDao getDao() {
        return DB.DBHolder.instance.messageDao;
    }

    /**
     * Queues a database write, updates the memory cache and notifies handlers. Does nothing at all
     * when caching is disabled.
     */
    public final void upsert(final BaseMessage message) {
        Logger.d(">> MessageDataSource::upsert() messageId:[%s], requestId: [%s]", message.getMessageId(), message.getRequestId());

        if (SendBird.isCachingDisabled()) {
            return;
        }

        // A message with id 0 and no sender is neither stored nor notified.
        if (message.getMessageId() == 0 && message.getSender() == null) {
            return;
        }

        addDBJob(new MessageDataSource$3(message), null);

        List<BaseMessage> messages = Collections.singletonList(message);
        Logger.d(">> MessageDataSource:: messages size: %s", messages.size());
        // A single-element list always yields exactly one result.
        ArrayList<MessageUpsertResult> upsertResults = updateMemoryCache(messages);
        notifyUpsertResults(upsertResults);
        MessageUpsertResult upsertResult = upsertResults.get(0);
    }

    /**
     * Unlike upsert, there is no id-0 filter here: every message goes to the database job and the
     * memory cache.
     */
    public final void upsertAll(final ArrayList<BaseMessage> messages) {
        Logger.d(">> MessageDataSource:: messages size: %s", messages.size());
        Logger.d(">> MessageDataSource::upsertAll(), messages size: %s, notify: %s", messages.size(), true);


        if (SendBird.isCachingDisabled()) {
            Collections.emptyList();
            return;
        }

        addDBJob(new MessageDataSource$5(messages), true);

        notifyUpsertResults(updateMemoryCache(messages));
    }

    /**
     * Drops only the in-memory pending and failed lists for these channels. URLs with no entry are
     * ignored.
     */
    public final void clearMemoryCache(List<String> channelUrls) {
        Logger.d(">> MessageDataSource::clearMemoryCache(), channels: %s", channelUrls.size());

        memoryCacheLock.lock();
        try {
            for (String channelUrl : channelUrls) {
                pendingMessages.remove(channelUrl);
                failedMessages.remove(channelUrl);
            }
        } finally {
            memoryCacheLock.unlock();
        }
    }

    /**
     * The FAILED status and the cleared autoResendRegistered flag are set on the results of
     * BaseMessage.clone, not on the given instances.
     */
    public final void cacheFailedMessages(List<BaseMessage> messages) {
        Logger.d(">> messages size: %s", messages.size());
        ArrayList<BaseMessage> messagesWithFailedState = new ArrayList<>();
        for (BaseMessage message : messages) {
            BaseMessage messageWithFailedState = BaseMessage.clone(message);
            messageWithFailedState.sendingStatus = BaseMessage.SendingStatus.FAILED;
            messageWithFailedState.autoResendRegistered = false;
            messagesWithFailedState.add(messageWithFailedState);
        }

        // Uses addDBJobForced, unlike upsert and upsertAll.
        addDBJobForced(new MessageDataSource$21(messagesWithFailedState), true, false);

        notifyUpsertResults(updateMemoryCache(messagesWithFailedState));
    }

    /**
     * Holds the lock across the whole batch. Results come back in input order, one per message.
     */
    public final ArrayList<MessageUpsertResult> updateMemoryCache(List<? extends BaseMessage> messages) {
        Logger.d(">> MessageDataSource::updateMemoryCache messages size: %s", messages.size());
        memoryCacheLock.lock();
        try {
            ArrayList<MessageUpsertResult> upsertResults = new ArrayList<>();

            for (BaseMessage message : messages) {
                MessageUpsertResult upsertResult = getUpsertResult(message);
                upsertResults.add(upsertResult);
            }

            return upsertResults;
        } finally {
            memoryCacheLock.unlock();
        }
    }

    /**
     * The caller must hold memoryCacheLock. Any cached entry with the same request id is removed
     * first. The message is then re-added to the pending or failed list according to its status.
     * Any other status leaves it removed and not re-added.
     */
    public final MessageUpsertResult getUpsertResult(BaseMessage message) {
        MessageUpsertResult.UpsertType upsertType = MessageUpsertResult.UpsertType.NOTHING;
        BaseMessage previousMessage = removeByRequestId(message);

        // add message to cache (memory)
        if (message.getSendingStatus() == BaseMessage.SendingStatus.PENDING) {
            List<BaseMessage> value = pendingMessages.get(message.getChannelUrl());

            if (value == null) {
                value = new ArrayList<>();
                value.add(message);
                pendingMessages.put(message.getChannelUrl(), value);

            } else {
                value.add(message);
            }
        } else if (message.getSendingStatus() == BaseMessage.SendingStatus.FAILED) {
            List<BaseMessage> value = failedMessages.get(message.getChannelUrl());

            if (value == null) {
                value = new ArrayList<>();
                value.add(message);
                failedMessages.put(message.getChannelUrl(), value);

            } else {
                value.add(message);
            }
        }

        // Only these transitions produce a type: PENDING to FAILED or SUCCEEDED, FAILED to PENDING
        // or SUCCEEDED, and a new PENDING message. Everything else stays NOTHING, for example
        // PENDING replacing PENDING.
        if (previousMessage != null) {
            switch (previousMessage.getSendingStatus()) {
                case PENDING:
                    switch (message.getSendingStatus()) {
                        case FAILED:
                            upsertType = MessageUpsertResult.UpsertType.PENDING_TO_FAILED;
                            break;

                        case SUCCEEDED:
                            upsertType = MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED;
                            break;
                        default:
                            break;
                    }
                    break;

                case FAILED:
                    switch (message.getSendingStatus()) {
                        case PENDING:
                            upsertType = MessageUpsertResult.UpsertType.FAILED_TO_PENDING;
                            break;

                        case SUCCEEDED:
                            upsertType = MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED;
                            break;
                        default:
                            break;
                    }
                    break;
            }
        } else if (message.getSendingStatus() == BaseMessage.SendingStatus.PENDING) {
            upsertType = MessageUpsertResult.UpsertType.PENDING_CREATED;
        }

        return new MessageUpsertResult(previousMessage, message, upsertType);
    }

    /**
     * Handlers are notified through SendBird.runOnUIThread, not on the calling thread.
     */
    public final void notifyUpsertResults(final ArrayList<MessageUpsertResult> upsertResults) {
        Logger.d(">> MessageDataSource::notifyUpsertResults results size: %s", upsertResults.size());
        SendBird.runOnUIThread(new MessageDataSource$4(this, upsertResults));
    }

    /**
     * Removes at most one message. The failed list is searched only when the pending list has no
     * match. Returns null when neither list matches.
     */
    public final BaseMessage removeByRequestId(BaseMessage incomingMessage) {
        BaseMessage removedItem = null;

        // look in the pending messages first
        List<BaseMessage> messages = pendingMessages.get(incomingMessage.getChannelUrl());
        if (messages != null) {
            String requestId = incomingMessage.getRequestId();
            Iterator<BaseMessage> iterator = messages.iterator();
            while (iterator.hasNext()) {
                BaseMessage msg = iterator.next();
                // Calls equals on the cached message's request id, so that id must be non-null. A
                // null incoming id simply matches nothing.
                if (msg.getRequestId().equals(requestId)) {
                    removedItem = msg;
                    iterator.remove();
                    break;
                }
            }
        }

        if (removedItem != null) {
            return removedItem;
        }

        // then in the failed messages
        messages = failedMessages.get(incomingMessage.getChannelUrl());
        if (messages != null) {
            Iterator<BaseMessage> iterator = messages.iterator();
            String requestId = incomingMessage.getRequestId();
            while (iterator.hasNext()) {
                BaseMessage msg = iterator.next();
                if (msg.getRequestId().equals(requestId)) {
                    removedItem = msg;
                    iterator.remove();
                    break;
                }
            }
        }

        return removedItem;
    }
}
