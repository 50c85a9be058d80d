/*
 * Paging token for channel queries. Besides the inherited previous and next cursors, it carries a
 * channel filter and two tag sets, one to include and one to exclude.
 */
package com.syvavia.ekosdk.internal.data.model;

import com.syvavia.ekosdk.EkoChannelFilter;
import com.syvavia.ekosdk.EkoTags;

public class EkoChannelQueryToken extends EkoQueryToken {

    private EkoChannelFilter filter;
    /**
     * Either tag set may stay null, because nothing here gives it a default.
     */
    private EkoTags includingTags;
    private EkoTags excludingTags;

    public EkoChannelFilter getFilter() {
        return filter;
    }

    public void setFilter(EkoChannelFilter filter) {
        this.filter = filter;
    }

    public EkoTags getIncludingTags() {
        return includingTags;
    }

    public void setIncludingTags(EkoTags includingTags) {
        this.includingTags = includingTags;
    }

    public EkoTags getExcludingTags() {
        return excludingTags;
    }

    public void setExcludingTags(EkoTags excludingTags) {
        this.excludingTags = excludingTags;
    }
}
