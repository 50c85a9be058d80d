/*
 * Turns a CommunitiesController into a one-argument Kotlin callback for one of three item clicks,
 * chosen by kind. It forwards the argument to the matching static handler and returns that
 * handler's result.
 */
package app.helpers;

import com.lannotix.chat.model.Game;
import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.lannotix.chat.ui.adapters.CommunitiesController;

import kotlin.jvm.functions.Function1;

public final class CommunitiesControllerDispatcher
        implements Function1 {

    public final int kind;
    public final CommunitiesController controller;

    public CommunitiesControllerDispatcher(
            CommunitiesController controller,
            int kind
    ) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object param) {

        // Kinds 0 and 1 expect a GroupChannel, for a community tap and a join tap. Every other
        // kind expects a Game, so passing a GroupChannel with kind 2 fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                return CommunitiesController
                        .onCommunityClick(
                                controller,
                                (GroupChannel) param
                        );
            case 1:
                return CommunitiesController
                        .onJoinCommunityClick(
                                controller,
                                (GroupChannel) param
                        );
            default:
                return CommunitiesController
                        .onGameClick(
                                controller,
                                (Game) param
                        );
        }
    }
}
