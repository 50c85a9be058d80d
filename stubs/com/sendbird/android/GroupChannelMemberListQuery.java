// Stand-in for the chat service SDK (not served): pages through a group channel's members.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelMemberListQuery {
    public interface GroupChannelMemberListQueryResultHandler {
        void onResult(List<Member> members, SendBirdException e);
    }

    private final GroupChannel channel;
    private int limit = 20;
    private int offset;

    GroupChannelMemberListQuery(GroupChannel channel) {
        this.channel = channel;
    }

    public void setLimit(int limit) { this.limit = limit; }

    /**
     * This stub slices the channel's current member list by offset and answers before it returns.
     * The SDK fetches each page from the server.
     */
    public synchronized void next(GroupChannelMemberListQueryResultHandler handler) {
        SendBirdException e = SendBird.checkConnected();
        if (e != null) {
            handler.onResult(null, e);
            return;
        }
        List<Member> all = channel.getMembers();
        List<Member> page = new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
        offset += page.size();
        handler.onResult(page, null);
    }
}
