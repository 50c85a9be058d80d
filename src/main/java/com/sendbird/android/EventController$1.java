package com.sendbird.android;

import android.text.TextUtils;

import com.sendbird.android.handlers.OnResultHandler;
import com.sendbird.android.log.Logger;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import helper.LogMessageBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Processes one command off the UI thread in call(). The resulting Runnable is delivered in
 * onResultForUiThread.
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
        // Unread counts are refreshed from any command that carries unread_cnt before the error
        // check, so an EROR command with unread_cnt still updates the store. The UI runnable is
        // posted only when update returns true.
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
        // An EROR command ends processing here. Its payload must carry code and message.
        if (commandType == CommandType.EROR) {
            JsonObject errorObj = command.getJsonObject();
            int code = errorObj.get("code").getAsInt();
            String message = errorObj.get("message").getAsString();
            throw new SendBirdException(message, code);
        }

        String channelUrl = command.getChannelUrl();
        ChannelDataSource ds = ChannelDataSource.getInstance();
        String channelUrl2 = command.getChannelUrl();
        // This is checked before the channel is fetched, so it reports whether the channel was
        // cached before this command.
        boolean hasChannelCached = TextUtils.isEmpty(channelUrl2) ? false : ds.channelMap.containsKey(channelUrl2);
        Logger.d("++ process actual response[%s], cacheExisted=%s", commandType, hasChannelCached);

        BaseChannel channel = null;
        // No fetch happens for an empty URL or a deleted channel; channel stays null and each
        // command type handles that itself. A failed fetch drops the command with a null result.
        if (!TextUtils.isEmpty(channelUrl) && !command.isChannelDeleted()) {
            try {
                channel = BaseChannel.getChannelBlocking(command);
                Logger.d("++ getChannelBlocking result = %s, instance: %s", channel, channel.instanceInfo());
            } catch (Exception e) {
                return null;
            }
        }

        Runnable returnRunnable = null;
        // Commands that carry a request id take this path and never reach processMessage2.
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

                        message.sendingStatus = BaseMessage.SendingStatus.SUCCEEDED;
                        final AtomicBoolean callChannelChanged = new AtomicBoolean();
                        if (channel instanceof GroupChannel) {
                            final GroupChannel groupChannel = (GroupChannel) channel;
                            if (groupChannel.isCachingSupported()) {
                                MessageDataSource.getInstance().upsert2(message);
                            }

                            // The stored last message is replaced only when it has the same id and
                            // the edit has a later updatedAt.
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
                        // Keeps the cached current-user profile in step with the sender data on
                        // the user's own message.
                        if (sender != null && currentUser != null && sender.getUserId().equals(currentUser.getUserId())) {
                            currentUser.updateFrom(sender);
                        }

                        if (channel instanceof GroupChannel) {
                            final GroupChannel groupChannel = (GroupChannel) channel;
                            // The channel is persisted only when the last message changed, but
                            // group handlers always get onChannelChanged. Open channels produce no
                            // Runnable on this path.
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
