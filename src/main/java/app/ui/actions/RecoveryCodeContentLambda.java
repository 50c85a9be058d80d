/*
 * Lets the Compose runtime replay RecoveryCodeFragment's composables by calling invoke with a
 * Composer and an Integer. It always returns Unit.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brirazo.libs.ui.fragment.RecoveryCodeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose restart lambda for RecoveryCodeFragment. Kind 0 re-runs FragmentContent; any other kind
 * re-runs HandleLoadingDialogsAndNavigation.
 */
public final class RecoveryCodeContentLambda implements Function2 {
    // selects which composable invoke() renders
    public final int kind;
    public final RecoveryCodeFragment fragment;
    /**
     * Changed mask from the original call, which invoke sets bit 0 on and normalises with
     * updateChangedFlags before passing it on.
     */
    public final int changed;

    public RecoveryCodeContentLambda(final RecoveryCodeFragment fragment, final int changed, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (kind) {
            case 0:
                this.fragment.FragmentContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                break;
            default:
                this.fragment.HandleLoadingDialogsAndNavigation(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                break;
        }
        return Unit.INSTANCE;
    }
}
