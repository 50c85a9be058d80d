package com.sendbird.android;

import com.sendbird.android.db.MessageDao;

/**
 * Clears everything in the DAO and always reports true.
 */
class MessageDataSource$1 implements BaseDataSource.DBJob<MessageDao, Boolean> {
    public MessageDataSource$1() {
    }

    @Override
    public Boolean call(MessageDao dao) {
        dao.clear();
        return true;
    }
}
