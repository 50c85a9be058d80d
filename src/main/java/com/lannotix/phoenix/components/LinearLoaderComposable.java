package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lets one Function2 class stand for two loader composables. A $startOffset of 0 goes to
 * LinearLoaderViewKt in this package, and any other value goes to the one in
 * com.lannotix.phoenix.ui.components.
 */
public final class LinearLoaderComposable implements Function2 {
    public final int $capturedProgress;
    public final long $color;
    public final Modifier $modifier;
    // picks which LinearLoaderViewKt function the call is forwarded to
    public final int $startOffset;
    public final long $trackColor;
    public final float $trackHeight;
    public final int $trackWidth;
    public final int $cornerRadius;
    public final int $subProgress;

    /**
     * The selector is the last int, i5, and is not a layout value. The float comes first even
     * though its field is declared further down.
     */
    public LinearLoaderComposable(float f, Modifier modifier, long j, long j2, int i, int i2, int i3, int i4, int i5) {
        $startOffset = i5;
        $trackHeight = f;
        $modifier = modifier;
        $color = j;
        $trackColor = j2;
        $capturedProgress = i;
        $trackWidth = i2;
        $cornerRadius = i3;
        $subProgress = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($startOffset) {
            case 0:
                Composer composer = (Composer) obj;
                // obj must be a Composer and obj2 a boxed Integer, or the casts throw
                // ClassCastException.
                int flags = ((Integer) obj2).intValue();
                int flags1 = $cornerRadius;
                // Both targets get the same arguments in the same order, so their parameter lists
                // have to stay in step with each other.
                LinearLoaderViewKt.LinearProgressIndicator($trackHeight, $modifier, $color, $trackColor, $capturedProgress, $trackWidth, composer, RecomposeScopeImplKt.updateChangedFlags(flags1 | 1), $subProgress);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                int flags3 = $cornerRadius;
                com.lannotix.phoenix.ui.components.LinearLoaderViewKt.LinearProgressIndicator($trackHeight, $modifier, $color, $trackColor, $capturedProgress, $trackWidth, composer2, RecomposeScopeImplKt.updateChangedFlags(flags3 | 1), $subProgress);
                return Unit.INSTANCE;
        }
    }
}
