/*
 * Keeps per-channel in-memory lists of pending and failed messages next to the local message
 * database, and reports how each write changes a message's sending state. Writes such as upsert,
 * upsertAll and cacheFailedMessages first queue a DBJob that performs the MessageDao call, then
 * run updateMemoryCache. Under memoryCacheLock, updateMemoryCache calls getUpsertResult for every
 * message, which removes any earlier copy with the same request id through removeByRequestId and
 * files the new one by status. The result list is posted to the UI thread, where
 * MessageDataSource$4 consults the registered handlers for results other than NOTHING.
 * MessageDataSource$2 fills the same two maps from the database.
 */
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
import util.LogMessageBuilder;

class MessageDataSource extends BaseDataSource<MessageDao> {
    /**
     * Channel URL to messages whose sending status is PENDING. A list is created with a channel's
     * first message and may later become empty; in the shown code only clearMemoryCache drops a
     * channel's entry.
     */
    public final HashMap<String, List<BaseMessage>> pendingMessages = new HashMap<>();
    /**
     * Channel URL to messages whose sending status is FAILED, kept under the same rules as
     * pendingMessages.
     */
    public final HashMap<String, List<BaseMessage>> failedMessages = new HashMap<>();
    public final ConcurrentHashMap handlers = new ConcurrentHashMap<>();
    /**
     * Guards both maps in clearMemoryCache and updateMemoryCache. getUpsertResult and
     * removeByRequestId do not lock, so their callers must already hold this lock.
     */
    public final ReentrantLock memoryCacheLock = new ReentrantLock();

    /**
     * The instance is created when MessageCacheHolder is first initialised, which the JVM does
     * once, on the first getInstance call.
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
     * Queues the database write through MessageDataSource$3, then updates the memory maps and
     * notifies handlers. The singleton list yields exactly one MessageUpsertResult.
     */
    public final void upsert(final BaseMessage message) {
        Logger.d(">> MessageDataSource::upsert() messageId:[%s], requestId: [%s]", message.getMessageId(), message.getRequestId());

        if (SendBird.isCachingDisabled()) {
            return;
        }

        // Only both conditions together stop the message. A message with id 0 but a sender passes,
        // as does one with id 42 and no sender.
        if (message.getMessageId() == 0 && message.getSender() == null) {
            return;
        }

        addDBJob(new MessageDataSource$3(message), null);

        List<BaseMessage> messages = Collections.singletonList(message);
        Logger.d(">> MessageDataSource:: messages size: %s", messages.size());
        ArrayList<MessageUpsertResult> upsertResults = updateMemoryCache(messages);
        notifyUpsertResults(upsertResults);
        MessageUpsertResult upsertResult = upsertResults.get(0);
    }

