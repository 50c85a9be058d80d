package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the password condition line. The constructor takes text before changed, while
 * PasswordCondition takes isError first; keep both orders in step when adding fields.
 */
public final class TextFieldErrorContentLambda implements Function2<Object, Object, Object> {
    public final int changed;
    public final boolean isError;
    public final String text;
    public final boolean enabled;

    public TextFieldErrorContentLambda(String text, int changed, boolean isError, boolean enabled) {
        this.isError = isError;
        this.text = text;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        TextFieldViewKt.PasswordCondition(this.isError, this.text, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
