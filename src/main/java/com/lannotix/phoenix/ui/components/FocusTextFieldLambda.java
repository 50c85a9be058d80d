/*
 * Wraps four one-argument field callbacks that share a captured MutableState plus two captured
 * objects whose types depend on the case. Case 0 handles a keyboard action, case 1 brings the
 * field into view on focus, case 2 tracks focus changes, and any other case limits text changes.
 * invoke casts first and second to the types its case needs.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Keyboard action, focus change and text change callbacks of the text and date/time fields.
public final class FocusTextFieldLambda implements Function1 {
    public final int caseIndex;
    public final MutableState focusState;
    /**
     * first is a String for case 0, a CoroutineScope for case 1, a Function1 for case 2 and an
     * Integer otherwise. second is a SoftwareKeyboardController, a BringIntoViewRequester, a
     * MutableState or a Function1, in the same case order.
     */
    public final Object first;
    public final Object second;

    /**
     * Always builds case 2. The Function1, which is the third parameter, becomes first, and the
     * second MutableState becomes second, matching the casts in case 2.
     */
    public FocusTextFieldLambda(MutableState mutableState, MutableState mutableState2, Function1 function1) {
        this.caseIndex = 2;
        this.focusState = mutableState;
        this.first = function1;
        this.second = mutableState2;
    }

    /**
     * The caller must pair i with first and second of the types listed for that case, because
     * nothing is checked until invoke runs.
     */
    public FocusTextFieldLambda(MutableState mutableState, Object obj, Object obj2, int i) {
        this.caseIndex = i;
        this.first = obj;
        this.second = obj2;
        this.focusState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return DateTimeFieldViewKt.onKeyboardAction((String) this.first, (SoftwareKeyboardController) this.second, this.focusState, (KeyboardActionScope) obj);
            case 1:
                return TextFieldViewKt.onFocusBringIntoView((CoroutineScope) this.first, (BringIntoViewRequester) this.second, this.focusState, (FocusState) obj);
            case 2:
                return TextFieldViewKt.onFocusStateChanged(this.focusState, (Function1) this.first, (MutableState) this.second, (FocusState) obj);
            default:
                // first is cast to Integer without unboxing, so a null limit reaches
                // onLimitedTextChange unchanged.
                return TextFieldViewKt.onLimitedTextChange((Integer) this.first, (Function1) this.second, this.focusState, (String) obj);
        }
    }
}
