/*
 * Lets Compose redraw one of two header composables of MainChatFragmentV2 on recomposition,
 * passing the same index each time. Kind 0 calls ChatHeader and any other kind calls HeaderIcons.
 * Both receive the captured index, the composer from invoke, and the captured changedBits with bit
 * 0 set via updateChangedFlags.
 */
package chat.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.fragment.MainChatFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// One Compose recomposition callback for two composables of MainChatFragmentV2 taking (index, composer, flags) (see [kind]).
public final class MainChatComposable implements Function2 {
    public final int kind;
    public final MainChatFragmentV2 fragment;
    public final int index;
    public final int changedBits;

    public MainChatComposable(MainChatFragmentV2 mainChatFragmentV2, int index, int changedBits, int kind) {
        this.kind = kind;
        this.fragment = mainChatFragmentV2;
        this.index = index;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // The changed argument is unboxed but not used; e.g. changedBits 2 are sent as 3
                // whatever changed holds.
                this.fragment.ChatHeader(this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                this.fragment.HeaderIcons(this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
