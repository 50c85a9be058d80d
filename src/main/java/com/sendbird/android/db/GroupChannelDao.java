/*
 * Declares a store for group channels that supports single and bulk upserts, a full read, deletion
 * by channel URL, and a lookup of the latest channel under a list-query order.
 */
package com.sendbird.android.db;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;

import java.util.Collection;
import java.util.List;

public interface GroupChannelDao {
    void clear();

    long upsert(final GroupChannel channel);

    boolean upsertAll(final Collection<GroupChannel> channels);

    List<GroupChannel> fetchAll();

    GroupChannel getLatestChannel(GroupChannelListQuery.Order orderType);

    int delete(String channelUrl);

    int deleteAll(List<String> channelUrls);
}
