/*
 * Pairs an enabled flag with a MutableState for selection-field focus callbacks. Selector 0
 * expects a FocusState argument and forwards it to onSelectionFocusChanged, while any other
 * selector unboxes a Boolean and forwards it to onSelectionChanged. Both targets receive the flag
 * and state captured at construction.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function1;

public final class FocusStateHandler implements Function1 {
    public final int classId;
    public final boolean enabled;
    public final MutableState state;

    public FocusStateHandler(boolean z, MutableState mutableState, int i) {
        this.classId = i;
        this.enabled = z;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                FocusState focusState = (FocusState) obj;
                return TextFieldViewKt.onSelectionFocusChanged(this.enabled, this.state, focusState);
            default:
                boolean isFocused = ((Boolean) obj).booleanValue();
                return TextFieldViewKt.onSelectionChanged(this.enabled, this.state, isFocused);
        }
    }
}
