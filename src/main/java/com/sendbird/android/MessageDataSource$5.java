package com.sendbird.android;

import com.sendbird.android.db.MessageDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The batch write queued by upsertAll; all messages go to one dao.upsertAll call.
 */
class MessageDataSource$5 implements BaseDataSource.DBJob<MessageDao, Boolean> {
    public final List messages;

    public MessageDataSource$5(ArrayList messages) {
        this.messages = messages;
    }

    @Override
    public Boolean call(MessageDao dao) {
        return dao.upsertAll(this.messages);
    }
}
