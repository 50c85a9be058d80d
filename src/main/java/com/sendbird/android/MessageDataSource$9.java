package com.sendbird.android;

import com.sendbird.android.db.MessageDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the list overload of deleteAll, not the channel-URL one.
 */
class MessageDataSource$9 implements BaseDataSource.DBJob<MessageDao, Integer> {
    public final List messages;

    public MessageDataSource$9(ArrayList messages) {
        this.messages = messages;
    }

    @Override
    public Integer call(MessageDao dao) {
        return dao.deleteAll(this.messages);
    }
}
