package com.lannotix.chat.ui.epoxy;

/**
 * A generated EpoxyModelBuilder for creating HeaderViewSendBird.
 */
public interface HeaderViewSendBirdBuilder {

    /**
     * The key becomes this model's id, and returning the builder type allows chained calls.
     */
    HeaderViewSendBirdBuilder id(CharSequence key);

    /**
     * @param title The title of the header
     */
    HeaderViewSendBirdBuilder title(String title);

    /**
     * Any change to this value goes into equals and hashCode.
     */
    HeaderViewSendBirdBuilder fontStyle(String fontStyle);

}
