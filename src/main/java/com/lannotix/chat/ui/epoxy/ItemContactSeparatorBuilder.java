package com.lannotix.chat.ui.epoxy;

/**
 * A generated EpoxyModelBuilder for creating ItemContactSeparator.
 */
public interface ItemContactSeparatorBuilder {

    ItemContactSeparatorBuilder id(CharSequence key);

    /**
     * The text is compared with equals, and null is allowed.
     */
    ItemContactSeparatorBuilder value(String value);

}
