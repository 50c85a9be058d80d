package com.sendbird.android;

import util.LogMessageBuilder;

import java.util.Iterator;

/**
 * The message argument is never stored; only the handler map is read. Nothing happens when no
 * handler is registered.
 */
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
