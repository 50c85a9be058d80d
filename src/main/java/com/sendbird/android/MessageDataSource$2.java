package com.sendbird.android;

import com.sendbird.android.db.MessageDao;
import com.sendbird.android.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads stored pending and failed messages into the memory maps, grouped by channel URL.
 * deleteInvalidAndLoadAllPendingMessages runs first. Entries are appended to existing lists, so a
 * second run would add duplicates.
 */
class MessageDataSource$2 implements BaseDataSource.DBJob<MessageDao, Void> {
    public final MessageDataSource dataSource;

    public MessageDataSource$2(MessageDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Void call(MessageDao dao) {
        for (BaseMessage message : dao.deleteInvalidAndLoadAllPendingMessages()) {
            List<BaseMessage> value = dataSource.pendingMessages.get(message.getChannelUrl());
            if (value == null) {
                value = new ArrayList();
                value.add(message);
                dataSource.pendingMessages.put(message.getChannelUrl(), value);
            } else {
                value.add(message);
            }
        }
        for (BaseMessage message2 : dao.loadAllFailedMessages()) {
            List<BaseMessage> value2 = dataSource.failedMessages.get(message2.getChannelUrl());
            if (value2 == null) {
                value2 = new ArrayList<>();
                value2.add(message2);
                dataSource.failedMessages.put(message2.getChannelUrl(), value2);
            } else {
                value2.add(message2);
            }
        }
        Logger.d("load all local messages finished()");
        return null;
    }
}
