/*
 * Restart lambda that re-calls ButtonsKt.MatchStepButtons with the enabled and selected flags and
 * the two click callbacks captured at construction. It uses the Composer passed to invoke and
 * returns Unit.
 */
package app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.faces.ui.ButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MatchStepButtonsLambda implements Function2 {
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    /**
     * Changed mask from the original call, which invoke sets bit 0 on and normalises through
     * updateChangedFlags. The Integer argument of invoke is only unboxed.
     */
    public final int changed;
    public final boolean enabled;
    public final boolean selected;

    public MatchStepButtonsLambda(final boolean enabled, final boolean selected, final Function0 onPrimaryClick, final Function0 onSecondaryClick, final int changed) {
        this.enabled = enabled;
        this.selected = selected;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        final int defaultIndex = ButtonsKt.DEFAULT_INDEX;
        ButtonsKt.MatchStepButtons(this.enabled, this.selected, this.onPrimaryClick, this.onSecondaryClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
