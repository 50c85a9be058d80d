/*
 * A DB job that fetches every stored group channel and caches each in the given ChannelDataSource.
 * Entries with the same URL are replaced, and the job returns null.
 */
package com.sendbird.android;

import com.sendbird.android.db.GroupChannelDao;
import com.sendbird.android.log.Logger;

import java.util.List;

class LoadChannelsJob implements BaseDataSource.DBJob<GroupChannelDao, Void> {
    public final ChannelDataSource channelDataSource;

    public LoadChannelsJob(ChannelDataSource channelDataSource) {
        this.channelDataSource = channelDataSource;
    }

    @Override
    public Void call(GroupChannelDao dao) {
        List<GroupChannel> channels = dao.fetchAll();
        for (GroupChannel ch : channels) {
            this.channelDataSource.cacheChannel(ch);
        }
        Logger.d("load all channel finished()");
        return null;
    }
}
