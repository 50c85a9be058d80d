/*
 * Turns a stored Function1 into a parameterless click action for either the leading or the
 * trailing icon.
 */
package com.lannotix.phoenix.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextFieldClickAction implements Function0 {
    // picks which icon click handler the call is forwarded to
    public final int $changed;
    public final Function1 $onLeadingIconClick;

    public TextFieldClickAction(Function1 function1, int i) {
        this.$changed = i;
        this.$onLeadingIconClick = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.$changed;
        Function1 function1 = this.$onLeadingIconClick;
        // 0 goes to the leading-icon handler. Any other value goes to the trailing one, which also
        // receives the field named $onLeadingIconClick.
        switch (i) {
            case 0:
                return TextFieldViewKt$TextFieldView$5$2.invokeLeadingIconClick(function1);
            default:
                return TextFieldViewKt$TextFieldView$5$3.invokeTrailingIconClick(function1);
        }
    }
}
