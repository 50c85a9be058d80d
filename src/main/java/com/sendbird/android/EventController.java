/*
 * Turns commands pushed by the server into updates of cached channels and messages, then into
 * Runnables that notify every registered ChannelHandler. EventController$1.call() refreshes unread
 * totals when a payload carries them and throws a SendBirdException for an EROR command. It then
 * resolves the command's channel and either handles commands that carry a request id itself or
 * hands the command to processMessage2. processMessage2 switches on the command type and passes
 * channel system events to processChannelEvent. Each branch changes channel objects and writes
 * them through ChannelDataSource or MessageDataSource before it returns. The Runnable it returns
 * is run later by onResultForUiThread, and a null Runnable means nothing is delivered.
 */
package com.sendbird.android;

import android.text.TextUtils;
import com.sendbird.android.SendBird.ChannelHandler;
import com.sendbird.android.handlers.OnResultHandler;
import com.sendbird.android.log.Logger;
import com.sendbird.android.shadow.com.google.gson.JsonArray;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.utils.ConcatIteratorKt;
import com.sendbird.android.websocket.UnReadMessageCount;
import helper.LogMessageBuilder;
import j$.util.concurrent.ConcurrentHashMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>Handles the events received from the server: updates the cached channel and message data
 * and notifies the registered channel handlers.</p>
 */
class EventController {
    /**
     * Lazy holder: the JVM creates instance once, on the first access to MsgCtlrHolder, and class
     * initialisation makes that single construction thread-safe without any explicit locking in
     * getInstance.
     */
    public static abstract class MsgCtlrHolder {
        public static final EventController instance = new EventController();
    }

    public static EventController getInstance() {
        return MsgCtlrHolder.instance;
    }

    /**
     * Clears local state for a channel the current user no longer belongs to: its message sync
     * state and its stored channel record, keyed by URL. The isPublic flag is passed through to
     * the delete. processChannelEvent calls this instead of persisting when the current user is
     * banned, leaves, or declines an invitation, so the channel is not written back afterwards.
     */
    public static void removeChannelCache(GroupChannel channel) {
        Logger.d("removeChannelCache. channelUrl: %s, public: %s, cachingSupported: %s, myState: %s", channel.getUrl(), channel.isPublic(), channel.isCachingSupported(), channel.getMyMemberState());

        MessageSyncManager.instance.delete(channel.getUrl());
        ChannelDataSource.getInstance().deleteChannel(channel.getUrl(), channel.isPublic());
    }


    /**
     * Built in the constructor from an executor created with the label "ec-ep". Nothing else in
     * this class submits work to it.
     */
    public final TaskQueue taskQueue;
    /**
     * getChannelHandlers iterates this map's values together with groupChannelCache's values, so
     * whatever is stored here is treated as a ChannelHandler and gets every callback.
     */
    public final ConcurrentHashMap openChannelCache;
    /**
     * Despite its name, getChannelHandlers reads the values of this map as ChannelHandler
     * instances. These are the handlers, not channels, that each delivered Runnable calls.
     */
    public final ConcurrentHashMap groupChannelCache;
    /**
     * The Runnables built for commands that carry a request id inspect this map's values at
     * delivery time.
     */
    public final ConcurrentHashMap pendingRequests;
    /**
     * Updated in EventController$1.call() from any payload that holds an "unread_cnt" field. The
     * UI is notified only when that update returns true.
     */
    public final UnReadMessageCount unreadCountStore;

    public EventController() {
        // The maps start empty, so until handlers are added every Runnable built below loops over
        // nothing and delivers no callbacks.
        taskQueue = new TaskQueue(CancelableExecutorService.Companion.newSingleThreadExecutor("ec-ep"));
        openChannelCache = new ConcurrentHashMap<>();
        groupChannelCache = new ConcurrentHashMap<>();
        pendingRequests = new ConcurrentHashMap<>();
        unreadCountStore = new UnReadMessageCount();
    }

    /**
     * Every Runnable calls this at delivery time, not when it is built. A handler added or removed
     * between processing and delivery is therefore seen as it stands at delivery. The two value
     * views are combined by concatIterators into one iterable.
     */
    public final Iterable<ChannelHandler> getChannelHandlers() {
        return ConcatIteratorKt.concatIterators(
                groupChannelCache.values(),
                openChannelCache.values()
        );
    }

