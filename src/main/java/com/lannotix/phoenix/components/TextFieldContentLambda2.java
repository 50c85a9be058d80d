/*
 * Captures the enabled flag, change callback, modifier, border width and content lambda of a
 * dropdown menu box composable, and runs it with the Composer and integer given to invoke. Kind 0
 * calls the helper in this package and any other kind the one in the ui.components package. Both
 * take identical arguments, and the helper's result is returned.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldContentLambda2 implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * The two captured change-flag words are forwarded unchanged, followed by the composer and the
     * integer given to invoke.
     */
    public final int changed;
    public final int changed1;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final float borderWidth;
    /**
     * content is a three-argument function passed straight through to the helper, and this class
     * never calls it.
     */
    public final Function3 content;

    public TextFieldContentLambda2(boolean enabled, Function1 onValueChange, Modifier modifier, float borderWidth, Function3 content, int changed, int changed1, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.borderWidth = borderWidth;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                int changed = this.changed;
                int changed1 = this.changed1;
                return TextFieldViewKt.exposedDropdownMenuBox(this.enabled, this.onValueChange, this.modifier, this.borderWidth, this.content, changed, changed1, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                int changed = this.changed;
                int changed1 = this.changed1;
                return com.lannotix.phoenix.ui.components.TextFieldViewKt.exposedDropdownMenuBox(this.enabled, this.onValueChange, this.modifier, this.borderWidth, this.content, changed, changed1, composer, intValue);
            }
        }
    }
}
