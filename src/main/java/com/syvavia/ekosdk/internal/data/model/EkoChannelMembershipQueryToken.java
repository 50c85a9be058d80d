/*
 * Paging token for channel membership queries that adds a channel id and a membership filter to
 * the previous and next cursors inherited from EkoQueryToken.
 */
package com.syvavia.ekosdk.internal.data.model;

import com.syvavia.ekosdk.EkoChannelMembershipFilter;

public class EkoChannelMembershipQueryToken extends EkoQueryToken {

    private String channelId;

    private EkoChannelMembershipFilter filter;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public EkoChannelMembershipFilter getFilter() {
        return filter;
    }

    public void setFilter(EkoChannelMembershipFilter filter) {
        this.filter = filter;
    }
}
