/*
 * Lets the main chat fragment's composable functions run again when Compose restarts their scope.
 * This object captures every argument of one call, and Compose later invokes it with a composer
 * and a changed mask. Mode 0 reruns the success-state screen and any other mode reruns the general
 * data screen. Both reruns get the same state, pull-to-refresh state, visibility state and action
 * callback as the first call.
 */
package chat.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.lannotix.chat.ui.fragment.MainChatFragmentV2;
import com.lannotix.chat.ui.pullrefresh.PullToRefreshLayoutState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainChatComposable2 implements Function2 {
    public final State state;
    public final PullToRefreshLayoutState pullToRefreshState;
    public final int mode;
    public final int flags;
    public final MutableState visibilityState;
    public final MainChatFragmentV2 fragment;
    public final Function1 onAction;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        // The first call's change flags are kept so the rerun starts from them rather than from
        // the mask Compose passes in.
        int flags = this.flags;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // Setting bit 0 with flags | 1 is the Compose convention for a restarted call, and
                // updateChangedFlags prepares the remaining bits for that call.
                this.fragment.ChatScreenDataSuccess(this.state, this.pullToRefreshState, this.visibilityState, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changed).intValue();
                this.fragment.ChatScreenData(this.state, this.pullToRefreshState, this.visibilityState, this.onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Argument order differs from field order: flags and mode come last, and mode only selects
     * which composable runs.
     */
    public MainChatComposable2(MainChatFragmentV2 mainChatFragmentV2, State state, PullToRefreshLayoutState pullToRefreshLayoutState, MutableState mutableState, Function1 function1, int flags, int mode) {
        this.mode = mode;
        this.fragment = mainChatFragmentV2;
        this.state = state;
        this.pullToRefreshState = pullToRefreshLayoutState;
        this.visibilityState = mutableState;
        this.onAction = function1;
        this.flags = flags;
    }
}
