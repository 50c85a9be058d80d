/*
 * Holds the full argument set of a dropdown selection field composable and replays it against the
 * Composer passed to invoke. That set is the text, focus and error holders, label, hint, width,
 * height, both callbacks, enabled flag and icon. Kind 0 calls this package's field and any other
 * kind the one in ui.components, with the same argument order, and the helper's result is returned
 * unchanged.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes one of the two dropdown selection fields, selected by {@code kind}.
 */
public final class TextFieldSuffixLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final Modifier modifier;
    /**
     * text, focus and error are state holders captured by reference, so the field receives the
     * same holders the caller created rather than copies of their values.
     */
    public final MutableState text;
    public final MutableState focus;
    public final String label;
    public final MutableState error;
    public final float width;
    public final float height;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final boolean enabled;
    /**
     * Typed as Object because each package has its own IconView.Model. An icon from one package
     * used with the other package's kind fails the cast in invoke.
     */
    public final Object icon;
    public final String hint;

    public TextFieldSuffixLambda(Modifier modifier, MutableState text, MutableState focus, String label, MutableState error, float width, float height, Function1 onValueChange, Function1 onFocusChange, boolean enabled, Object icon, String hint, int changed, int changed1, int changed2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.focus = focus;
        this.label = label;
        this.error = error;
        this.width = width;
        this.height = height;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.enabled = enabled;
        this.icon = icon;
        this.hint = hint;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // The integer given to invoke is unboxed here and passed last, while changed,
                // changed1 and changed2 go in untouched before the composer.
                int intValue = (Integer) changedObj;
                int changed1 = this.changed1;
                int changed2 = this.changed2;
                return TextFieldViewKt.dropdownSelectionFieldView(this.modifier, this.text, this.focus, this.label, this.error, this.width, this.height, this.onValueChange, this.onFocusChange, this.enabled, (IconView.Model) this.icon, this.hint, this.changed, changed1, changed2, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                int changed1 = this.changed1;
                int changed2 = this.changed2;
                return com.lannotix.phoenix.ui.components.TextFieldViewKt.dropdownSelectionFieldView(this.modifier, this.text, this.focus, this.label, this.error, this.width, this.height, this.onValueChange, this.onFocusChange, this.enabled, (com.lannotix.phoenix.ui.components.IconView.Model) this.icon, this.hint, this.changed, changed1, changed2, composer, intValue);
            }
        }
    }
}
