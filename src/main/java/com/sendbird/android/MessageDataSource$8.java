package com.sendbird.android;

import com.sendbird.android.db.MessageDao;

/**
 * Deletes everything for one channel URL and returns the DAO's Integer.
 */
class MessageDataSource$8 implements BaseDataSource.DBJob<MessageDao, Integer> {
    public final String channelUrl;

    public MessageDataSource$8(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    @Override
    public Integer call(MessageDao dao) {
        return dao.deleteAll(this.channelUrl);
    }
}
