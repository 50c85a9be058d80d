package com.sendbird.android;

import com.sendbird.android.db.MessageDao;

/**
 * Deletes one message by id and returns the DAO's Integer unchanged.
 */
class MessageDataSource$11 implements BaseDataSource.DBJob<MessageDao, Integer> {
    public final long messageId;

    public MessageDataSource$11(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public Integer call(MessageDao dao) {
        return dao.delete(this.messageId);
    }
}
