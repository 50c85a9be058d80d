// Stand-in for the chat service SDK (not served): one user's reaction added to or taken from a message.
package com.sendbird.android;

public class ReactionEvent {
    public enum ReactionEventAction { ADD, DELETE }

    private final long messageId;
    private final String key;
    private final String userId;
    private final ReactionEventAction operation;

    ReactionEvent(long messageId, String key, String userId, ReactionEventAction operation) {
        this.messageId = messageId;
        this.key = key;
        this.userId = userId;
        this.operation = operation;
    }

    public long getMessageId() { return messageId; }

    public String getKey() { return key; }

    public String getUserId() { return userId; }

    public ReactionEventAction getOperation() { return operation; }
}
