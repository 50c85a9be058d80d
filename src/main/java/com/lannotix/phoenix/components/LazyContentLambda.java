/*
 * A one-argument function holding four untyped captures whose meaning depends on the variant
 * passed to the single constructor. invoke casts the captures and the incoming argument to the
 * types the chosen helper needs, then returns that helper's result. The helpers cover a checkbox
 * draw over a DrawScope, a snapped-date change, two TextFieldValue handlers, email suggestion rows
 * in a LazyListScope, and a swipeable-state effect in a DisposableEffectScope. Callers must pair
 * the variant with captures of matching types, because a wrong pairing fails only with
 * ClassCastException when invoke runs.
 */
package com.lannotix.phoenix.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyContentLambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Nothing ties the variant to the capture types. Variants 0 to 4 are named cases, and any
     * other value takes the swipeable-state branch.
     */
    public LazyContentLambda(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.variant) {
            case 0:
                DrawScope drawScope = (DrawScope) input;
                // The three State captures and the ToggleableState are passed ahead of the draw
                // scope.
                return CheckboxViewKt.drawCheckbox((State) this.first, (State) this.second, (State) this.third, (ToggleableState) this.fourth, drawScope);
                // Here the input is a snapped date, not a scope.
                case 1: return DateTimeFieldViewKt.onDateChangeInView((DateTimeFieldView.DateTimeModel) this.first, (Function1) this.second, (List) this.third, (MutableState) this.fourth, (DateTimeFieldView.SnappedDate) input);
                
                case 2: return TextFieldViewKt.onTextFieldValueChange((MutableState) this.first, (Function1) this.second, (MutableState) this.third, (MutableState) this.fourth, (TextFieldValue) input);
                case 3: return TextFieldViewKt.populateEmailSuggestions((List) this.first, (MutableState) this.second, (SoftwareKeyboardController) this.third, (MutableState) this.fourth, (LazyListScope) input);
            case 4:
                TextFieldValue textFieldValue = (TextFieldValue) input;
                // Variants 2 and 4 both take a TextFieldValue but expect different capture types:
                // variant 2 wants state, callback, state, state, and variant 4 wants callback,
                // state, callback, state.
                return TextFieldViewKt.onTextFieldPhoneChanged((Function1) this.first, (MutableState) this.second, (Function1) this.third, (MutableState) this.fourth, textFieldValue);
            default:
                MutableState mutableState = (MutableState) this.fourth;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) input;
                // first is passed without a cast, so its type is left to the helper.
                return ToggleViewKt.onSwipeableStateEffect(this.first, (SwipeableState) this.second, (Function1) this.third, mutableState, disposableEffectScope);
        }
    }
}
