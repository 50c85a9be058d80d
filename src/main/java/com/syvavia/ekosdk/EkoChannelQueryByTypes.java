/*
 * Channel query over a caller-chosen set of types. It can be created only through its nested
 * builder, because the constructor is private.
 */
package com.syvavia.ekosdk;

import com.google.common.collect.Sets;

import java.util.Set;

public class EkoChannelQueryByTypes extends EkoChannelQuery {
    private EkoChannelQueryByTypes(Set<EkoChannel.Type> types, EkoChannelFilter filter, EkoTags includingTags, EkoTags excludingTags) {
        super(types, filter, includingTags, excludingTags);
    }

    public static class Builder {
        /**
         * Defaults are the standard and private types, the ALL filter, and empty include and
         * exclude tags, so build() with no setters queries those two types with empty tag sets.
         */
        private Set<EkoChannel.Type> types = Sets.newHashSet(EkoChannel.Type.STANDARD, EkoChannel.Type.PRIVATE);
        private EkoChannelFilter filter = EkoChannelFilter.ALL;
        private EkoTags includingTags = new EkoTags();
        private EkoTags excludingTags = new EkoTags();

        /**
         * Setters store values as given. Nothing is checked until query() runs, and an empty set
         * there means all channel types.
         */
        public Builder types(Set<EkoChannel.Type> types) {
            this.types = types;
            return this;
        }

        public Builder filter(EkoChannelFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder includingTags(EkoTags includingTags) {
            this.includingTags = includingTags;
            return this;
        }

        public Builder excludingTags(EkoTags excludingTags) {
            this.excludingTags = excludingTags;
            return this;
        }

        public EkoChannelQueryByTypes build() {
            return new EkoChannelQueryByTypes(types, filter, includingTags, excludingTags);
        }
    }
}
