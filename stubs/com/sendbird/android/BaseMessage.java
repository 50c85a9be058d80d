// Stand-in for the chat service SDK (not served): a message kept by the local in-memory chat service.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMessage {
    public enum SendingStatus { NONE, PENDING, FAILED, SUCCEEDED, CANCELED }

    private static long lastMessageId;

    final long messageId;
    final String channelUrl;
    final long createdAt;
    final User sender;
    final Map<String, List<String>> reactions = new LinkedHashMap<>();

    BaseMessage(String channelUrl, User sender) {
        synchronized (BaseMessage.class) {
            // Ids come from a counter in this process that starts at 1, where the Sendbird server
            // assigns message ids.
            messageId = ++lastMessageId;
        }
        this.channelUrl = channelUrl;
        this.sender = sender;
        this.createdAt = System.currentTimeMillis();
    }

    public long getMessageId() { return messageId; }

    public String getChannelUrl() { return channelUrl; }

    public long getCreatedAt() { return createdAt; }

    public User getSender() { return sender; }

    /** Applies a reaction event of this message to its reactions; false for another message's event. */
    public boolean applyReactionEvent(ReactionEvent event) {
        if (event == null || event.getMessageId() != messageId) return false;
        List<String> userIds = reactions.get(event.getKey());
        if (event.getOperation() == ReactionEvent.ReactionEventAction.ADD) {
            if (userIds == null) reactions.put(event.getKey(), userIds = new ArrayList<>());
            if (!userIds.contains(event.getUserId())) userIds.add(event.getUserId());
        } else if (userIds != null) {
            userIds.remove(event.getUserId());
            if (userIds.isEmpty()) reactions.remove(event.getKey());
        }
        return true;
    }
}
