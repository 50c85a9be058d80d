/*
 * Keeps channels in memory keyed by channel URL and writes group channels to the database through
 * DB jobs handed to BaseDataSource. JSON goes through applyChannel, which either updates the
 * cached object in place or builds and caches a new one. upsertChannel and persistChannel then
 * write persistable channels through the group channel DAO. Deletion drops map entries, clears the
 * channels' messages through MessageDataSource and deletes DB rows. Callers reach one shared
 * instance through getInstance.
 */
package com.sendbird.android;

import com.sendbird.android.db.GroupChannelDao;
import com.sendbird.android.log.Logger;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;

class ChannelDataSource extends BaseDataSource<GroupChannelDao> {

    /**
     * Maps channel URL to the live channel object. Being concurrent, it allows lookups and
     * removals alongside the synchronized applyChannel.
     */
    public final ConcurrentHashMap<String, BaseChannel> channelMap;

    public ChannelDataSource() {
        channelMap = new ConcurrentHashMap<>();
    }

    /**
     * The JVM creates instance only when this holder class is first used, which is the first
     * getInstance call.
     */
    public abstract static class ChannelCacheHolder {
        public final static ChannelDataSource instance = new ChannelDataSource();
    }

    public static ChannelDataSource getInstance() {
        return ChannelCacheHolder.instance;
    }

    @Override
    public final Object getDatabase() {
        // The database handle is the group channel DAO held by DB's holder, which matches the
        // GroupChannelDao type parameter.
        return DB.DBHolder.instance.groupChannelDao;
    }

    /**
     * Apply channel with json data
     */
    public final synchronized BaseChannel applyChannel(BaseChannel.ChannelType type, JsonElement channelInJson, final boolean fromRemote) {
        // channel_url is required. Without it, get returns null and getAsString throws before
        // anything is cached.
        String url = channelInJson.getAsJsonObject().get("channel_url").getAsString();
        Logger.d(">> ChannelDataSource::apply() type=%s, el=%s, channel url=%s, dirty=%s", type, channelInJson.toString(), url, fromRemote);
        BaseChannel channel = getChannel(url);
        if (type == BaseChannel.ChannelType.GROUP) {
            GroupChannel groupChannel = (GroupChannel)channel;
            if (groupChannel != null) {
                // A remote payload updates an existing group channel only while it is dirty. For
                // example, with fromRemote=true and isDirty()=false, the cached object comes back
                // unchanged.
                if (fromRemote && !groupChannel.isDirty()) {
                    return channel;
                }
                JsonObject channelJsonObject = channelInJson.getAsJsonObject();
                // For an ephemeral channel applied from a non-remote source, the cached last
                // message and unread counts are first written into the JSON. update() then keeps
                // those in-memory values.
                if (channelJsonObject.has("is_ephemeral") && channelJsonObject.get("is_ephemeral").getAsBoolean()) {
                    if (!fromRemote) {
                        if (groupChannel.getLastMessage() != null) {
                            channelJsonObject.add("last_message", groupChannel.getLastMessage().toJson());
                        }
                        channelJsonObject.addProperty("unread_message_count", groupChannel.getUnreadMessageCount());
                        channelJsonObject.addProperty("unread_mention_count", groupChannel.getUnreadMentionCount());
                    }
                }

                groupChannel.update(channelJsonObject);
                // The dirty flag follows the source. A local apply clears it, and a remote apply
                // reaches here only when the flag was already true, so it stays true.
                groupChannel.setDirty(fromRemote);
            } else {
                // For an unknown URL, a channel is built from the JSON and only added to the map;
                // nothing is persisted here.
                channel = new GroupChannel(channelInJson);
                cacheChannel(channel);
            }
        } else {
            if (channel != null) {
                // Non-group channels follow the same dirty rule but get no ephemeral handling.
                if (!fromRemote || channel.isDirty()) {
                    channel.update(channelInJson);
                    channel.setDirty(fromRemote);
                }
            } else {
                // Every type other than GROUP becomes an OpenChannel.
                channel = new OpenChannel(channelInJson);
                cacheChannel(channel);
            }
        }

        return channel;
    }

    public final Integer deleteChannel(final String url2, boolean inMemory) {
        // With inMemory=true the map entry stays, though messages and the DB row are still
        // deleted. With false, the entry is removed.
        Logger.d(">> ChannelDataSource::delete() channel url=%s, keepMemCache=%s", url2, inMemory);

        BaseChannel channel;
        if (inMemory) {
            channel = channelMap.get(url2);
        } else {
            channel = channelMap.remove(url2);
        }

        // Messages are deleted whatever the channel type and whether or not the URL was cached.
        MessageDataSource.getInstance().deleteAll(url2);
        Integer result = 0;

        // If the URL is not in the map, channel is null and no DAO delete runs, so the result
        // stays 0.
        if (channel instanceof GroupChannel) {
            result = addDBJobForced(new DBJob<GroupChannelDao, Integer>() {
                @Override
                public Integer call(GroupChannelDao dao) {
                    return dao.delete(url2);
                }
            }, 0, false);
        }

        return result;
    }

