/*
 * Channel query fixed to broadcast channels, where callers choose only the filter and tag
 * criteria. Because the constructor is private, the nested builder is the only way to make one.
 */
package com.syvavia.ekosdk;

import com.google.common.collect.Sets;

public class EkoBroadcastChannelQuery extends EkoChannelQuery {
  private EkoBroadcastChannelQuery(EkoChannelFilter filter,
                                   EkoTags includingTags,
                                   EkoTags excludingTags) {
    // Each construction passes a new one-element set holding only BROADCAST as the channel types.
    super(Sets.<EkoChannel.Type>newHashSet(EkoChannel.Type.BROADCAST), filter, includingTags, excludingTags);
  }

  public static class Builder {

    /**
     * The defaults are the ALL filter and empty tag sets. The setters store whatever they are
     * given, null included.
     */
    private EkoChannelFilter filter = EkoChannelFilter.ALL;
    private EkoTags includingTags = new EkoTags();
    private EkoTags excludingTags = new EkoTags();

    public Builder filter(EkoChannelFilter ekoChannelFilter) {
      this.filter = ekoChannelFilter;
      return this;
    }


    public Builder includingTags(EkoTags ekoTags) {
      this.includingTags = ekoTags;
      return this;
    }

    public Builder excludingTags(EkoTags ekoTags) {
      this.excludingTags = ekoTags;
      return this;
    }

    public EkoBroadcastChannelQuery build() {
      return new EkoBroadcastChannelQuery(filter, includingTags, excludingTags);
    }
  }
}
