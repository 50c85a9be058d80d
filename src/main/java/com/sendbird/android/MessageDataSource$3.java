package com.sendbird.android;

import com.sendbird.android.db.MessageDao;

/**
 * The single-message write queued by MessageDataSource.upsert.
 */
class MessageDataSource$3 implements BaseDataSource.DBJob<MessageDao, Long> {
    public final BaseMessage message;

    public MessageDataSource$3(BaseMessage message) {
        this.message = message;
    }

    @Override
    public Long call(MessageDao dao) {
        return dao.upsert(this.message);
    }
}
