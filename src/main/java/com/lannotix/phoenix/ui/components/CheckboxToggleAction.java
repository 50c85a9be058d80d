/*
 * A no-argument click action that carries a Boolean-taking callback and the current checked value,
 * so that a checkbox tap can report its new state through that callback.
 */
package com.lannotix.phoenix.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckboxToggleAction implements Function0 {
    public final int classId;
    public final Function1 action;
    public final boolean value;

    public CheckboxToggleAction(Function1 function1, boolean z, int i) {
        this.classId = i;
        this.action = function1;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        Function1 action = this.action;
        boolean value = this.value;
        switch (this.classId) {
            case 0:
                // Selector 0 hands the same callback and value to
                // CheckboxViewKt.toggleCheckedState instead of computing the new value here.
                return CheckboxViewKt.toggleCheckedState(action, value);
            default:
                float start2End = com.brirazo.libs.ui.components.CheckboxViewKt.checkboxSize;
                // Other selectors invert the captured value inline: with value true the callback
                // receives false, and the reverse. Unit is then returned to satisfy Function0.
                action.invoke(Boolean.valueOf(!value));
                return Unit.INSTANCE;
        }
    }
}
