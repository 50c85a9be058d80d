/*
 * Holds the arguments of a theme call. When invoked with a Composer and a changed mask, it runs
 * one of two bodies chosen by lambdaId. Id 0 hands everything to ThemeKt.rerunPhoenixTheme in this
 * package and returns its result. Any other id calls PhoenixTheme_T042LqI in the
 * com.lannotix.phoenix package directly and returns Unit.
 */
package com.lannotix.phoenix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.phoenix.models.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeContentLambda implements Function2 {
    // Selects which of the shared lambda bodies runs.
    public final int lambdaId;
    public final Theme $theme;
    public final boolean darkTheme;
    public final long $seedColor;
    public final boolean $highContrast;
    public final Function2 $content;
    public final int $dirty;
    public final int $dirty1;

    /**
     * The id that sets lambdaId is the last argument, after the two int masks i and i2.
     */
    public ThemeContentLambda(Theme theme, boolean z, long j, boolean z2,
                               Function2 function2,
                               int i, int i2, int id) {
        this.lambdaId = id;
        this.$theme = theme;
        this.darkTheme = z;
        this.$seedColor = j;
        this.$highContrast = z2;
        this.$content = function2;
        this.$dirty = i;
        this.$dirty1 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.lambdaId) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return ThemeKt.rerunPhoenixTheme(this.$theme, this.darkTheme, this.$seedColor, this.$highContrast, this.$content, this.$dirty, this.$dirty1, composer, changed);
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Only $dirty gets bit 0 set and goes through updateChangedFlags; $dirty1 is
                // forwarded unchanged. The incoming p2 must be an Integer, but its value is
                // ignored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$dirty | 1);
                com.lannotix.phoenix.ThemeKt.PhoenixTheme_T042LqI(this.$theme, this.darkTheme, this.$seedColor, this.$highContrast, this.$content, composer, updateChangedFlags, this.$dirty1);
                return Unit.INSTANCE;
            }
        }
    }
}
