/*
 * A one-argument function that, depending on its variant, passes the input plus three untyped
 * captures to one of seven handlers. The handlers cover an icon grid filler over a LazyGridScope,
 * a keyboard-action handler for date input, a range value change, a FocusState handler, suggestion
 * rows in a LazyListScope, a String change, and an int-indexed text click. Variants 0 to 5 are
 * explicit, and any other value reaches the text click handler. Two constructors fill the same
 * fields from different argument orders, so callers must know which slot each handler reads.
 */
package com.lannotix.phoenix.components;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

import kotlinx.coroutines.CoroutineScope;

public final class TextFieldLambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This constructor puts the MutableState in third, after first and second.
     */
    public TextFieldLambda(MutableState state, Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = state;
    }

    /**
     * Arguments arrive as first, variant, third, second. So new TextFieldLambda(a, 6, b, c) stores
     * b in third and c in second, and variant 6 hands them to the text click handler as its
     * Function0 and Function1.
     */
    public TextFieldLambda(Object first, int variant, Object third, Object second) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.variant) {
            case 0:
                LazyGridScope lazyGridScope = (LazyGridScope) input;
                // first must be a SnapshotStateList, second a Context and third a MutableState.
                return IconViewKt$IconViewPreview$2$4.iconGridContent((SnapshotStateList) this.first, (MutableState) this.third, (Context) this.second, lazyGridScope);
            case 1:
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope) input;
                return DateTimeFieldViewKt.onDateInputDone((String) this.first, (SoftwareKeyboardController) this.second, (MutableState) this.third, keyboardActionScope);
            case 2:
                return SliderViewKt.onRangeValueChange((Function1) this.first, (MutableFloatState) this.second, (MutableState) this.third, (ClosedFloatingPointRange) input);
            case 3:
                FocusState focusState = (FocusState) input;
                return TextFieldViewKt.onEmailValueChanged((CoroutineScope) this.first, (BringIntoViewRequester) this.second, (MutableState) this.third, focusState);
            case 4:
                // The call reads third before second, so the keyboard controller sits in second
                // and the state in third.
                return TextFieldViewKt.populateSuggestions((List) this.first, (MutableState) this.third, (SoftwareKeyboardController) this.second, (LazyListScope) input);
            case 5:
                // first is a boxed Integer here, and the input must be a String.
                return TextFieldViewKt.onTextChange((Integer) this.first, (Function1) this.second, (MutableState) this.third, (String) input);
            default:
                // The input is unboxed to an int, so a null input throws NullPointerException and
                // a non-Integer input throws ClassCastException.
                return TextViewKt.handleTextClick((AnnotatedString) this.first, (Function0) this.third, (Function1) this.second, ((Integer) input).intValue());
        }
    }
}
