/*
 * Holds the arguments of one CheckboxView call and replays that call, with the Composer it is
 * given, when Compose restarts the scope. The view arguments and two masks are fixed at
 * construction, so every replay draws the same checkbox state, colours, interaction source and
 * callback.
 */
package app.ui.wrappers;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brirazo.libs.ui.components.CheckboxColors;
import com.brirazo.libs.ui.components.CheckboxViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

    public final class CheckboxViewContent implements Function2 {
    public final Modifier modifier;

    public final boolean checked;

    public final boolean enabled;

    public final boolean hasError;

    public final CheckboxColors checkboxColors;

    public final MutableInteractionSource interactionSource;

    public final Function1 onCheckedChange;

    public final int changedFlags;

    /**
     * Records which parameters were left at their default values; unlike changedFlags it is
     * forwarded without any adjustment.
     */
    public final int defaultFlags;

    public CheckboxViewContent(Modifier modifier, boolean checked, boolean enabled, boolean hasError, CheckboxColors checkboxColors, MutableInteractionSource interactionSource, Function1 onCheckedChange, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.hasError = hasError;
        this.checkboxColors = checkboxColors;
        this.interactionSource = interactionSource;
        this.onCheckedChange = onCheckedChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        object = (Composer) object;
        ((Integer) object1).intValue();
        float checkboxSize = CheckboxViewKt.checkboxSize;
        // changedFlags gets bit 0 set and passes through updateChangedFlags before the call, while
        // defaultFlags goes through untouched, so the parameters that used defaults keep using
        // them on replay.
        CheckboxViewKt.CheckboxView(this.modifier, this.checked, this.enabled, this.hasError, this.checkboxColors, this.interactionSource, this.onCheckedChange, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
