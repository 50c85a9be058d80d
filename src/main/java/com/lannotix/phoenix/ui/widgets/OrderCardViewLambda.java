/*
 * Stores the arguments of a view-all-purchases card call so Compose can recompose it later with a
 * new Composer. Each invoke unboxes the runtime's Integer and forwards modifier, title, click
 * callback and both change-flag ints to the card function selected by classId.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderCardViewLambda implements Function2 {
    // Selects which composable this instance recomposes.
    public final int classId;
    public final int $changed;
    public final int $changed1;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $title;

    /**
     * The three ints are changed, changed1 and classId, in that order; a swap compiles but passes
     * other flags or selects the other card.
     */
    public OrderCardViewLambda(Modifier modifier, String title, Function0 function0, int i, int i2, int i3) {
        this.classId = i3;
        this.$modifier = modifier;
        this.$title = title;
        this.$onClick = function0;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Modifier modifier = this.$modifier;
        int i2 = this.$changed;
        int i3 = this.$changed1;
        // Both branches take the same arguments. classId 0 recomposes the ui-package card, and any
        // other id uses the com.lannotix.phoenix.widgets variant.
        switch (i) {
            case 0:
                // The flags are passed as stored, without updateChangedFlags, and the target's
                // return value is returned directly.
                return OrderCardViewKt.recomposeViewAllPurchasesCard(modifier, this.$title, this.$onClick, i2, i3, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return com.lannotix.phoenix.widgets.OrderCardViewKt.replayViewAllPurchasesCard(modifier, this.$title, this.$onClick, i2, i3, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
