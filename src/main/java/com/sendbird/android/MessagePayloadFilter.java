/*
 * Holds four flags that choose which optional parts of a message payload are included: meta
 * arrays, reactions, parent message info and thread info. Builder collects them with chained
 * setters that each return the builder, with every flag false until set. build passes the flags
 * positionally to the constructor, and clone makes a new filter with the same four current values.
 */
package com.sendbird.android;

public final class MessagePayloadFilter {
    public boolean includeMetaArray;
    public boolean includeParentMessageInfo;
    public boolean includeReactions;
    /**
     * Only includeThreadInfo is final; the other three can still be reassigned after construction,
     * and clone copies whatever they hold at that moment.
     */
    public final boolean includeThreadInfo;

    public static final class Builder {

        public boolean includeMetaArray = false;

        public boolean includeReactions = false;

        public boolean includeThreadInfo = false;

        public boolean includeParentMessageInfo = false;

        public MessagePayloadFilter build() {
            return new MessagePayloadFilter(includeMetaArray, includeReactions, includeParentMessageInfo, includeThreadInfo);
        }

        public Builder setIncludeMetaArray(boolean includeMetaArray) {
            this.includeMetaArray = includeMetaArray;
            return this;
        }

        public Builder setIncludeParentMessageInfo(boolean includeParentMessageInfo) {
            this.includeParentMessageInfo = includeParentMessageInfo;
            return this;
        }

        public Builder setIncludeReactions(boolean includeReactions) {
            this.includeReactions = includeReactions;
            return this;
        }

        public Builder setIncludeThreadInfo(boolean includeThreadInfo) {
            this.includeThreadInfo = includeThreadInfo;
            return this;
        }
    }

    /**
     * The argument order is meta array, reactions, parent message info, thread info, which differs
     * from the field declaration order. Swapping two of these booleans would still compile and
     * silently exchange their meanings.
     */
    public MessagePayloadFilter(boolean includeMetaArray, boolean includeReactions, boolean includeParentMessageInfo, boolean includeThreadInfo) {
        this.includeMetaArray = includeMetaArray;
        this.includeReactions = includeReactions;
        this.includeParentMessageInfo = includeParentMessageInfo;
        this.includeThreadInfo = includeThreadInfo;
    }

    @Override
    public String toString() {
        return "MessagePayloadFilter{" +
                "includeMetaArray=" + includeMetaArray +
                ", includeReactions=" + includeReactions +
                ", includeParentMessageInfo=" + includeParentMessageInfo +
                ", includeThreadInfo=" + includeThreadInfo +
                '}';
    }

    /**
     * Create a copy of MessagePayloadFilter
     */
    @Override
    public MessagePayloadFilter clone() {
        return new MessagePayloadFilter(includeMetaArray, includeReactions, includeParentMessageInfo, includeThreadInfo);
    }
}