    /**
     * Static entry for commands without a request id. The controller is passed in so the returned
     * Runnables can look up handlers when they run. cacheExisted tells whether the channel URL was
     * already in ChannelDataSource.channelMap before call() fetched it. The method returns null
     * when events may not be processed, when a needed message or channel is missing, or when the
     * command needs no callback.
     */
    public static Runnable processMessage2(final EventController controller, final Command command, final BaseChannel channel /* null for some environment */, final boolean cacheExisted) {
        Logger.d("processMessage() => " + command.getRequestId() + ":" + command.getType() + ":" + command.getPayload());

        // When the SDK is not allowed to process events, the command is only logged. No cache is
        // touched and no callback is produced.
        if (!SendBird.canProcessEvents()) {
            Logger.d("[ignored] messageReceived() => " + command.getRequestId() + ":" + command.getType() + ":" + command.getPayload());
            return null;
        }

        // Filled per case from SendBird.getCurrentUser(), which can be null, and several branches
        // check for that.
        User currentUser;
        Runnable returnRunnable = null;

        CommandType type = command.getType();
        switch (type) {
            // These types are recognised but deliberately do nothing here, so returnRunnable stays
            // null and call() delivers nothing for them.
            case JOIN:
            case LEAV:
            case MTIO:
            case TPST:
            case TPEN:
                break;

            // New-message commands of all four kinds share one path. Whether it is a group or open
            // path depends on the parsed message, not on the command type.
            case MESG:
            case FILE:
            case BRDM:
            case ADMM: {
                final BaseMessage message = BaseMessage.fromCommand(command);
                // channel is null when call() saw an empty URL or a command flagged as deleted. A
                // message that cannot be parsed from the payload is also dropped at this point.
                if (message == null || channel == null) {
                    Logger.d("-- return msg is null");
                    return null;
                }

                currentUser = SendBird.getCurrentUser();
                // A message the current user sent carries a fresh sender snapshot. Copying it into
                // the current user keeps the local profile in step with the server.
                if (BaseMessage.belongsTo(message, currentUser)) {
                    currentUser.updateFrom(message.sender);
                }

                Logger.d("__ cacheExisted = %s", cacheExisted);

                // The cast relies on the message and the resolved channel agreeing on the channel
                // type.
                if (message.isGroupChannel()) {
                    final GroupChannel groupChannel = (GroupChannel) channel;

                    Logger.d(">> processIncomingMessage() msg=[%s], withoutCache=%s", message, cacheExisted == false);
                    // An AtomicBoolean holds the flag because the anonymous Runnable below must
                    // capture a final reference. The flag also takes the compareAndSet at the
                    // forceUpdateLastMessage step.
                    final AtomicBoolean callChannelChanged = new AtomicBoolean();

                    // When the channel was just fetched, the fetched object already reflects the
                    // server. Only an ephemeral channel has its last message and counters bumped
                    // locally. A message counts when it is not silent or when the current user
                    // sent it.
                    if (cacheExisted == false) {
                        callChannelChanged.set(!(message.isSilent()) || BaseMessage.belongsTo(message, SendBird.getCurrentUser()));

                        if (groupChannel.isEphemeral() && callChannelChanged.get() == true) {
                            groupChannel.updateLastMessage(message);
                            // Own messages never raise the unread count. A mention raises the
                            // mention count even for an own message if mentionsCurrentUser reports
                            // true.
                            if (BaseMessage.belongsTo(message, SendBird.getCurrentUser()) == false) {
                                groupChannel.setUnreadMessageCount(groupChannel.getUnreadMessageCount() + 1);
                            }
                            if (message.mentionsCurrentUser()) {
                                groupChannel.setUnreadMentionCount(groupChannel.getUnreadMentionCount() + 1);
                            }
                        }
                    } else {
                        // Any new message in a cached channel unhides it locally. The channel
                        // counts as changed only for a visible or own message that is also new
                        // enough. Example: last message createdAt 1000 and hasNewMessage false,
                        // incoming createdAt 900 gives no change. Incoming createdAt 1200 replaces
                        // the last message and, if someone else sent it, adds one unread.
                        groupChannel.setHiddenState(GroupChannel.HiddenState.UNHIDDEN);
                        callChannelChanged.set((!(message.isSilent()) || BaseMessage.belongsTo(message, SendBird.getCurrentUser())) &&
                                (groupChannel.hasNewMessage ||
                                        groupChannel.getLastMessage() == null ||
                                        groupChannel.getLastMessage().getCreatedAt() < message.getCreatedAt()));

                        Logger.d("__ msg.isSilent=%s, belongsTo=%s, msg.createdAt=%s, channel.getLastMessage=%s",
                                (message.isSilent()),
                                (BaseMessage.belongsTo(message, SendBird.getCurrentUser())),
                                message.getCreatedAt(), groupChannel.getLastMessage());

                        if (callChannelChanged.get() == true) {
                            groupChannel.updateLastMessage(message);
                            if (BaseMessage.belongsTo(message, SendBird.getCurrentUser()) == false) {
                                groupChannel.setUnreadMessageCount(groupChannel.getUnreadMessageCount() + 1);
                            }
                            if (message.mentionsCurrentUser()) {
                                groupChannel.setUnreadMentionCount(groupChannel.getUnreadMentionCount() + 1);
                            }
                            // Once this is set, later messages pass the recency test at the top of
                            // this branch whatever their timestamps, because the condition is an
                            // OR of hasNewMessage and the timestamp comparison.
                            groupChannel.hasNewMessage = true;
                        }
                    }

                    // compareAndSet(false, x) evaluates x first, so updateLastMessage always runs
                    // for a forced message. Its result can only turn the flag from false to true,
                    // and a flag already true stays true.
                    if (message.forceUpdateLastMessage) {
                        callChannelChanged.compareAndSet(false, groupChannel.updateLastMessage(message));
                    }

                    Sender sender = message.sender;
                    // Refreshes the sender's member record in the channel, including blockedByMe,
                    // so the member list matches the data the message carried. Senders who are not
                    // members are left alone.
                    if (sender != null && groupChannel.memberMap.containsKey(sender.getUserId())) {
                        Member member = (Member) groupChannel.memberMap.get(sender.getUserId());
                        if (member != null) {
                            member.updateFrom(sender);
                            member.blockedByMe = sender.isBlockedByMe();
                        }
                    }

                    // Runs for every group message that gets this far, whether or not the channel
                    // changed.
                    SendBirdPushHelper.messageDelivered(message);

                    // The channel is written only when a channel-level field changed. The message
                    // itself is stored only when the channel supports caching.
                    if (callChannelChanged.get()) {
                        ChannelDataSource.getInstance().persistChannel(groupChannel);
                    }
                    if(groupChannel.isCachingSupported()) {
                        MessageDataSource.getInstance().upsert2(message);
                    }

                    // For each handler the order is fixed: onMessageReceived, then
                    // onChannelChanged if flagged, then onMentionReceived if the current user is
                    // mentioned.
                    returnRunnable = new Runnable() {
                        @Override
                        public void run() {
                            for (ChannelHandler handler : controller.getChannelHandlers()) {
                                handler.onMessageReceived(groupChannel, message);
                                Logger.d("__ callChannelChanged = %s", callChannelChanged.get());
                                if (callChannelChanged.get())
                                    handler.onChannelChanged(groupChannel);
                                if (message.mentionsCurrentUser())
                                    handler.onMentionReceived(groupChannel, message);
                            }
                        }
                    };

                    // Sends the message acknowledgement in every case except a super channel that
                    // is not broadcast while Connection.current.skipSuperChannelMack is true.
                    // Example: a super broadcast channel still sends it, a super non-broadcast
                    // channel with the flag set does not, and any non-super channel always does.
                    if (!(groupChannel.isSuper() && !groupChannel.isBroadcast() && Connection.current.skipSuperChannelMack == true)) {
                        Command.Companion.sendMACK(message);
                    }
                } else {
                    // Open-channel path: no cache writes. onMessageReceived reaches a handler only
                    // if the channel URL is in OpenChannel.enteredChannelMap at delivery time,
                    // checked once per handler. Mentions are delivered whether or not the channel
                    // was entered.
                    returnRunnable = new Runnable() {
                        @Override
                        public void run() {
                            for (ChannelHandler handler : controller.getChannelHandlers()) {
                                boolean isop = OpenChannel.enteredChannelMap.get(channel.getUrl()) != null;
                                if (isop) {
                                    handler.onMessageReceived(channel, message);
                                }
                                if (message.mentionsCurrentUser())
                                    handler.onMentionReceived(channel, message);
                            }
                        }
                    };
                }
                break;
            }

            // Message-update commands. They use the same null checks as new messages, but the
            // unread and mention logic compares against the values before the edit.
            case MEDI:
            case FEDI:
            case AEDI: {
                final BaseMessage message = BaseMessage.fromCommand(command);
                if (message == null || channel == null) {
                    Logger.d("-- return msg is null");
                    return null;
                }

                currentUser = SendBird.getCurrentUser();
                // sentByMe later blocks the unread-count adjustment, because the current user's
                // own edits never raise their unread count.
                boolean sentByMe = BaseMessage.belongsTo(message, currentUser);
                MessageEvents events = message.messageEvents;
                boolean hasChanges = events != null && events.hasChangesInChannel$sendbird_release();

                if (channel instanceof GroupChannel) {
                    final GroupChannel groupChannel = (GroupChannel) channel;
                    final AtomicBoolean callChannelChanged = new AtomicBoolean();
                    final AtomicBoolean callMentionReceived = new AtomicBoolean();
                    AtomicBoolean callMentioned = new AtomicBoolean();

                    Logger.d("__ sentByMe=%s, hasChanges=%s, msg.createdAt=%s, channel.getLastMessage=%s",
                            (sentByMe),
                            (hasChanges),
                            message.getCreatedAt(), groupChannel.getLastMessage());

                    JsonObject data = command.getJsonObject();
                    // "old_values", when present, carries fields as they were before the update.
                    // It is null when the payload lacks it, and then the message's current values
                    // are used below.
                    JsonObject oldValues = data.has("old_values") ? data.get("old_values").getAsJsonObject() : null;

                    Logger.d("old_values : " + oldValues);
                    long messageCreatedAt = message.getCreatedAt();
                    // The current user's last read time comes from readReceiptMap. It stays 0 when
                    // there is no user or no receipt, which treats every message as unread for the
                    // mention check.
                    long myLastRead = 0;
                    if (SendBird.getCurrentUser() != null) {
                        String userId = SendBird.getCurrentUser().getUserId();
                        Long lastRead = groupChannel.readReceiptMap.containsKey(userId) ? (Long) groupChannel.readReceiptMap.get(userId) : null;
                        if (lastRead != null) {
                            myLastRead = lastRead;
                        }
                    }
                    // Mentions are only considered for messages created after the current user's
                    // last read.
                    if (messageCreatedAt > myLastRead) {
                        BaseMessageParams.MentionType mentionType = (message.getMentionType());
                        List<String> mentionedUserIds = message.getMentionedUserIdList();

                        BaseMessageParams.MentionType defaultMentionType = BaseMessageParams.MentionType.USERS;
                        // Mention type and ids are replaced by their previous values when
                        // old_values has them. An unknown type string falls back to USERS. The
                        // check below therefore asks whether the current user was mentioned before
                        // the edit.
                        if (oldValues != null && oldValues.has("mention_type")) {
                            String currentValue = oldValues.get("mention_type").getAsString();
                            mentionType = (currentValue.equals("users"))
                                    ? BaseMessageParams.MentionType.USERS
                                    : (currentValue.equals("channel"))
                                    ? BaseMessageParams.MentionType.CHANNEL
                                    : defaultMentionType;
                        }
                        if (oldValues != null && oldValues.has("mentioned_user_ids")) {
                            // Each element of the array is read as a string id, and the list
                            // replaces the message's current ids only for this comparison.
                            JsonArray userIdsArray = oldValues.get("mentioned_user_ids").getAsJsonArray();
                            mentionedUserIds = null;
                            if (userIdsArray != null) {
                                mentionedUserIds = new ArrayList<>();
                                for (int i = 0; i < userIdsArray.size(); i++) {
                                    mentionedUserIds.add(userIdsArray.get(i).getAsString());
                                }
                            }
                        }

                        if (SendBird.getCurrentUser() != null) {
                            boolean containsUserId = (mentionedUserIds != null) && mentionedUserIds.contains(SendBird.getCurrentUser().getUserId());
                            // A new mention means the previous mention type was USERS, the
                            // previous ids did not include the current user, and the edited
                            // message now mentions them. Example: previous ids ["a"], current user
                            // "b", edit adds "b", so the callbacks fire. If the previous ids
                            // already held "b", nothing happens.
                            if (mentionType == BaseMessageParams.MentionType.USERS && containsUserId == false) {
                                if (message.mentionsCurrentUser()) {
                                    // The mention count is raised only for a cached channel and a
                                    // non-silent message. The callbacks are flagged either way.
                                    if (cacheExisted && !message.isSilent())
                                        groupChannel.setUnreadMentionCount(groupChannel.getUnreadMentionCount() + 1);
                                    callMentioned.set(true);
                                    callMentionReceived.set(true);
                                }
                            }
                        }
                    }

                    // Both branches share the last-message step for visible or own messages. A new
                    // mention marks the channel changed. If the update is not older than the
                    // current last message, the channel changes when updateLastMessage or, failing
                    // that, applyMessageUpdate returns true. Because of the short-circuit,
                    // applyMessageUpdate runs only when updateLastMessage returns false.
                    if (events == null) {
                        if (!message.isSilent() || BaseMessage.belongsTo(message, SendBird.getCurrentUser())) {
                            BaseMessage lastMessage = groupChannel.getLastMessage();

                            if (callMentioned.get() == true) {
                                callChannelChanged.set(true);
                            }

                            // Uses <=, so an update to the current last message itself, where both
                            // createdAt values are equal, still passes. Example: both at 1000.
                            if (lastMessage == null || lastMessage.getCreatedAt() <= message.getCreatedAt()) {
                                if (groupChannel.updateLastMessage(message) || groupChannel.applyMessageUpdate(message)) {
                                    callChannelChanged.set(true);
                                }
                            }
                        }
                    } else if (events != null) {
                        if (!message.isSilent() || BaseMessage.belongsTo(message, SendBird.getCurrentUser())) {
                            BaseMessage lastMessage = groupChannel.getLastMessage();

                            if (callMentioned.get() == true) {
                                callChannelChanged.set(true);
                            }

                            if (lastMessage == null || lastMessage.getCreatedAt() <= message.getCreatedAt()) {
                                if (groupChannel.updateLastMessage(message) || groupChannel.applyMessageUpdate(message)) {
                                    callChannelChanged.set(true);
                                }
                            }
                        }



                        // Only when the event asks to update unread counts and someone else sent
                        // the message. muc and createdAt start from the current values and are
                        // replaced by the message_events flag and "ts" from old_values when
                        // present.
                        if (events.shouldUpdateUnreadCount() && sentByMe == false) {
                            boolean muc = events.shouldUpdateUnreadCount();
                            long createdAt = message.getCreatedAt();

                            if (oldValues != null) {
                                if (oldValues.has("message_events")) {
                                    JsonObject obj = oldValues.get("message_events").getAsJsonObject();
                                    muc = obj.has("update_unread_count") ? obj.get("update_unread_count").getAsBoolean() : events.shouldUpdateUnreadCount();
                                }

                                createdAt = oldValues.has("ts") ? oldValues.get("ts").getAsLong() : message.getCreatedAt();
                            }

                            Logger.d("MESG's update_unread_count: %s, createdAt: %s, channel.myLastRead: %s", muc, createdAt, groupChannel.getMyLastRead());

                            // Adds one unread when the previous flag was false or the previous
                            // timestamp is at or before myLastRead. Example: myLastRead 500, old
                            // update_unread_count false, so +1. With old flag true and old ts 400,
                            // also +1. With old flag true and old ts 600, no change.
                            if (muc == false || createdAt <= groupChannel.getMyLastRead()) {
                                Logger.d("updating unread count. current: " + groupChannel.getUnreadMessageCount());
                                groupChannel.setUnreadMessageCount(groupChannel.getUnreadMessageCount() + 1);
                                callChannelChanged.set(true);
                            }
                        }
                    }

                    // The same persistence rule as for new messages: the channel only when it
                    // changed, the message only when caching is supported.
                    if (callChannelChanged.get()) {
                        ChannelDataSource.getInstance().persistChannel(groupChannel);
                    }
                    if(groupChannel.isCachingSupported()) {
                        MessageDataSource.getInstance().upsert2(message);
                    }

                    // For each handler the order is onMessageUpdated, then onChannelChanged, then
                    // onMentionReceived. Both flags are read at delivery time.
                    returnRunnable = new Runnable() {
                        @Override
                        public void run() {
                            for (ChannelHandler handler : controller.getChannelHandlers()) {
                                handler.onMessageUpdated(groupChannel, message);
                                if (callChannelChanged.get() == true) {
                                    handler.onChannelChanged(groupChannel);
                                }
                                if (callMentionReceived.get() == true) {
                                    handler.onMentionReceived(groupChannel, message);
                                }
                            }
                        }
                    };
                } else {
                    // A non-group channel gets no cache writes and only the update callback.
                    returnRunnable = new Runnable() {
                        @Override
                        public void run() {
                            for (ChannelHandler handler : controller.getChannelHandlers()) {
                                handler.onMessageUpdated(channel, message);
                            }
                        }
                    };
                }

                break;
            }

            // Reaction change. The cached message is updated only when the channel supports
            // caching. Handlers receive the parsed ReactionEvent unchanged.
            case MRCT: {
                if (channel == null) {
                    return null;
                }
                final JsonObject obj = command.getJsonObject();
                final ReactionEvent event = new ReactionEvent(obj);
                if (channel.isCachingSupported()) {
                    MessageDataSource.getInstance().updateReaction(event);
                }

                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (ChannelHandler handler : controller.getChannelHandlers()) {
                            handler.onReactionUpdated(channel, event);
                        }
                    }
                };
                break;
            }

