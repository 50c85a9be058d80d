/*
 * A DB job that calls clear() on the group channel DAO and then returns TRUE.
 */
package com.sendbird.android;

import com.sendbird.android.db.GroupChannelDao;

class ClearChannelsJob implements BaseDataSource.DBJob<GroupChannelDao, Boolean> {
    public ClearChannelsJob() {}

    @Override
    public Boolean call(GroupChannelDao dao) {
        dao.clear();
        return Boolean.TRUE;
    }
}
