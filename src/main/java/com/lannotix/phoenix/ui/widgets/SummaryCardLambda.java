/*
 * A two-argument composable function that captures an object, a boolean and an int, then on
 * invoke() hands them with the runtime's Composer to one of three targets chosen by kind.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.homepage.v3.ui.TripCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SummaryCardLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int $case;
    /**
     * This is held as Object because its type depends on kind: it is cast to a Modifier for kinds
     * 0 and 1 and to a List for any other kind.
     */
    public final Object $modifier;
    public final boolean $enabled;
    public final int $this_with;

    public SummaryCardLambda(int thisWith, int kind, Object modifier, boolean enabled) {
        $case = kind;
        $modifier = modifier;
        $enabled = enabled;
        $this_with = thisWith;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // These flags stay boxed and go as they are to both shimmer helpers, while the default
        // branch ignores them.
        Integer flags = (Integer) p2;
        switch ($case) {
            case 0:
                return SummaryCardViewKt.shimmerCardView((Modifier) $modifier, $enabled, $this_with, composer, flags);
            case 1:
                return com.lannotix.phoenix.widgets.SummaryCardViewKt.shimmerCardView((Modifier) $modifier, $enabled,
                        $this_with, composer, flags);
            default:
                // Only this branch derives its own flags, setting bit 0 of the captured int
                // through updateChangedFlags instead of using the runtime flags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags($this_with | 1);
                TripCardKt.TripEvents((List) $modifier, $enabled, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
