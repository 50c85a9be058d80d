/*
 * Wraps one of five no-argument CommunitiesController handlers as a Kotlin Function0, picked by
 * kind, so several callbacks can share one controller.
 */
package app.helpers;

import com.lannotix.chat.ui.adapters.CommunitiesController;

import kotlin.jvm.functions.Function0;

public final class CommunitiesControllerAction
        implements Function0 {

    public final int kind;
    public final CommunitiesController controller;

    public CommunitiesControllerAction(
            CommunitiesController controller,
            int kind
    ) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {

        // Kinds 0 to 3 map to see-all, create, sign-in and retry. Any other value, such as 4 or
        // -1, calls onExploreClick, and the handler's return value is passed back unchanged.
        switch (kind) {

            case 0:
                return CommunitiesController
                        .onSeeAllClick(controller);

            case 1:
                return CommunitiesController
                        .onCreateCommunityClick(controller);

            case 2:
                return CommunitiesController
                        .onSignInClick(controller);

            case 3:
                return CommunitiesController
                        .onRetryClick(controller);

            default:
                return CommunitiesController
                        .onExploreClick(controller);
        }
    }
}
