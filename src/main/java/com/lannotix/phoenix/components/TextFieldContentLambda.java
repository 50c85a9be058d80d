/*
 * A two-argument Compose function that calls emailFieldView again with fifteen captured values,
 * plus the composer and the Integer argument supplied at call time, and returns the result. Unlike
 * the variant-based classes in this package it has a single target, so instances differ only in
 * their captures. The captures are read into locals in parameter order before the call.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.lannotix.phoenix.models.Icon;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda implements Function2 {
    public final Modifier modifier;
    public final MutableState valueState;
    public final Function1 onValueChange;
    public final MutableState extraState;
    public final List suggestions;
    public final List domains;
    public final boolean enabled;
    public final String label;
    public final Function2 trailing;
    public final boolean isError;
    public final boolean singleLine;
    public final Icon icon;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Two changed words are kept because the target takes changed and changed1 as separate
     * parameters. All three flag ints are passed on unmodified, unlike the lambdas here that set
     * bit 0.
     */
    public TextFieldContentLambda(Modifier modifier, MutableState valueState, Function1 onValueChange, MutableState extraState, List suggestions, List domains, boolean enabled, String label, Function2 trailing, boolean isError, boolean singleLine, Icon icon, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.valueState = valueState;
        this.onValueChange = onValueChange;
        this.extraState = extraState;
        this.suggestions = suggestions;
        this.domains = domains;
        this.enabled = enabled;
        this.label = label;
        this.trailing = trailing;
        this.isError = isError;
        this.singleLine = singleLine;
        this.icon = icon;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // The Integer argument is unboxed and passed as the final parameter, after the composer.
        int intValue = ((Integer) flagsArg).intValue();
        Modifier modifier = this.modifier;
        MutableState mutableState = this.valueState;
        Function1 function1 = this.onValueChange;
        MutableState mutableState2 = this.extraState;
        List list = this.suggestions;
        List list2 = this.domains;
        boolean enabled = this.enabled;
        String str = this.label;
        Function2 function2 = this.trailing;
        boolean isError = this.isError;
        boolean singleLine = this.singleLine;
        Icon icon = this.icon;
        int changed1Flags = this.changed1;
        int defaultFlags = this.defaults;
        // changed is read directly from the field rather than from a local. The trailing arguments
        // still follow the target's order: changed, changed1, defaults, composer, then the unboxed
        // Integer.
        return TextFieldViewKt.emailFieldView(modifier, mutableState, function1, mutableState2, list, list2, enabled, str, function2, isError, singleLine, icon, this.changed, changed1Flags, defaultFlags, composer, intValue);
    }
}
