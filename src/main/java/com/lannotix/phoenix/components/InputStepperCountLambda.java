/*
 * Bundles the values and state holders that a text-change callback needs and forwards each
 * received value to one of three handlers. Kinds 0 and 1 take a String and call the stepper value
 * handlers of the two packages. Kind 2 takes a TextFieldValue and calls the password handler,
 * whose parameters come in a different order. The two constructors fill the same fields in
 * parameter orders that follow those handler signatures.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class InputStepperCountLambda implements Function1<Object, Object> {
    public final int kind;
    public final int startValue;
    public final int endValue;
    public final Function1 onChange;
    /**
     * Declared as MutableState, but kinds 0 and 1 cast it to MutableIntState, which the first
     * constructor's parameter type ensures. The second constructor accepts any MutableState, and
     * kind 2 passes it on without a cast.
     */
    public final MutableState counter;
    public final MutableState labelState;
    public final MutableState limitState;
    public final MutableState errorState;

    /**
     * Any kind other than 0 or 1 given here reaches the default branch, which casts the argument
     * to TextFieldValue.
     */
    public InputStepperCountLambda(int startValue, int endValue, Function1 onChange, MutableIntState counter, MutableState labelState, MutableState limitState, MutableState errorState, int kind) {
        this.kind = kind;
        this.startValue = startValue;
        this.endValue = endValue;
        this.onChange = onChange;
        this.counter = counter;
        this.labelState = labelState;
        this.limitState = limitState;
        this.errorState = errorState;
    }

    /**
     * Fixes kind to 2. Here endValue comes after onChange, the same position it takes in the
     * password handler call.
     */
    public InputStepperCountLambda(int startValue, MutableState labelState, Function1 onChange, int endValue, MutableState limitState, MutableState errorState, MutableState counter) {
        this.kind = 2;
        this.startValue = startValue;
        this.labelState = labelState;
        this.onChange = onChange;
        this.endValue = endValue;
        this.limitState = limitState;
        this.errorState = errorState;
        this.counter = counter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String text = (String) obj;
                MutableState labelState = this.labelState;
                MutableState limitState = this.limitState;
                return InputStepperViewKt.onValueTextChanged(this.startValue, this.endValue, this.onChange, (MutableIntState) this.counter, labelState, limitState, this.errorState, text);
            }
            case 1: {
                String text = (String) obj;
                MutableState labelState = this.labelState;
                MutableState limitState = this.limitState;
                return com.lannotix.phoenix.ui.components.InputStepperViewKt.onValueTextChanged(this.startValue, this.endValue, this.onChange, (MutableIntState) this.counter, labelState, limitState, this.errorState, text);
            }
            default: {
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                MutableState labelState = this.labelState;
                MutableState limitState = this.limitState;
                MutableState errorState = this.errorState;
                return TextFieldViewKt.onPasswordValueChanged(this.startValue, labelState, this.onChange, this.endValue, limitState, errorState, this.counter, textFieldValue);
            }
        }
    }
}
