/*
 * Turns a one-argument callback into a no-argument click handler: invoke passes the stored
 * Function1 to the leading-icon helper for selector 0, or to the trailing-icon helper for any
 * other selector, and returns that helper's result.
 */
package com.lannotix.phoenix.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAdapter implements Function0 {
    public final int classId;
    public final Function1 callback;

    public ClickAdapter(Function1 function1, int i) {
        this.classId = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return TextFieldViewKt$TextFieldView$5$2.invokeLeadingIconClick(this.callback);
            default:
                return TextFieldViewKt$TextFieldView$5$3.invokeTrailingIconClick(this.callback);
        }
    }
}
