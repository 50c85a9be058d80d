/*
 * Restart lambda for two argument-free composables of the main chat fragment. Compose calls it
 * with a composer and a change mask; code 0 redraws the loading screen and any other code redraws
 * the API error screen. Only the captured flags are passed on, since neither composable takes
 * other parameters.
 */
package chat.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.fragment.MainChatFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainChatComposeWrapper implements Function2 {
    public final int action;
    public final int flags;
    public final MainChatFragmentV2 fragment;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        MainChatFragmentV2 mainChatFragmentV2 = this.fragment;
        int flags = this.flags;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (this.action) {
            case 0:
                // The mask Compose passes in is unboxed but unused; the stored flags, with bit 0
                // set, drive the rerun.
                mainChatFragmentV2.ChatScreenLoadingData(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            default:
                mainChatFragmentV2.ShowApiError(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public MainChatComposeWrapper(MainChatFragmentV2 mainChatFragmentV2, int flags, int action) {
        this.action = action;
        this.fragment = mainChatFragmentV2;
        this.flags = flags;
    }
}
