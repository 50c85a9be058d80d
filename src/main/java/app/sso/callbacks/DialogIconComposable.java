/*
 * Keeps one model object with the changed and defaults masks. When invoked with a Composer and an
 * Integer, it calls one of five composables with the model cast to the type its variant expects.
 * Cases 0, 1 and the default branch pass just the model. Cases 2 and 3 also pass the model's own
 * colour filter as the second argument. A model of the wrong type for its variant fails only when
 * invoke casts it.
 */
package app.sso.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.phoenix.components.DividerView;
import com.lannotix.phoenix.components.DividerViewKt;
import com.lannotix.phoenix.components.IconView;
import com.lannotix.phoenix.components.IconViewKt;
import com.lannotix.sso.ui.pages.ForceLogoutDialogKt;
import com.brirazo.libs.ui.components.IconModel;
import com.brirazo.libs.ui.components.ListViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogIconComposable implements Function2 {
    public final int changed;
    public final int defaults;
    // Selects which composable this callback recomposes.
    public final int variant;
    /**
     * One slot serves every variant. It holds a MutableState for 0, a DividerView.Model for 1, one
     * of two IconView.Model classes for 2 and 3, and an IconModel for any other value.
     */
    public final Object model;

    public DialogIconComposable(Object model, int changed, int defaults, int variant) {
        this.variant = variant;
        this.model = model;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // A non-Integer argument throws here, before any branch runs.
        int intValue = ((Integer) p2).intValue();
        int variant = this.variant;
        int defaults = this.defaults;
        int changed = this.changed;
        Object model = this.model;
        // Any variant below 0 or above 3 reaches the default branch, so its model must be an
        // IconModel.
        switch (variant) {
            case 0:
                ((Integer) p2).intValue();
                ForceLogoutDialogKt.ForceLogoutDialog((MutableState) model, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 1:
                // Cases 1 to 3 restart their composables as cases 0 and default do; the icons
                // keep their model's colour filter.
                DividerViewKt.DividerView((DividerView.Model) model, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 2:
                IconViewKt.IconView((IconView.Model) model, ((IconView.Model) model).getColorFilter(), (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 3:
                com.lannotix.phoenix.ui.components.IconViewKt.IconView((com.lannotix.phoenix.ui.components.IconView.Model) model, ((com.lannotix.phoenix.ui.components.IconView.Model) model).getColorFilter(), (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                ListViewKt.IconView((IconModel) model, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }
}
