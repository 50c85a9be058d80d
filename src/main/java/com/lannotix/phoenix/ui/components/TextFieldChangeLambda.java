/*
 * Reacts to a new String value with one of two TextFieldViewKt functions. Id 0 calls
 * onPreviewTextChanged and any other id calls onPreviewItemSelected, each with the same captured
 * item list and value state plus the new value.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class TextFieldChangeLambda implements Function1 {
    // Selects which of the shared lambda bodies runs.
    public final int lambdaId;
    public final ArrayList $items;
    public final MutableState $valueState;

    public TextFieldChangeLambda(ArrayList arrayList, MutableState mutableState, int i) {
        this.lambdaId = i;
        this.$items = arrayList;
        this.$valueState = mutableState;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast runs before the switch, so both bodies throw ClassCastException on a non-String
        // argument.
        String value = (String) p1;
        switch (this.lambdaId) {
            case 0:
                return TextFieldViewKt.onPreviewTextChanged(this.$items, this.$valueState, value);
            default:
                return TextFieldViewKt.onPreviewItemSelected(this.$items, this.$valueState, value);
        }
    }
}
