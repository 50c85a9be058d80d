/*
 * Declares the chainable setters for a channel container row: an id key, the view state, a
 * callback taking a String, and the font style.
 */
package com.lannotix.chat.ui.epoxy;

import com.lannotix.chat.ui.custom.ChannelsContainerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A generated EpoxyModelBuilder for creating ItemChannelsContainer.
 */
public interface ItemChannelsContainerBuilder {

    ItemChannelsContainerBuilder id(CharSequence key);

    ItemChannelsContainerBuilder state(ChannelsContainerView.State state);

    ItemChannelsContainerBuilder onChipCheckedCallback(Function1<? super String, Unit> onChipCheckedCallback);

    ItemChannelsContainerBuilder fontStyle(String fontStyle);

}
