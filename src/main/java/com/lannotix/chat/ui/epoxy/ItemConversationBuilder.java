/*
 * Declares the chainable setters for a conversation row: an id key, the GroupChannel to show, and
 * a callback that receives a GroupChannel.
 */
package com.lannotix.chat.ui.epoxy;

import com.lannotix.chat.model.chat.cls.GroupChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A generated EpoxyModelBuilder for creating ItemConversation.
 */
public interface ItemConversationBuilder {

    ItemConversationBuilder id(CharSequence key);

    ItemConversationBuilder groupChannel(GroupChannel groupChannel);

    ItemConversationBuilder onConversationClicked(Function1<? super GroupChannel, Unit> onConversationClicked);

}
