package com.sendbird.android;

import com.sendbird.android.db.MessageDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the failed-state copies made by cacheFailedMessages in one upsertAll call.
 */
class MessageDataSource$21 implements BaseDataSource.DBJob<MessageDao, Boolean> {
    public final List messagesWithFailedState;

    public MessageDataSource$21(ArrayList messagesWithFailedState) {
        this.messagesWithFailedState = messagesWithFailedState;
    }

    @Override
    public Boolean call(MessageDao dao) {
        return dao.upsertAll(this.messagesWithFailedState);
    }
}
