package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lets one Function2 class stand for two loader composables. A $variant of 0 goes to
 * LinearLoaderViewKt in this package, and any other value goes to the one in
 * com.lannotix.phoenix.ui.components.
 */
public final class LinearLoaderComposable implements Function2 {
    public final int $indicatorShape;
    public final long $color;
    public final Modifier $modifier;
    // picks which LinearLoaderViewKt function the call is forwarded to
    public final int $variant;
    public final long $trackColor;
    public final float $progress;
    public final int $trackShape;
    public final int $changed;
    public final int $default;

    /**
     * The selector is the last int, variant, and is not a layout value. The float comes first even
     * though its field is declared further down.
     */
    public LinearLoaderComposable(float progress, Modifier modifier, long color, long trackColor, int indicatorShape, int trackShape, int changed, int defaultMask, int variant) {
        $variant = variant;
        $progress = progress;
        $modifier = modifier;
        $color = color;
        $trackColor = trackColor;
        $indicatorShape = indicatorShape;
        $trackShape = trackShape;
        $changed = changed;
        $default = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($variant) {
            case 0:
                Composer composer = (Composer) obj;
                // obj must be a Composer and obj2 a boxed Integer, or the casts throw
                // ClassCastException.
                ((Integer) obj2).intValue();
                // Both targets get the same arguments in the same order, so their parameter lists
                // have to stay in step with each other.
                LinearLoaderViewKt.LinearProgressIndicator($progress, $modifier, $color, $trackColor, $indicatorShape, $trackShape, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                com.lannotix.phoenix.ui.components.LinearLoaderViewKt.LinearProgressIndicator($progress, $modifier, $color, $trackColor, $indicatorShape, $trackShape, composer2, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                return Unit.INSTANCE;
        }
    }
}