            // A break here leaves returnRunnable null, which has the same effect as returning
            // null.
            case DELM: {
                if(channel == null) {
                    break;
                }

                final JsonObject obj = command.getJsonObject();
                Logger.d("processDeleteMessage(). obj: " + obj);
                // msg_id is read unconditionally. It keys both the local delete and the
                // onMessageDeleted callback.
                final long messageId = obj.get("msg_id").getAsLong();

                // Update the unread count
                {
                    if (channel instanceof GroupChannel) {
                        GroupChannel groupChannel = (GroupChannel) channel;
                        boolean silent = false;
                        String senderId = null;

                        // silent and sender_id are optional. When they are missing the message is
                        // treated as not silent and not sent by the current user.
                        if (obj.has("silent") == true && obj.get("silent").getAsBoolean() == true) {
                            silent = true;
                        }

                        if (obj.has("sender_id") == true) {
                            senderId = obj.get("sender_id").getAsString();
                        }
                        boolean sentByMe = senderId != null && senderId.equals(SendBird.getCurrentUser().getUserId());
                        Logger.d("silent: " + silent + ", senderId: " + senderId);

                        // Lowers unread by one only for a visible message from someone else that
                        // was created after myLastRead, and never below zero. Example: myLastRead
                        // 1000, message_created_at 1500, unread 3, so it becomes 2. When
                        // message_created_at is missing it stays at -1 and nothing changes.
                        if (silent == false && sentByMe == false) {
                            long hasReadBeyondTs = -1;
                            if (obj.has("message_created_at") == true) {
                                hasReadBeyondTs = obj.get("message_created_at").getAsLong();
                            }
                            if (hasReadBeyondTs > 0) {
                                Logger.d("hasReadBeyondTs: " + hasReadBeyondTs + ", myLastRead: " + groupChannel.myLastRead);
                                if (groupChannel.myLastRead < hasReadBeyondTs) {
                                    groupChannel.setUnreadMessageCount(Math.max(groupChannel.getUnreadMessageCount() - 1, 0));
                                }
                            }
                        }
                    }
                }

                // The stored message is removed regardless of channel type or caching support,
                // unlike the upsert paths, which check isCachingSupported.
                MessageDataSource.getInstance().delete(messageId);
                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (ChannelHandler handler : controller.getChannelHandlers()) {
                            handler.onMessageDeleted(channel, messageId);
                        }
                    }
                };
                break;
            }

            // Thread summary change. It mirrors the reaction case: a guarded cache update, then
            // one callback per handler with the parsed event.
            case MTHD: {
                if (channel == null) {
                    return null;
                }
                final JsonObject obj = command.getJsonObject();
                final ThreadInfoUpdateEvent event = new ThreadInfoUpdateEvent(obj);
                if (channel.isCachingSupported()) {
                    MessageDataSource.getInstance().updateThreadInfo(event);
                }

                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (ChannelHandler handler : controller.getChannelHandlers()) {
                            handler.onThreadInfoUpdated(channel, event);
                        }
                    }
                };
                break;
            }

            case READ: {
                if (channel == null) {
                    break;
                }

                final JsonElement payload = command.getJsonObject();
                final ReadStatus status = new ReadStatus();
                JsonObject obj = payload.getAsJsonObject();
                // user and ts are required. channel_url defaults to an empty string, and
                // channel_type defaults to the group channel type value.
                status.reader = new User(obj.get("user"));
                status.timestamp = obj.get("ts").getAsLong();
                status.channelUrl = obj.has("channel_url") ? obj.get("channel_url").getAsString() : "";
                status.channelType = obj.has("channel_type") ? obj.get("channel_type").getAsString() : BaseChannel.ChannelType.GROUP.value();

                // Read receipts are handled as group-channel events, and the cast relies on that.
                final GroupChannel groupChannel = (GroupChannel) channel;
                boolean callChannelChanged = false;
                boolean callReadReceipt = false;

                // In a cached channel the receipt is stored first. If the reader is the current
                // user and either counter is positive, both counters are cleared. After clearing,
                // the expression on the next lines evaluates true because both counts are 0.
                if (cacheExisted) {
                    groupChannel.updateReadReceipt(status.getReader().getUserId(), status.getTimestamp());
                    if (SendBird.getCurrentUser() != null && status.getReader().getUserId().equals(SendBird.getCurrentUser().getUserId()) == true) {
                        callReadReceipt = true;
                        if (groupChannel.getUnreadMessageCount() > 0 || groupChannel.getUnreadMentionCount() > 0) {
                            groupChannel.setUnreadMessageCount(0);
                            groupChannel.setUnreadMentionCount(0);
                            callChannelChanged = !(groupChannel.getUnreadMessageCount() != 0 && groupChannel.getUnreadMentionCount() != 0);
                        }
                    }
                } else {
                    // For a channel that was just fetched nothing is stored. When the reader is
                    // the current user, the flag is true unless both counters are non-zero.
                    // Example: unread 2 and mention 0 gives true, unread 2 and mention 1 gives
                    // false.
                    if (SendBird.getCurrentUser() != null && status.getReader().getUserId().equals(SendBird.getCurrentUser().getUserId()) == true) {
                        callReadReceipt = true;
                        callChannelChanged = !(groupChannel.getUnreadMessageCount() != 0 && groupChannel.getUnreadMentionCount() != 0);
                    }
                }

                if (callChannelChanged == true) {
                    ChannelDataSource.getInstance().persistChannel(groupChannel);
                }

                // The locals are copied into finals for the Runnable. Other users' receipts
                // produce onReadReceiptUpdated, while the current user's own read produces at most
                // onChannelChanged.
                final boolean isMe = callReadReceipt;
                final boolean channelChanged = callChannelChanged;
                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (ChannelHandler handler : controller.getChannelHandlers()) {
                            if (isMe == false) {
                                handler.onReadReceiptUpdated(groupChannel);
                            }
                            if (channelChanged == true) {
                                handler.onChannelChanged(groupChannel);
                            }
                        }
                    }
                };

                break;
            }

            case DLVR: {
                if (channel == null) {
                    break;
                }

                JsonObject obj = command.getJsonObject();

                final GroupChannel channel2 = (GroupChannel) channel;

                Logger.d("++ hasChannelCached : " + cacheExisted);
                Logger.d("++ channel : " + channel2);

                // "updated" maps user ids to delivery timestamps, passed as (timestamp, userId).
                // Receipts are applied only to a cached channel, but the channel is persisted
                // whenever the map is non-empty.
                if (obj.has("updated")) {
                    JsonObject receipt = obj.get("updated").getAsJsonObject();
                    Set<Map.Entry<String, JsonElement>> entrySet = receipt.entrySet();
                    if (cacheExisted) {
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            channel2.updateDeliveryReceipt(entry.getValue().getAsLong(), entry.getKey());
                        }
                    }
                    if (!entrySet.isEmpty()) {
                        ChannelDataSource.getInstance().persistChannel(channel2);
                    }

                    currentUser = SendBird.getCurrentUser();
                    if (currentUser != null) {
                        boolean isMyReceipt = receipt.has(currentUser.getUserId());
                        // Handlers are skipped when the only entry is the current user's own
                        // receipt. Example: {me} gives no callback, {me, other} gives a callback,
                        // {other} gives a callback. Without a current user no callback is built at
                        // all.
                        if (isMyReceipt == false || entrySet.size() > 1) {
                            Logger.d("++ isMyReceipt : " + isMyReceipt + ", receipt size : " + entrySet.size());

                            returnRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    for (ChannelHandler handler : controller.getChannelHandlers()) {
                                        handler.onDeliveryReceiptUpdated(channel2);
                                    }
                                }
                            };
                        }
                    }
                }
                break;
            }

            // Member and participant count updates for many channels at once. Only channels
            // already known to ChannelDataSource are touched, and nothing is persisted here.
            case MCNT: {
                final List<GroupChannel> groupChannelsTemp = new ArrayList<>();
                final List<OpenChannel> openChannelsTemp = new ArrayList<>();

                final JsonObject payload = command.getJsonObject();
                if (payload.has("group_channels") && payload.get("group_channels").isJsonArray()) {
                    JsonArray groupChannelsArray = payload.get("group_channels").getAsJsonArray();
                    for (JsonElement element : groupChannelsArray) {
                        if (element.isJsonObject()) {
                            JsonObject groupChannelObject = element.getAsJsonObject();
                            if (groupChannelObject.has("channel_url") && groupChannelObject.get("channel_url").isJsonPrimitive()) {
                                String url = groupChannelObject.get("channel_url").getAsString();
                                // updateMemberCount receives the entry and its "ts". Only
                                // broadcast channels whose update returned true are reported to
                                // handlers.
                                GroupChannel groupChannelCached = (GroupChannel) ChannelDataSource.getInstance().getChannel(url);
                                if (groupChannelCached != null &&
                                        groupChannelCached.updateMemberCount(groupChannelObject, groupChannelObject.get("ts").getAsLong())) {
                                    if (groupChannelCached.isBroadcast()) {
                                        groupChannelsTemp.add(groupChannelCached);
                                    }
                                }
                            }
                        }
                    }
                }

                if (payload.has("open_channels") && payload.get("open_channels").isJsonArray()) {
                    JsonArray openChannelsArray = payload.get("open_channels").getAsJsonArray();
                    for (JsonElement element : openChannelsArray) {
                        if (element.isJsonObject()) {
                            JsonObject openChannelObject = element.getAsJsonObject();
                            if (openChannelObject.has("channel_url") && openChannelObject.get("channel_url").isJsonPrimitive()) {
                                String url = openChannelObject.get("channel_url").getAsString();
                                final OpenChannel openChannel = (OpenChannel) ChannelDataSource.getInstance().getChannel(url);
                                // An open channel is updated only when both participant_count and
                                // ts are primitives. The ts value is not used beyond that check,
                                // and every channel updated here is reported.
                                if (openChannel != null &&
                                        openChannelObject.has("participant_count") &&
                                        openChannelObject.get("participant_count").isJsonPrimitive() &&
                                        openChannelObject.has("ts") &&
                                        openChannelObject.get("ts").isJsonPrimitive()) {
                                    openChannel.setParticipantCount(openChannelObject.get("participant_count").getAsInt());
                                    openChannelsTemp.add(openChannel);
                                }
                            }
                        }
                    }
                }

                // Each list is delivered only when it is non-empty, group channels first. A
                // payload that matched nothing yields a Runnable that does nothing.
                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (!groupChannelsTemp.isEmpty()) {
                            for (ChannelHandler handler : controller.getChannelHandlers()) {
                                handler.onChannelMemberCountChanged(groupChannelsTemp);
                            }
                        }

                        if (!openChannelsTemp.isEmpty()) {
                            for (ChannelHandler handler : controller.getChannelHandlers()) {
                                handler.onChannelParticipantCountChanged(openChannelsTemp);
                            }
                        }
                    }
                };

                break;
            }

            // User-level events. They are not tied to a channel, so the channel argument is
            // ignored.
            case USEV: {
                final JsonObject payload = command.getJsonObject();
                final UserEvent event = new UserEvent(payload);

                currentUser = SendBird.getCurrentUser();
                switch (event.getCategory()) {

                    case USER_BLOCK: {
                        // Both blocker and blockee must be present, otherwise nothing is done.
                        User blocker = null;
                        User blockee = null;
                        if (event.getData() != null &&
                                event.getData().getAsJsonObject().has("blocker") == true &&
                                event.getData().getAsJsonObject().has("blockee") == true) {
                            blocker = new User(event.getData().getAsJsonObject().get("blocker"));
                            blockee = new User(event.getData().getAsJsonObject().get("blockee"));
                        }

                        if (blocker == null || blockee == null) {
                            return null;
                        }

                        ArrayList<GroupChannel> groupChannels = ChannelDataSource.getInstance().getGroupChannels();
                        ArrayList<BaseChannel> updatedChannels = new ArrayList<>();
                        Logger.d("groupChannels size: %s", groupChannels.size());

                        // Scans every stored group channel. If the current user is the blocker,
                        // the blockee's member gets blockedByMe. If the current user is the
                        // blockee, the blocker's member gets blockingMe. Touched channels are
                        // persisted in one batch. No Runnable is built, so handlers are not
                        // notified.
                        boolean blocked = false;
                        if (currentUser != null && currentUser.getUserId().equals(blocker.getUserId())) {
                            for (GroupChannel groupChannel : groupChannels) {
                                Member member = (Member) groupChannel.memberMap.get(blockee.getUserId());
                                if (member != null) {
                                    member.blockedByMe = true;
                                    updatedChannels.add(groupChannel);

                                    blocked = true;
                                }
                            }
                        }

                        if (currentUser != null && currentUser.getUserId().equals(blockee.getUserId())) {
                            for (GroupChannel groupChannel : groupChannels) {
                                Member member = (Member) groupChannel.memberMap.get(blocker.getUserId());
                                if (member != null) {
                                    member.blockingMe = true;
                                    updatedChannels.add(groupChannel);

                                    blocked = true;
                                }
                            }
                        }

                        if (blocked == true) {
                            ChannelDataSource.getInstance().persistChannels(updatedChannels);
                        }

                        break;
                    }

                    case USER_UNBLOCK: {
                        // Mirror of USER_BLOCK: the same lookups and batch persistence, but the
                        // flags are cleared instead of set.
                        User blocker = null;
                        User blockee = null;
                        if (event.getData() != null &&
                                event.getData().getAsJsonObject().has("blocker") == true &&
                                event.getData().getAsJsonObject().has("blockee") == true) {
                            blocker = new User(event.getData().getAsJsonObject().get("blocker"));
                            blockee = new User(event.getData().getAsJsonObject().get("blockee"));
                        }

                        if (blocker == null || blockee == null) {
                            return null;
                        }

                        ArrayList<GroupChannel> groupChannels = ChannelDataSource.getInstance().getGroupChannels();
                        ArrayList<BaseChannel> updatedChannels = new ArrayList<>();
                        Logger.d("groupChannels size: %s", groupChannels.size());

                        boolean unblocked = false;
                        if (currentUser != null && currentUser.getUserId().equals(blocker.getUserId())) {
                            for (GroupChannel groupChannel : groupChannels) {
                                Member member = (Member) groupChannel.memberMap.get(blockee.getUserId());
                                if (member != null) {
                                    member.blockedByMe = false;
                                    updatedChannels.add(groupChannel);

                                    unblocked = true;
                                }
                            }
                        }

                        if (currentUser != null && currentUser.getUserId().equals(blockee.getUserId())) {
                            for (GroupChannel groupChannel : groupChannels) {
                                Member member = (Member) groupChannel.memberMap.get(blocker.getUserId());
                                if (member != null) {
                                    member.blockingMe = false;
                                    updatedChannels.add(groupChannel);

                                    unblocked = true;
                                }
                            }
                        }

                        if (unblocked == true) {
                            ChannelDataSource.getInstance().persistChannels(updatedChannels);
                        }

                        break;
                    }

                    case FRIEND_DISCOVERED: {
                        if (event.getData() != null &&
                                event.getData().getAsJsonObject().has("friend_discoveries") == true) {
                            JsonArray userArray = event.getData().getAsJsonObject().get("friend_discoveries").getAsJsonArray();

                            // Each element of friend_discoveries is parsed into a User, in array
                            // order.
                            final List<User> friendDiscoveries = new ArrayList<>();
                            for (int i = 0; i < userArray.size(); i++) {
                                User user = new User(userArray.get(i));
                                friendDiscoveries.add(user);
                            }
                            returnRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    Iterator iterator = new ArrayList<>(SendBird.getInstance().userEventHandlers.values()).iterator();
                                    if (iterator.hasNext()) {
                                        LogMessageBuilder.consume(iterator.next());
                                        // fails as soon as any handler is registered
                                        throw null;
                                    }
                                }
                            };
                        }
                        break;
                    }
                }

                break;
            }

            case EXPR: {
                JsonObject o = command.getJsonObject();
                Logger.d("EXPR, has expires_in : %s, reason : %s", o.get("expires_in"), o.get("reason"));
                // When "reason" is missing it defaults to 400309 and goes through the same checks.
                // 400310 triggers a session key refresh. Codes that isSessionExpiredError accepts
                // are reported through onSessionExpiring. No Runnable is ever returned.
                int reason = o.has("reason") ? o.get("reason").getAsInt() : 400309;
                try {
                    if (reason == 400310) {
                        Authentication.refreshSessionKey();
                    } else if (SendBirdException.isSessionExpiredError(reason)) {
                        SendBirdException e = new SendBirdException("The connection will expire soon.", reason);
                        System.currentTimeMillis();
                        Authentication.onSessionExpiring(e);
                    }
                } catch (SendBirdException e) {
                    Logger.d(e);
                }
                break;
            }

            case SYEV: {
                // With no channel, only CHANNEL_DELETED is handled here. The channel leaves the
                // entered set if it is open, its record is deleted, and for a group channel its
                // sync state is dropped. Any other category reaches processChannelEvent, which
                // returns null for a null channel.
                if (channel == null) {
                    JsonObject obj = command.getJsonObject();
                    final ChannelEvent event = new ChannelEvent(obj);

                    if (event.getCategory() == ChannelEventCategory.CHANNEL_DELETED) {
                        if (event.isOpenChannel() == true) {
                            OpenChannel.removeEnteredChannel(event.getChannelUrl());
                        }
                        ChannelDataSource.getInstance().deleteChannel(event.getChannelUrl(), false);
                        if (event.isGroupChannel()) {
                            MessageSyncManager.instance.delete(event.getChannelUrl());
                        }
                        returnRunnable = new Runnable() {
                            @Override
                            public void run() {
                                for (ChannelHandler handler : controller.getChannelHandlers()) {
                                    handler.onChannelDeleted(event.getChannelUrl(), event.isOpenChannel() ? BaseChannel.ChannelType.OPEN : BaseChannel.ChannelType.GROUP);
                                }
                            }
                        };
                        break;
                    }
                }

                // With a channel present, even CHANNEL_DELETED lands here. processChannelEvent has
                // no case for that category and falls to its default, returning null.
                return controller.processChannelEvent(command, channel);
            }

            // Unknown command types are only logged, and the method returns null.
            default:
                Logger.d("Discard a command: " + type);

                break;
        }

        return returnRunnable;
    }

    /**
     * Handles channel-level system events for a resolved channel. It mutates and persists the
     * channel, then returns a Runnable that notifies handlers. Null channel or command yields
     * null. Several cases cast without checking, so the event category must match the channel
     * type.
     */
    public final Runnable processChannelEvent(final Command c, final BaseChannel channel) {
        if (channel == null || c == null) {
            return null;
        }

        final ChannelEvent event = new ChannelEvent(c.getJsonObject());
        Runnable returnRunnable = null;
        final User currentUser = SendBird.getCurrentUser();

        switch (event.getCategory()) {

            case CHANNEL_FREEZE:
            case CHANNEL_UNFREEZE: {
                JsonObject data = event.getData().getAsJsonObject();

                // frozen changes only when "freeze" is present, but the callback fires either way.
                // The category, not the data, chooses between onChannelFrozen and
                // onChannelUnfrozen.
                if (data.has("freeze")) {
                    channel.frozen = data.get("freeze").getAsBoolean();
                    ChannelDataSource.getInstance().persistChannel(channel);
                }

                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (ChannelHandler handler : getChannelHandlers()) {
                            if (event.getCategory() == ChannelEventCategory.CHANNEL_FREEZE) {
                                handler.onChannelFrozen(channel);
                            } else {
                                handler.onChannelUnfrozen(channel);
                            }
                        }
                    }
                };
                break;
            }

            case CHANNEL_PROP_CHANGED: {
                if (channel instanceof GroupChannel) {
                    GroupChannel groupChannel = (GroupChannel) channel;
                    // Unless the count preference is ALL or UNREAD_MENTION_COUNT_ONLY, the mention
                    // count is cleared and persisted. onChannelChanged fires for every channel
                    // type.
                    GroupChannel.CountPreference preference = groupChannel.countPreference;
                    if (preference != GroupChannel.CountPreference.ALL
                            && preference != GroupChannel.CountPreference.UNREAD_MENTION_COUNT_ONLY) {
                        groupChannel.setUnreadMentionCount(0);
                        ChannelDataSource.getInstance().persistChannel(channel);
                    }
                }

                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (ChannelHandler handler : getChannelHandlers()) {
                            handler.onChannelChanged(channel);
                        }
                    }
                };
                break;
            }

            case CHANNEL_HIDDEN: {
                if (channel instanceof GroupChannel) {
                    final GroupChannel groupChannel = (GroupChannel) channel;
                    JsonObject data = event.getData().getAsJsonObject();
                    // When earlier messages are hidden, both counters are cleared and the call
                    // blocks until applyHideEvent's future completes. Any failure there is
                    // ignored, and the hidden state is still set.
                    if (data.has("hide_previous_messages") && data.get("hide_previous_messages").getAsBoolean()) {
                        groupChannel.setUnreadMessageCount(0);
                        groupChannel.setUnreadMentionCount(0);
                        try {
                            groupChannel.applyHideEvent(event.toJsonObject()).get();
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                    // A missing allow_auto_unhide is treated as allowing auto unhide. The channel
                    // is persisted in every case, but only group channels get a Runnable.
                    if (data.has("allow_auto_unhide")) {
                        if (data.get("allow_auto_unhide").getAsBoolean()) {
                            groupChannel.setHiddenState(GroupChannel.HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE);
                        } else {
                            groupChannel.setHiddenState(GroupChannel.HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE);
                        }
                    } else {
                        groupChannel.setHiddenState(GroupChannel.HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE);
                    }
                    ChannelDataSource.getInstance().persistChannel(groupChannel);
                    returnRunnable = new Runnable() {
                        @Override
                        public void run() {
                            for (ChannelHandler handler : getChannelHandlers()) {
                                handler.onChannelHidden(groupChannel);
                            }
                        }
                    };
                }
                break;
            }

            // Unhiding sets UNHIDDEN, persists, and reports the change through onChannelChanged.
            case CHANNEL_UNHIDDEN: {
                if (channel instanceof GroupChannel) {
                    final GroupChannel groupChannel = (GroupChannel) channel;
                    groupChannel.setHiddenState(GroupChannel.HiddenState.UNHIDDEN);
                    ChannelDataSource.getInstance().persistChannel(groupChannel);
                    returnRunnable = new Runnable() {
                        @Override
                        public void run() {
                            for (ChannelHandler handler : getChannelHandlers()) {
                                handler.onChannelChanged(groupChannel);
                            }
                        }
                    };
                }
                break;
            }

            case USER_CHANNEL_MUTE:
            case USER_CHANNEL_UNMUTE: {
                // Without data no user can be built, so nothing happens. A mute builds a
                // RestrictedUser with MUTED and an unmute a plain User. Only group channels record
                // and persist the muted state, while open channels just get the callback.
                if (event.getData() == null) {
                    return null;
                }
                final User user;
                if (event.getCategory() == ChannelEventCategory.USER_CHANNEL_MUTE) {
                    user = new RestrictedUser(event.getData(), RestrictionType.MUTED);
                } else {
                    user = new User(event.getData());
                }
                if (channel instanceof GroupChannel) {
                    ((GroupChannel) channel).updateMutedState(user, event.getCategory() == ChannelEventCategory.USER_CHANNEL_MUTE);
                    ChannelDataSource.getInstance().persistChannel(channel);
                }

                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (ChannelHandler handler : getChannelHandlers()) {
                            if (event.getCategory() == ChannelEventCategory.USER_CHANNEL_MUTE) {
                                handler.onUserMuted(channel, user);
                            } else {
                                handler.onUserUnmuted(channel, user);
                            }
                        }
                    }
                };
                break;
            }

            case USER_CHANNEL_BAN:
            case USER_CHANNEL_UNBAN: {
                if (event.getData() == null) {
                    return null;
                }
                final User user;
                if (event.getCategory() == ChannelEventCategory.USER_CHANNEL_BAN) {
                    user = new RestrictedUser(event.getData(), RestrictionType.BANNED);
                } else {
                    user = new User(event.getData());
                }
                // Only a ban changes state. A super channel recomputes its count from the event
                // data and timestamp. Other channels drop the member and recount joined members.
                if (event.getCategory() == ChannelEventCategory.USER_CHANNEL_BAN) {
                    if (channel instanceof GroupChannel) {
                        GroupChannel groupChannel = (GroupChannel) channel;
                        if (groupChannel.isSuper()) {
                            groupChannel.updateMemberCount(event.getData(), event.getTs());
                        } else {
                            groupChannel.removeMember(user);
                            groupChannel.updateJoinedMemberCount();
                        }
                        // When the banned user is the current user, membership, counters and
                        // timestamps are reset and the channel's local cache is removed instead of
                        // persisted.
                        if (SendBird.getCurrentUser() != null
                                && SendBird.getCurrentUser().getUserId().equals(user.getUserId())) {
                            groupChannel.myMemberState = Member.MemberState.NONE;
                            groupChannel.setUnreadMessageCount(0);
                            groupChannel.setUnreadMentionCount(0);
                            groupChannel.invitedAt = 0;
                            groupChannel.joinedAt = 0;

                            removeChannelCache(groupChannel);
                        } else {
                            ChannelDataSource.getInstance().persistChannel(channel);
                        }
                    } else if (currentUser != null && currentUser.getUserId().equals(user.getUserId())) {
                        OpenChannel.removeEnteredChannel(event.getChannelUrl());
                    }
                }

                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (ChannelHandler handler : getChannelHandlers()) {
                            if (event.getCategory() == ChannelEventCategory.USER_CHANNEL_BAN) {
                                handler.onUserBanned(channel, user);
                            } else {
                                handler.onUserUnbanned(channel, user);
                            }
                        }
                    }
                };
                break;
            }

            case CHANNEL_OPERATOR_CHANGED: {
                Logger.d(">> handleChannelOperatorsChange");
                JsonObject data = event.getData().getAsJsonObject();
                ArrayList<User> operators = new ArrayList<>();
                // Without an "operators" array the case ends with no persistence and no callback.
                JsonArray operatorArray = (data.has("operators")) ? data.get("operators").getAsJsonArray() : null;
                if (operatorArray == null)
                    break;

                for (int i = 0; i < operatorArray.size(); i++) {
                    operators.add(new User(operatorArray.get(i)));
                }

                if (event.isGroupChannel() == true) {
                    GroupChannel groupChannel = (GroupChannel) channel;
                    User me = SendBird.getCurrentUser();
                    if (me != null) {
                        // myRole is set from operators.contains(me), which relies on User
                        // equality. It is set before and outside the timestamp check below.
                        groupChannel.myRole = operators.contains(me) ? Member.Role.OPERATOR : Member.Role.NONE;
                    }
                    long ts = event.getTs();
                    // Member roles are rewritten under the channel lock, and only for an event
                    // newer than operatorUpdatedAt. Example: stored 100, event ts 90, so the
                    // member roles stay as they are while myRole above was already updated. Each
                    // member becomes OPERATOR if its id is in the list, otherwise NONE.
                    synchronized (groupChannel) {
                        if (ts > groupChannel.operatorUpdatedAt.get()) {
                            groupChannel.operatorUpdatedAt.set(ts);

                            for (Member member : (CopyOnWriteArrayList<Member>) groupChannel.members) {
                                boolean isOperator = false;
                                for (User operator : operators) {
                                    if (member.getUserId().equals(operator.getUserId())) {
                                        member.role = Member.Role.OPERATOR;
                                        isOperator = true;
                                        break;
                                    }
                                }
                                if (!isOperator) {
                                    member.role = Member.Role.NONE;
                                }
                            }
                        }
                    }


                } else {
                    // Open channels take the list and timestamp in updateOperators. Either way the
                    // channel is then persisted and onOperatorUpdated fires.
                    OpenChannel openChannel = (OpenChannel) channel;
                    openChannel.updateOperators(operators, event.getTs());
                }
                ChannelDataSource.getInstance().persistChannel(channel);

                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (ChannelHandler handler : getChannelHandlers()) {
                            handler.onOperatorUpdated(channel);
                        }
                    }
                };
                break;
            }

            case CHANNEL_META_DATA_CHANGED:
            case CHANNEL_META_COUNTERS_CHANGED: {
                try {
                    final JsonObject data = event.getData().getAsJsonObject();
                    if (event.getCategory() == ChannelEventCategory.CHANNEL_META_DATA_CHANGED) {
                        final Map<String, String> created = new HashMap<>();
                        boolean channelChanged = false;
                        // created and updated keys are upserted with the event timestamp, and
                        // deleted keys are removed. Only primitive values or keys are kept. Any
                        // section present marks the channel changed, so it is persisted after the
                        // Runnable is built.
                        if (data.has("created")) {
                            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("created").entrySet()) {
                                if (entry.getValue().isJsonPrimitive()) {
                                    created.put(entry.getKey(), entry.getValue().getAsString());
                                }
                            }
                            channel.upsertMetaData(created, event.getTs());
                            channelChanged = true;
                        }
                        final Map<String, String> updated = new HashMap<>();
                        if (data.has("updated")) {
                            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("updated").entrySet()) {
                                if (entry.getValue().isJsonPrimitive()) {
                                    updated.put(entry.getKey(), entry.getValue().getAsString());
                                }
                            }
                            channel.upsertMetaData(updated, event.getTs());
                            channelChanged = true;
                        }
                        final List<String> deleted = new ArrayList<>();
                        if (data.has("deleted")) {
                            JsonArray deletedKeysArray = data.getAsJsonArray("deleted");
                            for (int i = 0; i < deletedKeysArray.size(); i++) {
                                if (deletedKeysArray.get(i).isJsonPrimitive()) {
                                    deleted.add(deletedKeysArray.get(i).getAsString());
                                }
                            }
                            channel.removeMetaData(deleted, event.getTs());
                            channelChanged = true;
                        }

                        returnRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // Each callback fires only when its section was in the payload, so
                                // an empty section still yields a call with an empty map or list.
                                if (data.has("created")) {
                                    for (ChannelHandler handler : getChannelHandlers()) {
                                        handler.onMetaDataCreated(channel, created);
                                    }
                                }
                                if (data.has("updated")) {
                                    for (ChannelHandler handler : getChannelHandlers()) {
                                        handler.onMetaDataUpdated(channel, updated);
                                    }
                                }
                                if (data.has("deleted")) {
                                    for (ChannelHandler handler : getChannelHandlers()) {
                                        handler.onMetaDataDeleted(channel, deleted);
                                    }
                                }

                            }
                        };

                        Logger.d("++ channel data changed=%s", channelChanged);
                        if (channelChanged) {
                            ChannelDataSource.getInstance().persistChannel(channel);
                        }
                    } else {
                        // Meta counters are parsed as ints and only delivered. The channel object
                        // is not changed and nothing is persisted.
                        final Map<String, Integer> created = new HashMap<>();
                        if (data.has("created")) {
                            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("created").entrySet()) {
                                if (entry.getValue().isJsonPrimitive()) {
                                    created.put(entry.getKey(), entry.getValue().getAsInt());
                                }
                            }
                        }
                        final Map<String, Integer> updated = new HashMap<>();
                        if (data.has("updated")) {
                            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("updated").entrySet()) {
                                if (entry.getValue().isJsonPrimitive()) {
                                    updated.put(entry.getKey(), entry.getValue().getAsInt());
                                }
                            }
                        }
                        final List<String> deleted = new ArrayList<>();
                        if (data.has("deleted")) {
                            JsonArray deletedKeysArray = data.getAsJsonArray("deleted");
                            for (int i = 0; i < deletedKeysArray.size(); i++) {
                                if (deletedKeysArray.get(i).isJsonPrimitive()) {
                                    deleted.add(deletedKeysArray.get(i).getAsString());
                                }
                            }
                        }

                        returnRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (data.has("created")) {
                                    for (ChannelHandler handler : getChannelHandlers()) {
                                        handler.onMetaCountersCreated(channel, created);
                                    }
                                }
                                if (data.has("updated")) {
                                    for (ChannelHandler handler : getChannelHandlers()) {
                                        handler.onMetaCountersUpdated(channel, updated);
                                    }
                                }
                                if (data.has("deleted")) {
                                    for (ChannelHandler handler : getChannelHandlers()) {
                                        handler.onMetaCountersDeleted(channel, deleted);
                                    }
                                }

                            }
                        };
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case CHANNEL_PINNED_MESSAGE_CHANGED: {
                if (channel instanceof GroupChannel) {
                    final GroupChannel groupChannel = (GroupChannel) channel;

                    try {
                        JsonObject json = event.getData().getAsJsonObject();
                        if (event.getCategory() == ChannelEventCategory.CHANNEL_PINNED_MESSAGE_CHANGED) {
                            // The pinned-message data is applied to the group channel. A failure
                            // is logged and leaves no Runnable. Other channel types are ignored.
                            groupChannel.updatePinnedMessage(json);
                            returnRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    for (ChannelHandler handler : getChannelHandlers()) {
                                        handler.onPinnedMessageUpdated(groupChannel);
                                    }
                                }
                            };
                        }
                    } catch (Exception e) {
                        Logger.d(e);
                    }
                }

                break;
            }

            case CHANNEL_ENTER:
            case CHANNEL_EXIT: {
                // Enter and exit apply only to open channels. participant_count is optional, and
                // each handler gets the enter or exit callback followed by a count change for this
                // one channel.
                final OpenChannel openChannel = (OpenChannel) channel;
                JsonObject json = event.getData().getAsJsonObject();
                if (json.has("participant_count")) {
                    openChannel.setParticipantCount(json.get("participant_count").getAsInt());
                }
                final User user = new User(event.getData());

                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (ChannelHandler handler : getChannelHandlers()) {
                            if (event.getCategory() == ChannelEventCategory.CHANNEL_ENTER) {
                                handler.onUserEntered(openChannel, user);
                                handler.onChannelParticipantCountChanged(Collections.singletonList(openChannel));
                            } else {
                                handler.onUserExited(openChannel, user);
                                handler.onChannelParticipantCountChanged(Collections.singletonList(openChannel));
                            }
                        }
                    }
                };
                break;
            }

            case TYPING_START:
            case TYPING_END: {
                final GroupChannel groupChannel = (GroupChannel) channel;
                final User user = new User(event.getData());
                // true marks the user as typing for TYPING_START and false clears it for
                // TYPING_END. Handlers then read the channel's typing state.
                groupChannel.updateTypingStatus(user, (event.getCategory() == ChannelEventCategory.TYPING_START));

                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (ChannelHandler handler : getChannelHandlers()) {
                            handler.onTypingStatusUpdated(groupChannel);
                        }
                    }
                };
                break;
            }

            case CHANNEL_JOIN: {
                final GroupChannel groupChannel = (GroupChannel) channel;

                final List<Member> members = new ArrayList<>();

                // Joins arrive either as a "users" array or as a single member in data. A super
                // channel recomputes its count from the same event data for each member. Other
                // channels add each member with the event timestamp and recount.
                if (event.getData().getAsJsonObject().has("users")) {
                    JsonArray memberArray = event.getData().getAsJsonObject().get("users").getAsJsonArray();
                    for (int i = 0; i < memberArray.size(); i++) {
                        Member member = new Member(memberArray.get(i));
                        members.add(member);
                    }
                } else {
                    Member member = new Member(event.getData());
                    members.add(member);
                }

                for (int i = 0; i < members.size(); i++) {
                    Member member = members.get(i);
                    if (groupChannel.isSuper()) {
                        groupChannel.updateMemberCount(event.getData(), event.getTs());
                    } else {
                        groupChannel.addMember(member, event.getTs());
                        groupChannel.updateJoinedMemberCount();
                    }

                    // A join by the current user sets the local member state to JOINED. The
                    // channel is persisted once after all members are applied.
                    if (currentUser != null && currentUser.getUserId().equals(member.getUserId())) {
                        groupChannel.myMemberState = Member.MemberState.JOINED;
                    }
                }
                ChannelDataSource.getInstance().persistChannel(groupChannel);

                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Members form the outer loop and handlers the inner one, so a broadcast
                        // channel sends one count-change callback per member per handler.
                        for (int i = 0; i < members.size(); i++) {
                            Member member = members.get(i);
                            for (ChannelHandler handler : getChannelHandlers()) {
                                handler.onUserJoined(groupChannel, member);
                                if (groupChannel.isBroadcast()) {
                                    handler.onChannelMemberCountChanged(Collections.singletonList(groupChannel));
                                }
                            }
                        }
                    }
                };
                break;
            }

            case CHANNEL_INVITE: {
                final GroupChannel groupChannel = (GroupChannel) channel;

                // A super channel recomputes its count once from the event. Its invitees are not
                // added as members below.
                if (groupChannel.isSuper()) {
                    groupChannel.updateMemberCount(event.getData(), event.getTs());
                }

                JsonObject invitationObj = event.getData().getAsJsonObject();
                final User user = new User(invitationObj.get("inviter"));
                final List<Member> members = new ArrayList<>();

                JsonArray memberArray = event.getData().getAsJsonObject().get("invitees").getAsJsonArray();
                for (int i = 0; i < memberArray.size(); i++) {
                    JsonObject entry = memberArray.get(i).getAsJsonObject();
                    String userId = entry.get("user_id").getAsString();
                    Member member = (Member) groupChannel.memberMap.get(userId);
                    // When the current user is invited, the channel is unhidden and their state
                    // becomes INVITED unless already JOINED. invitedAt is taken from the payload
                    // when present.
                    if (currentUser != null && currentUser.getUserId().equals(userId)) {
                        groupChannel.setHiddenState(GroupChannel.HiddenState.UNHIDDEN);
                        if (groupChannel.getMyMemberState() != Member.MemberState.JOINED) {
                            groupChannel.myMemberState = Member.MemberState.INVITED;
                        }
                        if (event.getData().getAsJsonObject().has("invited_at")) {
                            groupChannel.invitedAt = event.getData().getAsJsonObject().get("invited_at").getAsLong();
                        }
                    }
                    // For an unknown invitee, the "state" property is written into the event's own
                    // JSON before the Member is built from it. Known members move from NONE to
                    // INVITED. Every invitee ends up in the callback list.
                    if (member == null) {
                        entry.addProperty("state", "invited");
                        member = new Member(entry);
                        if (!groupChannel.isSuper()) {
                            groupChannel.addMember(member, event.getTs());
                        }
                        members.add(member);
                    } else {
                        if (member.getMemberState() == Member.MemberState.NONE) {
                            member.memberState = Member.MemberState.INVITED;
                        }
                        members.add(member);
                    }

                }
                ChannelDataSource.getInstance().persistChannel(groupChannel);

                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (ChannelHandler handler : getChannelHandlers()) {
                            handler.onUserReceivedInvitation(groupChannel, user, members);
                        }

                    }
                };
                break;
            }

            case CHANNEL_DECLINE_INVITE: {
                final GroupChannel groupChannel = (GroupChannel) channel;

                JsonObject data = event.getData().getAsJsonObject();
                final User user = new User(data.get("inviter"));
                final Member member = new Member(data.get("invitee"));

                // A decline lowers the count in a super channel and removes the member elsewhere.
                // If the current user declined, the invitation is reset and the local cache is
                // dropped instead of persisted.
                if (groupChannel.isSuper()) {
                    groupChannel.updateMemberCount(event.getData(), event.getTs());
                } else {
                    groupChannel.removeMember(member);
                }

                if (currentUser != null && currentUser.getUserId().equals(member.getUserId())) {
                    groupChannel.myMemberState = Member.MemberState.NONE;
                    groupChannel.invitedAt = 0;

                    removeChannelCache(groupChannel);
                } else {
                    ChannelDataSource.getInstance().persistChannel(groupChannel);
                }

                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (ChannelHandler handler : getChannelHandlers()) {
                            handler.onUserDeclinedInvitation(groupChannel, user, member);
                        }
                    }
                };
                break;
            }

            case CHANNEL_LEAVE: {
                final GroupChannel groupChannel = (GroupChannel) channel;
                final Member member = new Member(event.getData());
                // When the command carries a full channel object it replaces the manual member
                // update. Otherwise a super channel recomputes its count and other channels remove
                // the member and recount.
                if (c.getChannelObject() != null) {
                    groupChannel.applyChannelObject(c.getChannelObject());
                } else {
                    if (groupChannel.isSuper()) {
                        groupChannel.updateMemberCount(event.getData(), event.getTs());
                    } else {
                        groupChannel.removeMember(member);
                        groupChannel.updateJoinedMemberCount();
                    }
                }

                // When the current user leaves, membership, counters and timestamps are reset and
                // the channel's cache is removed instead of persisted.
                if (currentUser != null && currentUser.getUserId().equals(member.getUserId())) {
                    groupChannel.myMemberState = Member.MemberState.NONE;
                    groupChannel.setUnreadMessageCount(0);
                    groupChannel.setUnreadMentionCount(0);
                    groupChannel.invitedAt = 0;
                    groupChannel.joinedAt = 0;

                    removeChannelCache(groupChannel);
                } else {
                    ChannelDataSource.getInstance().persistChannel(groupChannel);
                }

                // The leaving member is cleared from typing status. The result decides whether
                // handlers also get onTypingStatusUpdated.
                final boolean typingStatusChanged = groupChannel.updateTypingStatus(member, false);
                returnRunnable = new Runnable() {
                    @Override
                    public void run() {
                        for (ChannelHandler handler : getChannelHandlers()) {
                            handler.onUserLeft(groupChannel, member);
                            if (groupChannel.isBroadcast()) {
                                handler.onChannelMemberCountChanged(Collections.singletonList(groupChannel));
                            }
                            if (typingStatusChanged) {
                                handler.onTypingStatusUpdated(groupChannel);
                            }
                        }
                    }
                };
                break;
            }

            default: {
                break;
            }
        }

        return returnRunnable;
    }
}

