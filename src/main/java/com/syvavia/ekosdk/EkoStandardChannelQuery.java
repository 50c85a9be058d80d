package com.syvavia.ekosdk;

import androidx.annotation.NonNull;

import com.google.common.collect.Sets;

/**
 * Use this class to observe the standard channels. This includes filtering parameters such as channels inclusive and exclusive tags and channel filtering options, see {@link EkoChannelFilter}.
 *
 */
public class EkoStandardChannelQuery extends EkoChannelQuery {

    /**
     * The type is fixed to STANDARD. The filter and the tags come from the builder.
     */
    private EkoStandardChannelQuery(EkoChannelFilter filter, EkoTags includingTags,
                                    EkoTags excludingTags) {
        super(Sets.newHashSet(EkoChannel.Type.STANDARD), filter, includingTags, excludingTags);
    }

    public static class Builder {

        /**
         * Defaults to the ALL filter with empty tag lists when no setter is called.
         */
        private EkoChannelFilter filter = EkoChannelFilter.ALL;
        private EkoTags includingTags = new EkoTags();
        private EkoTags excludingTags = new EkoTags();

        /**
         * Set the channel filter that specify the range of channels to observe
         *
         * @param filter channel filtering options, see {@link EkoChannelFilter}
         * @return this builder
         */
        @NonNull
        public Builder filter(@NonNull EkoChannelFilter filter) {
            // There is no null check here. A null filter is passed on to EkoChannelQuery as is.
            this.filter = filter;
            return this;
        }

        /**
         * Set list of tags to include that used to filter channels.
         *
         * @param tags a list of tags to filter channels.
         * @return this builder
         */
        @NonNull
        public Builder includingTags(@NonNull EkoTags tags) {
            // The list is stored by reference, not copied.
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
            this.excludingTags = tags;
            return this;
        }

        /**
         * Create new instance of standard channel query
         *
         * @return new instance of an standard channel query
         */
        @NonNull
        public EkoStandardChannelQuery build() {
            return new EkoStandardChannelQuery(filter, includingTags, excludingTags);
        }
    }
}
