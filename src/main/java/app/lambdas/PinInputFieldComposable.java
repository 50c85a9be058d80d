/*
 * Restart callback that re-invokes the PIN input field composable with the pin count, spacing,
 * text color and change callback it captured.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.sso.ui.compontents.PinInputFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PinInputFieldComposable implements Function2 {
    public final int pinCount;
    public final float spacing;
    public final long textColor;
    public final Function1 onValueChange;
    public final int changedFlags;
    public final int defaultFlags;

    public PinInputFieldComposable(int i, float f, long j, Function1 function1, int i2, int i3) {
        pinCount = i;
        spacing = f;
        textColor = j;
        onValueChange = function1;
        changedFlags = i2;
        defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changedFlags gets its lowest bit set; defaultFlags is passed through unchanged as
        // the last argument, and the integer the caller passes in is unboxed but not used.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PinInputFieldKt.PinInputField_53ZIcWk(pinCount, spacing, textColor, onValueChange, composer, intValue, defaultFlags);
        return Unit.INSTANCE;
    }
}
