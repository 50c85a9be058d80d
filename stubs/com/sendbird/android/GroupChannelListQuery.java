// Stand-in for the chat service SDK (not served): pages through the current user's group channels.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GroupChannelListQuery {
    public enum MemberStateFilter { ALL, JOINED, INVITED }

    public enum Order { CHRONOLOGICAL, LATEST_LAST_MESSAGE, CHANNEL_NAME_ALPHABETICAL }

    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> channels, SendBirdException e);
    }

    private List<String> customTypesFilter;
    private List<String> userIdsExactFilter;
    private MemberStateFilter memberStateFilter = MemberStateFilter.ALL;
    private Order order = Order.LATEST_LAST_MESSAGE;
    private boolean includeEmpty;
    /**
     * This flag is stored but next never reads it, so frozen channels always stay in the results;
     * in the SDK, setting it to false leaves them out.
     */
    private boolean includeFrozen = true;
    private int limit = 20;
    private int offset;

    public List<String> getCustomTypesFilter() { return customTypesFilter; }

    public void setCustomTypesFilter(List<String> customTypes) { this.customTypesFilter = customTypes; }

    public MemberStateFilter getMemberStateFilter() { return memberStateFilter; }

    public void setMemberStateFilter(MemberStateFilter filter) { this.memberStateFilter = filter; }

    public Order getOrder() { return order; }

    public void setOrder(Order order) { this.order = order; }

    public void setUserIdsExactFilter(List<String> userIds) { this.userIdsExactFilter = userIds; }

    public void setIncludeEmpty(boolean includeEmpty) { this.includeEmpty = includeEmpty; }

    public void setIncludeFrozen(boolean includeFrozen) { this.includeFrozen = includeFrozen; }

    public void setLimit(int limit) { this.limit = limit; }

    /**
     * This stub filters and pages the in-memory channels and calls the handler before it returns.
     * The SDK fetches each page from the server and answers asynchronously.
     */
    public synchronized void next(GroupChannelListQueryResultHandler handler) {
        SendBirdException e = SendBird.checkConnected();
        if (e != null) {
            handler.onResult(null, e);
            return;
        }
        String me = SendBird.getCurrentUser().getUserId();
        List<GroupChannel> found = new ArrayList<>();
        for (GroupChannel channel : SendBird.channels()) {
            Member.MemberState state = channel.stateOf(me);
            boolean stateMatches = memberStateFilter == MemberStateFilter.ALL ? state != Member.MemberState.NONE
                    : memberStateFilter == MemberStateFilter.JOINED ? state == Member.MemberState.JOINED
                    : state == Member.MemberState.INVITED;
            if (!stateMatches) continue;
            if (customTypesFilter != null && !customTypesFilter.contains(channel.customType)) continue;
            if (userIdsExactFilter != null && !new HashSet<>(userIdsExactFilter).equals(channel.members.keySet())) continue;
            if (!includeEmpty && channel.lastMessage() == null) continue;
            found.add(channel);
        }
        PublicGroupChannelListQuery.sort(found, order == Order.CHANNEL_NAME_ALPHABETICAL, order == Order.LATEST_LAST_MESSAGE);
        List<GroupChannel> page = new ArrayList<>(found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size())));
        offset += page.size();
        handler.onResult(page, null);
    }
}
