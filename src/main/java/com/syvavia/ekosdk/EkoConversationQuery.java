/*
 * Builds a channel query fixed to the conversation channel type and the MEMBER filter, with only
 * the include and exclude tags left to the caller.
 */
package com.syvavia.ekosdk;

import com.google.common.collect.Sets;

public class EkoConversationQuery extends EkoChannelQuery {

  private EkoConversationQuery(EkoTags includingTags, EkoTags excludingTags) {
    super(Sets.newHashSet(EkoChannel.Type.CONVERSATION), EkoChannelFilter.MEMBER, includingTags, excludingTags);
  }

  public static class Builder {
    /**
     * Both tag sets start as new empty EkoTags, so build() works without either setter. A null
     * passed in is stored as given.
     */
    private EkoTags includingTags = new EkoTags();
    private EkoTags excludingTags = new EkoTags();

    public Builder includingTags(EkoTags includingTags) {
      this.includingTags = includingTags;
      return this;
    }

    public Builder excludingTags(EkoTags excludingTags) {
      this.excludingTags = excludingTags;
      return this;
    }

    public EkoConversationQuery build() {
      return new EkoConversationQuery(includingTags, excludingTags);
    }
  }
}
