package com.sendbird.android;

import com.sendbird.android.db.MessageDao;

/**
 * Passes the channel URL and timestamp straight to deleteAllBefore and returns its Integer.
 */
class MessageDataSource$12 implements BaseDataSource.DBJob<MessageDao, Integer> {
    public final String channelUrl;
    public final long timestamp;

    public MessageDataSource$12(String channelUrl, long timestamp) {
        this.channelUrl = channelUrl;
        this.timestamp = timestamp;
    }

    @Override
    public Integer call(MessageDao dao) {
        return dao.deleteAllBefore(this.channelUrl, this.timestamp);
    }
}
