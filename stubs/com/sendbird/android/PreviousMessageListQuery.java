// Stand-in for the chat service SDK (not served): pages through a channel's messages from the newest back.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreviousMessageListQuery {
    public interface MessageListQueryResult {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    private final BaseChannel channel;
    private int loaded;

    PreviousMessageListQuery(BaseChannel channel) {
        this.channel = channel;
    }

    /**
     * This stub copies the page out of the in-memory message list and calls the handler before it
     * returns. The SDK loads each page from the server.
     */
    public synchronized void load(int limit, boolean reverse, MessageListQueryResult handler) {
        SendBirdException e = SendBird.checkConnected();
        if (e != null) {
            handler.onResult(null, e);
            return;
        }
        List<BaseMessage> page;
        synchronized (channel.messages) {
            int end = Math.max(0, channel.messages.size() - loaded);
            page = new ArrayList<>(channel.messages.subList(Math.max(0, end - limit), end));
        }
        loaded += page.size();
        if (reverse) Collections.reverse(page);
        handler.onResult(page, null);
    }
}
