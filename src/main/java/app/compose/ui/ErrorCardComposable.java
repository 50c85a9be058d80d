/*
 * Holds a modifier, a text and Compose change and default masks, and on invoke calls one of three
 * composables picked by variant, all taking (Modifier, String, Composer, int, int). Each call gets
 * the Composer supplied at invoke time, the stored changed mask with bit 0 set and passed through
 * updateChangedFlags, and the defaults mask unchanged. Variants 0 and 1 have their own targets,
 * and every other value, negatives included, goes to the default branch.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.homepage.v3.ui.SpotlightKt;
import com.brirazo.libs.ui.components.SearchableListPageViewKt;
import com.brirazo.libs.ui.screens.PassCodeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorCardComposable implements Function2 {
    /**
     * Final and set only by the constructor. Every target takes the same parameter list, so this
     * value alone decides which composable runs.
     */
    public final int variant;
    public final Modifier modifier;
    public final String text;
    public final int changed;
    public final int defaults;

    public ErrorCardComposable(Modifier modifier, String text, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // For example, changed 4 becomes 5 before updateChangedFlags. The field itself is
                // never modified, so repeated invokes start from the same value.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SpotlightKt.UpcomingOrderWidgetErrorCard(this.modifier, this.text, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SearchableListPageViewKt.HeaderText(this.modifier, this.text, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PassCodeScreenKt.Headers(this.modifier, this.text, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