    // batch delete
    public final void deleteChannels(final ArrayList<String> channelUrls) {
        Logger.d(">> ChannelDataSource::deleteAll() channel urls=%s", channelUrls);

        // Entries are removed first, whatever their type.
        for (String channelUrl : channelUrls) {
            channelMap.remove(channelUrl);
        }

        MessageDataSource.getInstance().deleteAll(channelUrls);

        // An empty list skips the DB job. Unlike deleteChannel, the DAO delete covers every URL
        // without a type or cache check.
        if (!channelUrls.isEmpty()) {
            addDBJobForced(new DBJob<GroupChannelDao, Integer>() {
                @Override
                public Integer call(GroupChannelDao dao) {
                    return dao.deleteAll(channelUrls);
                }
            }, 0, false);
        }
    }

    public final ArrayList<GroupChannel> getGroupChannels() {
        // Returns a new list, so later map changes don't alter it, but the channel objects are
        // shared. ConcurrentHashMap gives no order.
        ArrayList<GroupChannel> array = new ArrayList<>();
        for (BaseChannel channel : channelMap.values()) {
            if (channel instanceof GroupChannel) {
                array.add((GroupChannel) channel);
            }
        }

        return array;
    }

    /**
     * Get channel
     */
    public final BaseChannel getChannel(String url) {
        return channelMap.get(url);
    }

    /**
     * Cache channel
     */
    public final void cacheChannel(BaseChannel channel) {
        Logger.d("channel: %s, instance: %s", channel.getUrl(), channel.instanceInfo());
        // Replaces any entry with the same URL, so the latest object wins. The URL must be
        // non-null because ConcurrentHashMap rejects null keys.
        channelMap.put(channel.getUrl(), channel);
    }

    /**
     * Reset message chunks of the cached group channels, dispose them in the sync manager and persist them
     */
    public final void resetMessageChunks(final List<String> channels) {
        Logger.d(">> ChannelDataSource::resetMessageChunk(). channels size: %s", channels.size());
        final ArrayList<GroupChannel> groupChannels = new ArrayList<>();
        // URLs that are missing from the map or not group channels are skipped.
        for (String channelUrl : channels) {
            BaseChannel channel = channelMap.get(channelUrl);
            if (!(channel instanceof GroupChannel)) {
                continue;
            }

            GroupChannel groupChannel = (GroupChannel) channel;
            groupChannel.resetMessageChunk();
            groupChannels.add(groupChannel);
        }

        // The reset channels are disposed and then persisted. An empty list still reaches both
        // calls.
        MessageSyncManager.instance.dispose(groupChannels);
        persistChannels(groupChannels);
    }

    public final boolean updateChannels2(final ArrayList<BaseChannel> channels) {
        Logger.d(">> ChannelDataSource::updateChannels(). size: %s", channels.size());
        // Every channel is cached before the local-caching check. The map is therefore updated
        // even when the method returns false without a DB write.
        for (BaseChannel channel : channels) {
            cacheChannel(channel);
        }

        if (!SendBird.isUsingLocalCaching()) {
            return false;
        }

        // Unlike persistChannel, this upserts every given channel with no isPersistable filter.
        return addDBJob(new DBJob<GroupChannelDao, Boolean>() {
            @Override
            public Boolean call(GroupChannelDao dao) {
                return dao.upsertAll(channels);
            }
        }, false);
    }

    public final BaseChannel upsertChannel(BaseChannel.ChannelType type, JsonElement channelInJSON) {
        Logger.d("type: %s, el: %s, dirty: %s", type, channelInJSON.toString(), false);
        Logger.d(">> ChannelDataSource::upsert() channel url=%s, dirty=%s", channelInJSON.getAsJsonObject().get("channel_url").getAsString(), false);
        // fromRemote=false means a cached channel is always updated and its dirty flag cleared.
        BaseChannel channel = applyChannel(type, channelInJSON, false);
        return persistChannel(channel);
    }

    public final BaseChannel persistChannel(final BaseChannel channel) {
        // Re-caching ensures the map holds this exact object.
        Logger.d(">> ChannelDataSource::upsert() [%s]", channel.getUrl());

        // cache
        cacheChannel(channel);

        // persist
        if (channel.isPersistable()) {
            // A persistable channel is cast to GroupChannel, so isPersistable must be true only
            // for group channels or the cast throws.
            return addDBJob(new DBJob<GroupChannelDao, BaseChannel>() {
                @Override
                public BaseChannel call(GroupChannelDao dao) {
                    dao.upsert((GroupChannel) channel);
                    return channel;
                }
            }, channel);
        }

        return channel;
    }

    public final void persistChannels(final ArrayList<? extends BaseChannel> channels) {
        Logger.d("channels size: %s", channels.size());
        // Every channel is cached, while only persistable ones are collected and cast for the DB
        // write.
        final ArrayList<GroupChannel> groupChannels = new ArrayList<>();
        for (BaseChannel channel : channels) {
            if (channel.isPersistable()) {
                groupChannels.add((GroupChannel) channel);
            }
            cacheChannel(channel);
        }

        // All qualifying channels go in a single upsertAll job, which is skipped when none
        // qualify.
        if (groupChannels.size() > 0) {
            addDBJob(new DBJob<GroupChannelDao, Boolean>() {
                @Override
                public Boolean call(GroupChannelDao dao) {
                    return dao.upsertAll(groupChannels);
                }
            }, true);
        }
    }

}