/**
 * A task that carries one command through processing. call() builds the Runnable, and
 * onResultForUiThread passes the result and error to the optional handler and then runs the
 * Runnable.
 */
class EventController$1 extends JobResultTask<Runnable> {
    public final EventController controller;
    public final Command command;
    public final OnResultHandler handler;

    public EventController$1(EventController controller, Command command, OnResultHandler handler) {
        this.controller = controller;
        this.command = command;
        this.handler = handler;
    }

    @Override
    public Runnable call() throws Exception {
        final EventController controller = this.controller;
        Command command = this.command;
        CommandType commandType;
        JsonObject obj = command.getJsonObject();
        // Any payload with "unread_cnt" updates the shared unread store. The UI thread is posted
        // to only when the update returns true.
        if (obj != null &&
                obj.has("unread_cnt") &&
                controller.unreadCountStore.update(obj) == true) {
            SendBird.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    Iterator iterator = new ArrayList<>(SendBird.getInstance().userEventHandlers.values()).iterator();
                    if (!iterator.hasNext()) {
                        return;
                    }
                    LogMessageBuilder.consume(iterator.next());
                    controller.unreadCountStore.getTotalCount();
                    controller.unreadCountStore.getCustomTypeMap();
                    // fails as soon as any handler is registered
                    throw null;
                }
            });
        }
        commandType = command.getType();
        // An EROR command must carry code and message. It ends call() with a SendBirdException
        // built from them instead of a Runnable.
        if (commandType == CommandType.EROR) {
            JsonObject errorObj = command.getJsonObject();
            int code = errorObj.get("code").getAsInt();
            String message = errorObj.get("message").getAsString();
            throw new SendBirdException(message, code);
        }

        String channelUrl = command.getChannelUrl();
        ChannelDataSource ds = ChannelDataSource.getInstance();
        String channelUrl2 = command.getChannelUrl();
        // Checked before the channel is fetched, so it records whether the URL was already in
        // channelMap when the command arrived. An empty URL gives false.
        boolean hasChannelCached = TextUtils.isEmpty(channelUrl2) ? false : ds.channelMap.containsKey(channelUrl2);
        Logger.d("++ process actual response[%s], cacheExisted=%s", commandType, hasChannelCached);

        BaseChannel channel = null;
        // The channel is resolved only for a non-empty URL on a command not flagged as deleted.
        // Any failure while fetching drops the whole command by returning null.
        if (!TextUtils.isEmpty(channelUrl) && !command.isChannelDeleted()) {
            try {
                channel = BaseChannel.getChannelBlocking(command);
                Logger.d("++ getChannelBlocking result = %s, instance: %s", channel, channel.instanceInfo());
            } catch (Exception e) {
                return null;
            }
        }

        Runnable returnRunnable = null;
        // Commands with a request id are handled here. Only MEDI/FEDI and MESG/FILE produce a
        // Runnable, and every other type returns null. Commands without a request id go to
        // processMessage2.
        if (command.getHasRequestId()) {
            Logger.d("processRequestedMessage() => " + command.getRequestId() + ":" + command.getType() + ":" + command.getPayload());

            CommandType type = command.getType();
            if (command.getHasRequestId()) {
                switch (type) {
                    case MEDI:
                    case FEDI: {
                        BaseMessage message = BaseMessage.fromCommand(command);
                        if (message == null) {
                            Logger.d("updated MEDI/FEDI parsed to null");
                            break;
                        }

                        // The message parsed from this command has its sending status set to
                        // SUCCEEDED before it is stored or used as the last message.
                        message.sendingStatus = BaseMessage.SendingStatus.SUCCEEDED;
                        final AtomicBoolean callChannelChanged = new AtomicBoolean();
                        if (channel instanceof GroupChannel) {
                            final GroupChannel groupChannel = (GroupChannel) channel;
                            if (groupChannel.isCachingSupported()) {
                                MessageDataSource.getInstance().upsert2(message);
                            }

                            // The last message is replaced only when it has the same id and a
                            // strictly newer updatedAt. Example: stored 100 and incoming 150 means
                            // replaced, persisted and flagged. Equal values change nothing.
                            if (groupChannel.getLastMessage() != null && groupChannel.getLastMessage().getMessageId() == message.getMessageId()) {
                                if (groupChannel.getLastMessage().getUpdatedAt() < message.getUpdatedAt()) {
                                    groupChannel.setLastMessage(message);
                                    ChannelDataSource.getInstance().persistChannel(groupChannel);
                                    callChannelChanged.set(true);
                                }
                            }

                            returnRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    Iterator iterator = controller.pendingRequests.values().iterator();
                                    if (iterator.hasNext()) {
                                        LogMessageBuilder.consume(iterator.next());
                                        // fails as soon as any request is pending
                                        throw null;
                                    }
                                    for (SendBird.ChannelHandler handler : controller.getChannelHandlers()) {
                                        if (callChannelChanged.get()) {
                                            handler.onChannelChanged(groupChannel);
                                        }
                                    }
                                }
                            };
                        }
                        else if (channel instanceof OpenChannel) {
                            OpenChannel openChannel = (OpenChannel) channel;

                            returnRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    Iterator iterator = controller.pendingRequests.values().iterator();
                                    if (iterator.hasNext()) {
                                        LogMessageBuilder.consume(iterator.next());
                                        // fails as soon as any request is pending
                                        throw null;
                                    }
                                }
                            };
                        }

                        break;
                    }
                    case MESG:
                    case FILE: {
                        BaseMessage message = BaseMessage.fromCommand(command);
                        if (message == null) {
                            Logger.d("requested MESG/FILE parsed to null");
                            break;
                        }

                        message.sendingStatus = BaseMessage.SendingStatus.SUCCEEDED;

                        User sender = message.sender;
                        User currentUser = SendBird.getCurrentUser();
                        // As for pushed messages, the current user's profile is refreshed from the
                        // sender data when they sent it.
                        if (sender != null && currentUser != null && sender.getUserId().equals(currentUser.getUserId())) {
                            currentUser.updateFrom(sender);
                        }

                        if (channel instanceof GroupChannel) {
                            final GroupChannel groupChannel = (GroupChannel) channel;
                            // The channel is persisted only when updateLastMessage returns true,
                            // but the Runnable's handler loop calls onChannelChanged
                            // unconditionally.
                            if (groupChannel.updateLastMessage(message)) {
                                ChannelDataSource.getInstance().persistChannel(groupChannel);

                            }
                            if(groupChannel.isCachingSupported()) {
                                MessageDataSource.getInstance().upsert2(message);
                            }

                            returnRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    Iterator iterator = controller.pendingRequests.values().iterator();
                                    if (iterator.hasNext()) {
                                        LogMessageBuilder.consume(iterator.next());
                                        // fails as soon as any request is pending
                                        throw null;
                                    }
                                    for (SendBird.ChannelHandler handler : controller.getChannelHandlers()) {
                                        handler.onChannelChanged(groupChannel);
                                    }
                                }
                            };
                        }

                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }

        else {
            returnRunnable = EventController.processMessage2(controller, command, channel, hasChannelCached);
        }

        Logger.w("++ result[%s] runnable=%s", commandType, returnRunnable);
        return returnRunnable;
    }

    @Override
    public void onResultForUiThread(Runnable result, SendBirdException error) {
        if (error != null) {
            Logger.d(("Discard a command: " + this.command.getType()));
        }

        if (this.handler != null) {
            this.handler.onResult(result, error);
        }

        if (error == null && result != null) {
            Logger.w("++ delivery[%s] runnable=%s", this.command.getType(), result);
            ((java.lang.Runnable)result).run();
        }
    }
}
