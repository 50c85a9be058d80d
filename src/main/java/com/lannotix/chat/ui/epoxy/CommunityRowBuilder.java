/*
 * Declares the chainable setters for a community row model: an id from a CharSequence, the group
 * channel, a font style, and the join and row-click callbacks, each returning the builder.
 */
package com.lannotix.chat.ui.epoxy;

import com.lannotix.chat.model.chat.cls.GroupChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for the generated {@link CommunityRow_} Epoxy model.
 */
public interface CommunityRowBuilder {

    CommunityRowBuilder setIdFromCharSequence(CharSequence onceAttributeName);

    CommunityRowBuilder groupChannel(GroupChannel communityItem);

    CommunityRowBuilder fontStyle(String fontStyle);

    CommunityRowBuilder onJoinClicked(Function1<? super GroupChannel, Unit> onJoinClicked);

    CommunityRowBuilder onCommunityClicked(Function1<? super GroupChannel, Unit> onCommunityClicked);
}
