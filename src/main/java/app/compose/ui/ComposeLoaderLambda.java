/*
 * Calls one of three loading composables again, using the modifier and masks captured at
 * construction, in the (Composer, Int) shape that invoke receives. kind picks the target: 0 draws
 * UpcomingOrderLoadingCard, 1 draws LoadingDialog, and any other value draws ShimmerItem. Each
 * branch builds its mask the same way, passes the Composer from the first argument and returns
 * Unit.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.homepage.v3.ui.SpotlightKt;
import com.brirazo.libs.ui.fragment.BaseFragmentKt;
import com.brirazo.libs.ui.screens.DashBoardScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLoaderLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * flags is the changed mask that gets rebuilt for the call; extraFlags goes through unchanged
     * as the callee's last argument.
     */
    public final int flags;
    public final int extraFlags;

    public ComposeLoaderLambda(Modifier modifier, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                // OR-ing 1 sets the lowest bit before updateChangedFlags adjusts the mask. For
                // example, a stored flags of 6 becomes 7. All three branches repeat this
                // expression, so a change to one should be made in the others.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SpotlightKt.UpcomingOrderLoadingCard(this.modifier, composer, changedFlags, this.extraFlags);
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BaseFragmentKt.LoadingDialog(this.modifier, composer, changedFlags2, this.extraFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DashBoardScreenKt.ShimmerItem(this.modifier, composer, changedFlags3, this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
