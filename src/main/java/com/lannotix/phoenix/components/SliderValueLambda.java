/*
 * Forwards a new slider position to one of two setters on a captured float state holder. Kind 0
 * uses the change setter and any other kind the finished setter.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function1;

public final class SliderValueLambda implements Function1<Object, Object> {
    public final int kind;
    public final MutableFloatState sliderValue;

    public SliderValueLambda(MutableFloatState sliderValue, int kind) {
        this.kind = kind;
        this.sliderValue = sliderValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // A null or non-Float argument fails here, before either setter runs.
        float floatValue = (Float) obj;
        MutableFloatState sliderValue = this.sliderValue;
        switch (kind) {
            case 0:
                return SliderViewKt.setSliderValue(sliderValue, floatValue);
            default:
                return SliderViewKt.setSliderValueFinished(sliderValue, floatValue);
        }
    }
}
