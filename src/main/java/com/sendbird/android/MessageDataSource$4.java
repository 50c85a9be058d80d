package com.sendbird.android;

import util.LogMessageBuilder;

import com.sendbird.android.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs on the UI thread with the results from updateMemoryCache.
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
            // Results of type NOTHING never reach the handler check. With an empty handler map, no
            // result does anything.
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
