/*
 * Lets Compose call back into one of two @Composable methods of a fragment when that composable's
 * scope is recomposed. The fragment and the flags are captured at construction. invoke casts the
 * composer argument, then sets bit 0 of the saved flags and passes them through
 * updateChangedFlags. Kind 0 draws CommunityScreen, and any other kind draws
 * GetPrivateCommunityJoinPicker.
 */
package chat.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.fragment.AllCommunitiesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// One Compose recomposition callback for two @Composable functions of the owning fragment (see [kind]).
public final class AllCommunitiesComposable implements Function2 {
    public final int kind;
    public final AllCommunitiesFragment fragment;
    public final int flags;

    public AllCommunitiesComposable(AllCommunitiesFragment allCommunitiesFragment, int flags, int kind) {
        this.kind = kind;
        this.fragment = allCommunitiesFragment;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // The incoming changed value is only unboxed, never forwarded; e.g. saved flags 6
                // become 7 before updateChangedFlags.
                this.fragment.CommunityScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                this.fragment.GetPrivateCommunityJoinPicker(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
