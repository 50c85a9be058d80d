/*
 * Five one-argument callbacks, each passing two captured states, textState then state, followed by
 * the incoming value. They handle a date input change, two dropdown item selections, a preview
 * focus change and a preview text change.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

// Text change, focus and list selection callbacks over two captured states.
public final class TextFieldValueLambda implements Function1 {
    /**
     * 0 takes a TextFieldValue date input, and 1 and 3 take ListView.Model selections for the
     * dropdown and the bordered preview. 2 takes a FocusState, and any other value takes a String
     * text change.
     */
    public final int caseIndex;
    public final MutableState textState;
    public final MutableState state;

    public TextFieldValueLambda(MutableState mutableState, MutableState mutableState2, int i) {
        this.caseIndex = i;
        this.textState = mutableState;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The expected argument type changes with the case, so the caller must supply a
                // TextFieldValue here, not a String.
                return DateTimeFieldViewKt.onDateInputChange(this.textState, this.state, (TextFieldValue) obj);
            case 1:
                return TextFieldViewKt.onDropdownItemSelected(this.textState, this.state, (ListView.Model) obj);
            case 2:
                return TextFieldViewKt.onPreviewFocusChanged(this.textState, this.state, (FocusState) obj);
            case 3:
                return TextFieldViewKt.onBorderedPreviewItemSelected(this.textState, this.state, (ListView.Model) obj);
            default:
                return TextFieldViewKt.onPreviewTextChange(this.textState, this.state, (String) obj);
        }
    }
}
