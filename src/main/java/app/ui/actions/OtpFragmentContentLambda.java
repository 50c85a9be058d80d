/*
 * Content lambda that re-runs one of two OtpFragment composables with the supplied Composer: kind
 * 0 runs FragmentContent and any other kind runs HandleLoadingDialogsAndNavigation. It returns
 * Unit.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brirazo.libs.ui.fragment.OtpFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OtpFragmentContentLambda implements Function2 {
    // selects which composable invoke() renders
    public final int kind;
    public final OtpFragment fragment;
    public final int changed;

    public OtpFragmentContentLambda(final OtpFragment fragment, final int changed, final int kind) {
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
