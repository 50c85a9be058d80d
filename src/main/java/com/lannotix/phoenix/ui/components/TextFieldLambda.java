/*
 * Replays a text field call. It stores every argument and, when invoked with a Composer and a
 * changed mask, passes them to TextFieldViewKt.renderTextField along with the three stored masks,
 * the composer and the unboxed changed value. It returns that function's result and has a single
 * body with no id.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.lannotix.phoenix.models.Icon;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final Modifier $modifier;
    public final MutableState $valueState;
    public final Function1 $onValueChange;
    public final MutableState $focusState;
    public final List $items;
    public final List $suggestions;
    public final String $hint;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final Icon $icon;
    public final Function1 $onClick;
    /**
     * A boxed Boolean, so unlike $enabled and $readOnly it can hold null.
     */
    public final Boolean $selected;
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Several parameters share a type and map by position. The two MutableStates become
     * $valueState then $focusState, the two Function1s become $onValueChange then $onClick, the
     * two Lists become $items then $suggestions, and the two booleans become $enabled then
     * $readOnly. Swapping any pair still compiles.
     */
    public TextFieldLambda(Modifier modifier, MutableState mutableState, Function1 function1, MutableState mutableState2, List list, List suggestions, String str, boolean z, boolean z2, Icon icon, Function1 function12, Boolean selected, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$valueState = mutableState;
        this.$onValueChange = function1;
        this.$focusState = mutableState2;
        this.$items = list;
        this.$suggestions = suggestions;
        this.$hint = str;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$icon = icon;
        this.$onClick = function12;
        this.$selected = selected;
        this.$changed = i;
        this.$changed1 = i2;
        this.$default = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int changed = (Integer) p2;
        return TextFieldViewKt.renderTextField(this.$modifier, this.$valueState, this.$onValueChange, this.$focusState, this.$items, this.$suggestions, this.$hint, this.$enabled, this.$readOnly, this.$icon, this.$onClick, this.$selected, this.$changed, this.$changed1, this.$default, $composer, changed);
    }
}
