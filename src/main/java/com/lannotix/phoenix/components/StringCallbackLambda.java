/*
 * Handles a String from a text input by passing it, with the captured item list and state, to a
 * filter handler for variant 0 or a search handler for any other variant, and returns that
 * handler's result.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class StringCallbackLambda implements Function1 {
    public final int variant;
    public final ArrayList items;
    public final MutableState state;

    public StringCallbackLambda(ArrayList items, MutableState state, int variant) {
        this.variant = variant;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.variant) {
            case 0:
                // A non-String input fails at this cast.
                return TextFieldViewKt.onFilterChange(this.items, this.state, (String) input);
            default:
                return TextFieldViewKt.onSearchChange(this.items, this.state, (String) input);
        }
    }
}
