// Stand-in for the chat service SDK (not served): how many messages to take around a message.
package com.sendbird.android;

import java.util.List;

public class MessageListParams {
    final int previousResultSize;
    final int nextResultSize;
    final BaseChannel.MessageTypeFilter messageTypeFilter;
    final boolean inclusive;
    final boolean reverse;

    /**
     * customTypes, senderUserIds and every include flag are dropped here, so they neither filter
     * nor add anything, unlike in the SDK.
     */
    public MessageListParams(int previousResultSize, int nextResultSize, BaseChannel.MessageTypeFilter messageTypeFilter,
                             List<String> customTypes, List<String> senderUserIds, boolean inclusive, boolean reverse,
                             boolean includeMetaArray, boolean includeReactions, boolean includeReplies,
                             boolean includeParentMessageText, boolean includeThreadInfo) {
        this.previousResultSize = previousResultSize;
        this.nextResultSize = nextResultSize;
        this.messageTypeFilter = messageTypeFilter;
        this.inclusive = inclusive;
        this.reverse = reverse;
    }
}