    /**
     * Unlike upsert, no per-message id or sender check is made. The whole batch goes to
     * MessageDao.upsertAll through MessageDataSource$5, then through updateMemoryCache in list
     * order, with one result per message.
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
     * Forgets pending and failed entries for the given channels in memory only. No DB job is
     * queued, so the stored rows stay in the database. An empty list changes nothing.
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
     * Works on BaseMessage.clone results, marking each copy FAILED with autoResendRegistered
     * cleared, then writes them with addDBJobForced and files them in failedMessages. There is no
     * isCachingDisabled check here. A copy whose request id matches a cached pending message gives
     * PENDING_TO_FAILED. One matching an already failed entry gives NOTHING, because FAILED to
     * FAILED has no case.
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

        addDBJobForced(new MessageDataSource$21(messagesWithFailedState), true, false);

        notifyUpsertResults(updateMemoryCache(messagesWithFailedState));
    }

    /**
     * Holds the lock for the whole batch, so the removals and insertions for all messages cannot
     * interleave with clearMemoryCache. Results keep input order, so results.get(i) belongs to
     * messages.get(i).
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
     * Mutates the plain HashMaps, so it must run with memoryCacheLock held. Through this path a
     * request id sits in at most one map, because the old copy is removed before the new one is
     * filed. SUCCEEDED and any other non-PENDING, non-FAILED status are not stored at all.
     */
    public final MessageUpsertResult getUpsertResult(BaseMessage message) {
        MessageUpsertResult.UpsertType upsertType = MessageUpsertResult.UpsertType.NOTHING;
        // The removal has to come before the insertion. Otherwise the search could find and remove
        // the new entry itself, for example when PENDING replaces PENDING.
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

        // For example, a cached PENDING copy replaced by a SUCCEEDED message gives
        // PENDING_TO_SUCCEEDED and nothing is re-added. PENDING replaced by PENDING, FAILED by
        // FAILED, or any other previous status all give NOTHING.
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
     * Returns before any handler runs, and the same list object is handed to the runnable that
     * later reads it on the UI thread.
     */
    public final void notifyUpsertResults(final ArrayList<MessageUpsertResult> upsertResults) {
        Logger.d(">> MessageDataSource::notifyUpsertResults results size: %s", upsertResults.size());
        SendBird.runOnUIThread(new MessageDataSource$4(this, upsertResults));
    }

    /**
     * Searches the channel's pending list, then its failed list. It removes and returns the first
     * entry whose request id equals the incoming one, or returns null when neither list matches.
     * Pending wins, so a request id present in both lists loses only its pending entry.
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

/**
 * Empties the message table through MessageDao.clear and reports true. The in-memory maps are left
 * untouched.
 */
class MessageDataSource$1 implements BaseDataSource.DBJob<MessageDao, Boolean> {
    public MessageDataSource$1() {
    }

    @Override
    public Boolean call(MessageDao dao) {
        dao.clear();
        return true;
    }
}

/**
 * Deletes one stored message by its id and returns the Integer given by MessageDao.delete.
 */
class MessageDataSource$11 implements BaseDataSource.DBJob<MessageDao, Integer> {
    public final long messageId;

    public MessageDataSource$11(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public Integer call(MessageDao dao) {
        return dao.delete(this.messageId);
    }
}

/**
 * Deletes the channel's stored messages before the given timestamp through
 * MessageDao.deleteAllBefore.
 */
class MessageDataSource$12 implements BaseDataSource.DBJob<MessageDao, Integer> {
    public final String channelUrl;
    public final long timestamp;

    public MessageDataSource$12(String channelUrl, long timestamp) {
        this.channelUrl = channelUrl;
        this.timestamp = timestamp;
    }

    @Override
    public Integer call(MessageDao dao) {
        return dao.deleteAllBefore(this.channelUrl, this.timestamp);
    }
}

/**
 * Wraps the single message in a one-element list because deleteLocalMessages takes a list.
 */
class MessageDataSource$18 implements BaseDataSource.DBJob<MessageDao, List<Boolean>> {
    public final BaseMessage message;

    public MessageDataSource$18(BaseMessage message) {
        this.message = message;
    }

    @Override
    public List<Boolean> call(MessageDao dao) {
        return dao.deleteLocalMessages(Collections.singletonList(this.message));
    }
}

class MessageDataSource$19 implements Runnable {
    public final MessageDataSource dataSource;

    public MessageDataSource$19(MessageDataSource dataSource, BaseMessage message) {
        this.dataSource = dataSource;
    }

    @Override
    public void run() {
        Iterator iterator = dataSource.handlers.values().iterator();
        if (iterator.hasNext()) {
            LogMessageBuilder.consume(iterator.next());
            // a registered handler always ends in a NullPointerException here
            throw null;
        }
    }
}

/**
 * Rebuilds the memory maps from the database. Pending messages come from
 * deleteInvalidAndLoadAllPendingMessages and failed ones from loadAllFailedMessages, grouped by
 * channel URL. It appends to existing lists without checking request ids, so each run adds another
 * copy of every loaded message.
 */
class MessageDataSource$2 implements BaseDataSource.DBJob<MessageDao, Void> {
    public final MessageDataSource dataSource;

    public MessageDataSource$2(MessageDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Void call(MessageDao dao) {
        for (BaseMessage message : dao.deleteInvalidAndLoadAllPendingMessages()) {
            List<BaseMessage> value = dataSource.pendingMessages.get(message.getChannelUrl());
            if (value == null) {
                value = new ArrayList();
                value.add(message);
                dataSource.pendingMessages.put(message.getChannelUrl(), value);
            } else {
                value.add(message);
            }
        }
        for (BaseMessage message2 : dao.loadAllFailedMessages()) {
            List<BaseMessage> value2 = dataSource.failedMessages.get(message2.getChannelUrl());
            if (value2 == null) {
                value2 = new ArrayList<>();
                value2.add(message2);
                dataSource.failedMessages.put(message2.getChannelUrl(), value2);
            } else {
                value2.add(message2);
            }
        }
        Logger.d("load all local messages finished()");
        return null;
    }
}

/**
 * Stores the FAILED copies built by cacheFailedMessages through MessageDao.upsertAll.
 */
class MessageDataSource$21 implements BaseDataSource.DBJob<MessageDao, Boolean> {
    public final List messagesWithFailedState;

    public MessageDataSource$21(ArrayList messagesWithFailedState) {
        this.messagesWithFailedState = messagesWithFailedState;
    }

    @Override
    public Boolean call(MessageDao dao) {
        return dao.upsertAll(this.messagesWithFailedState);
    }
}

/**
 * Returns the count MessageDao.getCountInChunk reports for the channel.
 */
class MessageDataSource$23 implements BaseDataSource.DBJob<MessageDao, Integer> {
    public final GroupChannel channel;

    public MessageDataSource$23(GroupChannel channel) {
        this.channel = channel;
    }

    @Override
    public Integer call(MessageDao messageDao) {
        return messageDao.getCountInChunk(this.channel);
    }
}

/**
 * Returns the Long from MessageDao.upsert for the single message queued by upsert.
 */
class MessageDataSource$3 implements BaseDataSource.DBJob<MessageDao, Long> {
    public final BaseMessage message;

    public MessageDataSource$3(BaseMessage message) {
        this.message = message;
    }

    @Override
    public Long call(MessageDao dao) {
        return dao.upsert(this.message);
    }
}

/**
 * Runs on the UI thread through notifyUpsertResults. It walks results in list order and looks at
 * handlers only for results whose type is not NOTHING.
 */
class MessageDataSource$4 implements Runnable {
    public final MessageDataSource dataSource;
    public final List upsertResults;

    public MessageDataSource$4(MessageDataSource dataSource, ArrayList upsertResults) {
        this.dataSource = dataSource;
        this.upsertResults = upsertResults;
    }

    @Override
    public void run() {
        Logger.d("handlers: %s", dataSource.handlers.values().size());
        for (int i = 0; i < upsertResults.size(); i++) {
            if (((MessageUpsertResult) this.upsertResults.get(i)).getType() != MessageUpsertResult.UpsertType.NOTHING) {
                Iterator iterator = dataSource.handlers.values().iterator();
                if (iterator.hasNext()) {
                    LogMessageBuilder.consume(iterator.next());
                    // a registered handler always ends in a NullPointerException here
                    throw null;
                }
            }
        }
    }
}

/**
 * Stores the upsertAll batch through MessageDao.upsertAll.
 */
class MessageDataSource$5 implements BaseDataSource.DBJob<MessageDao, Boolean> {
    public final List messages;

    public MessageDataSource$5(ArrayList messages) {
        this.messages = messages;
    }

    @Override
    public Boolean call(MessageDao dao) {
        return dao.upsertAll(this.messages);
    }
}

/**
 * Performs a read-modify-write for a reaction: it loads the stored message with the event's id and
 * applies the event. It writes the message back and returns it only when the message exists and
 * applyReactionEvent reports true; otherwise it returns null and writes nothing.
 */
class MessageDataSource$6 implements BaseDataSource.DBJob<MessageDao, BaseMessage> {
    public final ReactionEvent reactionEvent;

    public MessageDataSource$6(ReactionEvent reactionEvent) {
        this.reactionEvent = reactionEvent;
    }

    @Override
    public BaseMessage call(MessageDao dao) {
        BaseMessage targetMessage = dao.get(this.reactionEvent.getMessageId());
        BaseMessage baseMessage = null;
        // This condition is the same as targetMessage != null && applied. Short-circuiting means
        // applyReactionEvent is never called for a missing message.
        if (!(targetMessage == null || !targetMessage.applyReactionEvent(this.reactionEvent))) {
            dao.upsert(targetMessage);
            baseMessage = targetMessage;
        }
        return baseMessage;
    }
}

/**
 * Follows the same read-modify-write as MessageDataSource$6, keyed by the event's target message
 * id and applied with applyThreadInfoUpdateEvent.
 */
class MessageDataSource$7 implements BaseDataSource.DBJob<MessageDao, BaseMessage> {
    public final ThreadInfoUpdateEvent threadInfoUpdateEvent;

    public MessageDataSource$7(ThreadInfoUpdateEvent threadInfoUpdateEvent) {
        this.threadInfoUpdateEvent = threadInfoUpdateEvent;
    }

    @Override
    public BaseMessage call(MessageDao dao) {
        BaseMessage targetMessage = dao.get(this.threadInfoUpdateEvent.getTargetMessageId());
        BaseMessage baseMessage = null;
        if (!(targetMessage == null || !targetMessage.applyThreadInfoUpdateEvent(this.threadInfoUpdateEvent))) {
            dao.upsert(targetMessage);
            baseMessage = targetMessage;
        }
        return baseMessage;
    }
}

/**
 * Deletes every stored message of one channel through the String overload of deleteAll.
 */
class MessageDataSource$8 implements BaseDataSource.DBJob<MessageDao, Integer> {
    public final String channelUrl;

    public MessageDataSource$8(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    @Override
    public Integer call(MessageDao dao) {
        return dao.deleteAll(this.channelUrl);
    }
}

/**
 * Deletes the listed messages through the List overload of deleteAll.
 */
class MessageDataSource$9 implements BaseDataSource.DBJob<MessageDao, Integer> {
    public final List messages;

    public MessageDataSource$9(ArrayList messages) {
        this.messages = messages;
    }

    @Override
    public Integer call(MessageDao dao) {
        return dao.deleteAll(this.messages);
    }
}
