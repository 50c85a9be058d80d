/*
 * Calls one of three modifier-only composables again, using the stored modifier and changed mask.
 * Kind 0 draws TripCard's Error, kind 1 its Loading, and any other value draws
 * PastLoadingCardView. Each branch sets the mask's lowest bit, runs it through updateChangedFlags,
 * passes the Composer from invoke and returns Unit.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.avalon.ui.compontents.PastOrderCardViewKt;
import com.lannotix.homepage.v3.ui.TripCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TripCardStateLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int flags;

    public TripCardStateLambda(Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // These callees take a single mask, so no second int follows the changed flags,
                // unlike the loaders in ComposeLoaderLambda.
                TripCardKt.Error(this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TripCardKt.Loading(this.modifier, composer, changedFlags2);
                return Unit.INSTANCE;
            default:
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PastOrderCardViewKt.PastLoadingCardView(this.modifier, composer, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
