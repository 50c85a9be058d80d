/*
 * Restarts one of four ChatLandingPageView sections for the Compose runtime, picked by the mode
 * stored at construction, and hands the section the captured flags with their lowest bit set.
 */
package app.chat.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.compose.ChatLandingPageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatLandingContent implements Function2 {
    public final ChatLandingPageView view;
    public final int flags;
    /**
     * 0 selects LandingBody, 1 LandingHeader, 2 LandingBanner, and any other value LandingFooter.
     */
    public final int mode;

    public ChatLandingContent(ChatLandingPageView view, int flags, int mode) {
        this.mode = mode;
        this.view = view;
        this.flags = flags;
    }

    public Unit invoke(Object composerArg, Object changedArg) {
        ChatLandingPageView view = this.view;
        int flags = this.flags;
        // Because the class implements raw Function2, these casts are checked only at run time and
        // throw ClassCastException on other argument types.
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // Each branch first touches the incoming Integer, so a null second argument throws
        // NullPointerException before any section is drawn; only the stored flags reach the
        // section.
        switch (mode) {
            case 0: {
                changed.intValue();
                int stable = ChatLandingPageView.stable;
                // With stored flags 2, updateChangedFlags receives 3.
                view.LandingBody(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                int stable = ChatLandingPageView.stable;
                view.LandingHeader(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                changed.getClass();
                int stable = ChatLandingPageView.stable;
                view.LandingBanner(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                changed.intValue();
                int stable = ChatLandingPageView.stable;
                view.LandingFooter(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
