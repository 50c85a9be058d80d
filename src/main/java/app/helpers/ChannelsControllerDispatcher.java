/*
 * Adapts one of six ChannelsController click handlers to a Kotlin one-argument function, chosen by
 * kind at construction, so a single class can serve as several callbacks. Each call forwards the
 * controller and the cast argument to a static handler and returns that handler's result.
 */
package app.helpers;

import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.lannotix.chat.ui.adapters.ChannelsController;

import kotlin.jvm.functions.Function1;

public final class ChannelsControllerDispatcher
        implements Function1 {

    public final int kind;
    public final ChannelsController controller;

    public ChannelsControllerDispatcher(
            ChannelsController controller,
            int kind
    ) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object param) {

        // The argument must match the chosen handler: kind 1 takes a String, and kinds 0, 2, 3, 4
        // and any other value take a GroupChannel. A value of the wrong type throws
        // ClassCastException, while null passes the cast unchanged.
        switch (kind) {
            case 0:
                return ChannelsController
                        .onChannelClick(
                                controller,
                                (GroupChannel) param
                        );

            case 1:
                return ChannelsController
                        .onChannelUrlClick(
                                controller,
                                (String) param
                        );

            case 2:
                return ChannelsController
                        .onJoinChannelClick(
                                controller,
                                (GroupChannel) param
                        );

            case 3:
                return ChannelsController
                        .onChannelLongClick(
                                controller,
                                (GroupChannel) param
                        );

            case 4:
                return ChannelsController
                        .onMuteChannelClick(
                                controller,
                                (GroupChannel) param
                        );

            // Kind 5, or any value outside 0 to 4 including negatives, calls onLeaveChannelClick.
            default:
                return ChannelsController
                        .onLeaveChannelClick(
                                controller,
                                (GroupChannel) param
                        );
        }
    }
}
