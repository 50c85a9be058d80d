/*
 * Declares chained setters for a public channel list item: an id, the channel shown, callbacks
 * that receive that channel on follow or channel clicks, and a font style.
 */
package com.lannotix.chat.ui.epoxy;

import com.lannotix.chat.model.chat.cls.GroupChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PublicChannelItemBuilder {

    PublicChannelItemBuilder id(CharSequence id);

    PublicChannelItemBuilder groupChannel(GroupChannel groupChannel);

    PublicChannelItemBuilder onFollowClicked(Function1<? super GroupChannel, Unit> onFollowClicked);

    PublicChannelItemBuilder onChannelClicked(Function1<? super GroupChannel, Unit> onChannelClicked);

    PublicChannelItemBuilder fontStyle(java.lang.String fontStyle);
}
