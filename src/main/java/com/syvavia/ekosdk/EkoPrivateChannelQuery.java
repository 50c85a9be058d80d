package com.syvavia.ekosdk;

import androidx.annotation.NonNull;

import com.google.common.collect.Sets;

/**
 * Use this class to observe the private channels. This includes filtering parameters such as channels inclusive and exclusive tags.
 *
 */
public class EkoPrivateChannelQuery extends EkoChannelQuery {

    /**
     * The type is fixed to PRIVATE and the filter to MEMBER. Only the tags can be configured.
     */
    private EkoPrivateChannelQuery(EkoTags includingTags, EkoTags excludingTags) {
        super(Sets.newHashSet(EkoChannel.Type.PRIVATE), EkoChannelFilter.MEMBER, includingTags, excludingTags);
    }

    public static class Builder {

        /**
         * Both lists start empty, so build() passes null only if a setter was given null.
         */
        private EkoTags includingTags = new EkoTags();
        private EkoTags excludingTags = new EkoTags();

        /**
         * Set list of tags to include that used to filter channels.
         *
         * @param tags a list of tags to filter channels.
         * @return this builder
         */
        @NonNull
        public Builder includingTags(@NonNull EkoTags tags) {
            // The list is stored by reference, not copied. Changes made by the caller before
            // build() are seen.
            this.includingTags = tags;
            return this;
        }

        /**
         * Set list of tags to exclude that used to filter channels.
         *
         * @param tags a list of tags to filter out channels.
         * @return this builder
         */
        @NonNull
        public Builder excludingTags(@NonNull EkoTags tags) {
            // Stored by reference, the same as includingTags.
            this.excludingTags = tags;
            return this;
        }

        /**
         * Create new instance of private channel query
         *
         * @return new instance of an private channel query
         */
        @NonNull
        public EkoPrivateChannelQuery build() {
            return new EkoPrivateChannelQuery(includingTags, excludingTags);
        }
    }
}
