// Stand-in for the chat service SDK (not served): pages through the public group channels.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PublicGroupChannelListQuery {
    public enum MembershipFilter { ALL, JOINED }

    public enum SuperChannelFilter { ALL, SUPER_CHANNEL_ONLY, NONSUPER_CHANNEL_ONLY, BROADCAST_CHANNEL_ONLY }

    public enum Order { CHRONOLOGICAL, CHANNEL_NAME_ALPHABETICAL }

    public interface PublicGroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> channels, SendBirdException e);
    }

    private List<String> customTypesFilter;
    private MembershipFilter membershipFilter = MembershipFilter.ALL;
    private SuperChannelFilter superChannelFilter = SuperChannelFilter.ALL;
    private Order order = Order.CHRONOLOGICAL;
    private String metaDataKey;
    private List<String> metaDataValues;
    private boolean includeEmpty;
    /**
     * This flag is stored but next never reads it, so frozen public channels always stay in the
     * results; in the SDK, false leaves them out.
     */
    private boolean includeFrozen = true;
    private int limit = 20;
    private int offset;

    public List<String> getCustomTypesFilter() { return customTypesFilter; }

    public void setCustomTypesFilter(List<String> customTypes) { this.customTypesFilter = customTypes; }

    public MembershipFilter getMembershipFilter() { return membershipFilter; }

    public void setMembershipFilter(MembershipFilter filter) { this.membershipFilter = filter; }

    public SuperChannelFilter getSuperChannelFilter() { return superChannelFilter; }

    public void setSuperChannelFilter(SuperChannelFilter filter) { this.superChannelFilter = filter; }

    public Order getOrder() { return order; }

    public void setOrder(Order order) { this.order = order; }

    public void setMetaDataValuesFilter(String key, List<String> values) {
        this.metaDataKey = key;
        this.metaDataValues = values;
    }

    public void setIncludeEmpty(boolean includeEmpty) { this.includeEmpty = includeEmpty; }

    public void setIncludeFrozen(boolean includeFrozen) { this.includeFrozen = includeFrozen; }

    public void setLimit(int limit) { this.limit = limit; }

    /**
     * This stub filters and pages the in-memory channels and calls the handler before it returns.
     * The SDK fetches each page from the server and answers asynchronously.
     */
    public synchronized void next(PublicGroupChannelListQueryResultHandler handler) {
        SendBirdException e = SendBird.checkConnected();
        if (e != null) {
            handler.onResult(null, e);
            return;
        }
        String me = SendBird.getCurrentUser().getUserId();
        List<GroupChannel> found = new ArrayList<>();
        for (GroupChannel channel : SendBird.channels()) {
            if (!channel.isPublic) continue;
            if (membershipFilter == MembershipFilter.JOINED && channel.stateOf(me) != Member.MemberState.JOINED) continue;
            if (superChannelFilter == SuperChannelFilter.SUPER_CHANNEL_ONLY && !channel.isSuper) continue;
            if (superChannelFilter == SuperChannelFilter.NONSUPER_CHANNEL_ONLY && channel.isSuper) continue;
            if (superChannelFilter == SuperChannelFilter.BROADCAST_CHANNEL_ONLY && !channel.isBroadcast) continue;
            if (customTypesFilter != null && !customTypesFilter.contains(channel.customType)) continue;
            if (metaDataKey != null && !metaDataValues.contains(channel.metaData.get(metaDataKey))) continue;
            if (!includeEmpty && channel.lastMessage() == null) continue;
            found.add(channel);
        }
        sort(found, order == Order.CHANNEL_NAME_ALPHABETICAL, false);
        List<GroupChannel> page = new ArrayList<>(found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size())));
        offset += page.size();
        handler.onResult(page, null);
    }

    /** By name, by the newest last message first, or by the newest channel first. */
    static void sort(List<GroupChannel> channels, boolean byName, boolean byLastMessage) {
        Comparator<GroupChannel> newestFirst = (a, b) -> Long.compare(time(b, byLastMessage), time(a, byLastMessage));
        Collections.sort(channels, byName
                ? Comparator.comparing((GroupChannel c) -> c.name == null ? "" : c.name)
                : newestFirst);
    }

    private static long time(GroupChannel channel, boolean byLastMessage) {
        BaseMessage last = byLastMessage ? channel.lastMessage() : null;
        return last != null ? last.createdAt : channel.createdAt;
    }
}
