package com.syvavia.ekosdk;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This class represent a list of tag names. They are used to filter
 * channels and messages.
 *
 * @see EkoChannelQuery
 * @see EkoMessageRepository#getMessageCollectionByTags(String, EkoTags, boolean)
 * @see EkoMessageRepository#getMessageCollectionByTags(String, EkoTags, EkoTags, boolean)
 */
public class EkoTags extends ArrayList<String> {

    public EkoTags() {
        super();
    }

    /**
     * Copies the elements, so later changes to the source collection do not affect these tags.
     */
    public EkoTags(Collection<? extends String> tags) {
        super(tags);
    }
}
