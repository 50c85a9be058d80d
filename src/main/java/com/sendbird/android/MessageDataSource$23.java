package com.sendbird.android;

import com.sendbird.android.db.MessageDao;

/**
 * Returns the DAO's getCountInChunk result for this channel.
 */
class MessageDataSource$23 implements BaseDataSource.DBJob<MessageDao, Integer> {
    public final GroupChannel channel;

    public MessageDataSource$23(GroupChannel channel) {
        this.channel = channel;
    }

    @Override
    public Integer call(MessageDao messageDao) {
        return messageDao.getCountInChunk(this.channel);
    }
}
