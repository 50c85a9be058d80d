/*
 * Captures every argument of a TimerView render together with change and default flags. It
 * implements a two-argument function that takes a Composer and an Integer. Each invoke replays the
 * captured values into TimerView with that Composer and returns Unit, so the same render can be
 * repeated from the stored arguments.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.lannotix.phoenix.components.IconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconViewComposable implements Function2 {
    /**
     * Passed through as the first TimerView argument.
     */
    public final Modifier modifier;
    /**
     * The five long values and two shapes reach TimerView in the same order the constructor
     * takes them. Swapping constructor arguments therefore swaps them in the render call.
     */
    public final long timer;
    public final IconView.Model iconModel;
    public final String title;
    public final long containerColor;
    public final Shape containerOutlineShape;
    public final long titleColor;
    public final long timerBackgroundColor;
    public final Shape timerOutlineShape;
    public final long timerTextColor;
    /**
     * These change flags get their lowest bit set in invoke before passing through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed unchanged to TimerView as its last argument.
     */
    public final int defaults;

    public IconViewComposable(Modifier modifier, long timer, IconView.Model model, String title, long containerColor, Shape containerOutlineShape, long titleColor, long timerBackgroundColor, Shape timerOutlineShape, long timerTextColor, int changed, int defaults) {
        this.modifier = modifier;
        this.timer = timer;
        this.iconModel = model;
        this.title = title;
        this.containerColor = containerColor;
        this.containerOutlineShape = containerOutlineShape;
        this.titleColor = titleColor;
        this.timerBackgroundColor = timerBackgroundColor;
        this.timerOutlineShape = timerOutlineShape;
        this.timerTextColor = timerTextColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Setting the lowest bit of changed turns 4 into 5 and leaves 5 as 5 before
        // updateChangedFlags processes it; the Composer comes from the first invoke argument.
        TimerViewKt.TimerView(this.modifier, this.timer, this.iconModel, this.title, this.containerColor, this.containerOutlineShape, this.titleColor, this.timerBackgroundColor, this.timerOutlineShape, this.timerTextColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
