// Stand-in for the chat service SDK (not served): a channel and its messages, kept in memory on this
// device by the local chat service.
package com.sendbird.android;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseChannel {
    public enum MessageTypeFilter { ALL, USER, FILE, ADMIN }

    public enum ReportCategory { SUSPICIOUS, HARASSING, SPAM, INAPPROPRIATE }

    public interface SendUserMessageHandler {
        void onSent(UserMessage message, SendBirdException e);
    }

    public interface SendFileMessageHandler {
        void onSent(FileMessage message, SendBirdException e);
    }

    public interface SendFileMessageWithProgressHandler {
        void onProgress(int bytesSent, int totalBytesSent, int totalBytesToSend);

        void onSent(FileMessage message, SendBirdException e);
    }

    public interface ReactionHandler {
        void onResult(ReactionEvent reactionEvent, SendBirdException e);
    }

    public interface GetMessagesHandler {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    public interface DeleteMessageHandler {
        void onResult(SendBirdException e);
    }

    final String url;
    String name;
    String coverUrl;
    String data;
    String customType;
    final long createdAt = System.currentTimeMillis();
    final List<BaseMessage> messages = new ArrayList<>();

    BaseChannel(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }

    public String getName() { return name; }

    public String getCoverUrl() { return coverUrl; }

    public String getData() { return data; }

    public String getCustomType() { return customType; }

    /**
     * Stores the message in this channel's in-memory list and calls the handler before returning,
     * where the Sendbird SDK sends the message to its server and calls back asynchronously.
     */
    public UserMessage sendUserMessage(UserMessageParams params, SendUserMessageHandler handler) {
        UserMessage message = new UserMessage(url, SendBird.getCurrentUser(), params.message);
        SendBirdException e = add(message);
        if (handler != null) handler.onSent(message, e);
        return message;
    }

    public FileMessage sendFileMessage(FileMessageParams params, SendFileMessageHandler handler) {
        FileMessage message = fileMessage(params);
        SendBirdException e = add(message);
        if (handler != null) handler.onSent(message, e);
        return message;
    }

    public FileMessage sendFileMessage(FileMessageParams params, SendFileMessageWithProgressHandler handler) {
        FileMessage message = fileMessage(params);
        SendBirdException e = add(message);
        if (handler != null) {
            // Progress is reported once, with the whole file size, because nothing is uploaded;
            // the Sendbird SDK reports progress as the upload goes.
            int size = params.file == null ? 0 : (int) params.file.length();
            if (e == null) handler.onProgress(size, size, size);
            handler.onSent(message, e);
        }
        return message;
    }

    private FileMessage fileMessage(FileMessageParams params) {
        File file = params.file;
        // The file is not uploaded: its local file: URI becomes the message url, where the
        // Sendbird SDK uploads the file and gives back a hosted url.
        String fileUrl = file != null ? file.toURI().toString() : params.fileUrl;
        String fileName = params.fileName != null ? params.fileName : file != null ? file.getName() : null;
        return new FileMessage(url, SendBird.getCurrentUser(), fileUrl, fileName, params.mimeType);
    }

    /** Keeps a message the current user sends; null, or why it was refused. */
    SendBirdException add(BaseMessage message) {
        SendBirdException e = SendBird.checkConnected();
        if (e != null) return e;
        synchronized (messages) {
            messages.add(message);
        }
        return null;
    }

    public void deleteMessage(BaseMessage message, DeleteMessageHandler handler) {
        SendBirdException e = SendBird.checkConnected();
        if (e == null) {
            synchronized (messages) {
                if (!messages.remove(message)) e = new SendBirdException("Message not found.", 400201);
            }
        }
        handler.onResult(e);
    }

    public void addReaction(BaseMessage message, String key, ReactionHandler handler) {
        react(message, key, ReactionEvent.ReactionEventAction.ADD, handler);
    }

    public void deleteReaction(BaseMessage message, String key, ReactionHandler handler) {
        react(message, key, ReactionEvent.ReactionEventAction.DELETE, handler);
    }

    private void react(BaseMessage message, String key, ReactionEvent.ReactionEventAction action, ReactionHandler handler) {
        SendBirdException e = SendBird.checkConnected();
        BaseMessage stored = e == null ? find(message.messageId) : null;
        if (e == null && stored == null) e = new SendBirdException("Message not found.", 400201);
        if (e != null) {
            handler.onResult(null, e);
            return;
        }
        ReactionEvent event = new ReactionEvent(message.messageId, key, SendBird.getCurrentUser().getUserId(), action);
        if (stored != message) stored.applyReactionEvent(event);
        handler.onResult(event, null);
    }

    BaseMessage find(long messageId) {
        synchronized (messages) {
            for (BaseMessage m : messages) if (m.messageId == messageId) return m;
        }
        return null;
    }

    /** The messages around messageId: up to previousResultSize before it and nextResultSize after it. */
    public void getMessagesByMessageId(long messageId, MessageListParams params, GetMessagesHandler handler) {
        // Looks only at this channel's in-memory messages on this device, not at messages held by
        // the service's server.
        SendBirdException e = SendBird.checkConnected();
        List<BaseMessage> result = new ArrayList<>();
        if (e == null) {
            synchronized (messages) {
                int at = -1;
                for (int i = 0; i < messages.size(); i++) if (messages.get(i).messageId == messageId) at = i;
                if (at >= 0) {
                    for (int i = Math.max(0, at - params.previousResultSize); i < at; i++) addIfType(result, messages.get(i), params);
                    if (params.inclusive) addIfType(result, messages.get(at), params);
                    for (int i = at + 1; i <= Math.min(messages.size() - 1, at + params.nextResultSize); i++) addIfType(result, messages.get(i), params);
                }
            }
            if (params.reverse) java.util.Collections.reverse(result);
        }
        handler.onResult(e == null ? result : null, e);
    }

    private static void addIfType(List<BaseMessage> result, BaseMessage message, MessageListParams params) {
        MessageTypeFilter filter = params.messageTypeFilter;
        if (filter == null || filter == MessageTypeFilter.ALL
                || (filter == MessageTypeFilter.USER && message instanceof UserMessage)
                || (filter == MessageTypeFilter.FILE && message instanceof FileMessage)
                || (filter == MessageTypeFilter.ADMIN && message instanceof AdminMessage)) {
            result.add(message);
        }
    }

    public PreviousMessageListQuery createPreviousMessageListQuery() {
        return new PreviousMessageListQuery(this);
    }
}
