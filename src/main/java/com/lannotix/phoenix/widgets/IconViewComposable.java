package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.lannotix.phoenix.components.IconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders a timer view from arguments captured at construction.
 */
public final class IconViewComposable implements Function2 {
    public final Modifier modifier;
    /**
     * The five long values and two shapes reach TimerView in the same order the constructor
     * takes them. Swapping constructor arguments therefore swaps them in the render call.
     */
    public final long firstColor;
    public final IconView.Model iconModel;
    public final String text;
    public final long secondColor;
    public final Shape firstShape;
    public final long thirdColor;
    public final long fourthColor;
    public final Shape secondShape;
    public final long fifthColor;
    public final int changed;
    public final int defaults;

    public IconViewComposable(Modifier modifier, long timer, IconView.Model model, String title, long containerColor, Shape containerOutlineShape, long titleColor, long timerBackgroundColor, Shape timerOutlineShape, long timerTextColor, int changed, int defaults) {
        this.modifier = modifier;
        this.firstColor = timer;
        this.iconModel = model;
        this.text = title;
        this.secondColor = containerColor;
        this.firstShape = containerOutlineShape;
        this.thirdColor = titleColor;
        this.fourthColor = timerBackgroundColor;
        this.secondShape = timerOutlineShape;
        this.fifthColor = timerTextColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the Composer and obj2 an Integer. A null obj2 throws when unboxed.
        ((Integer) obj2).intValue();
        TimerViewKt.TimerView(this.modifier, this.firstColor, this.iconModel, this.text, this.secondColor, this.firstShape, this.thirdColor, this.fourthColor, this.secondShape, this.fifthColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
