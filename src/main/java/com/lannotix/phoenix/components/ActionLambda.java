/*
 * Builds a zero-argument Kotlin function whose invoke picks one of four actions by variant, using
 * the captured first, second and flag fields. The variant is fixed by which of the four
 * constructors was used. Variants 0 and 1 pass all three captures to a checkbox or radio-button
 * helper and return that helper's result. Variants 2 and 3 act directly on a MutableState or a
 * callback and return Unit. Because first and second are untyped, each branch casts them back, and
 * the casts hold only because each constructor pairs its variant with the matching types.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableState;

import com.lannotix.phoenix.AnalyticsContext;
import com.brirazo.libs.ui.components.ListModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function0 {
    public final int variant;
    public final Object first;
    public final boolean flag;
    public final Object second;

    /**
     * Variant 0 stores the analytics context in first and the one-argument callback in second, the
     * order case 0 reads them back in.
     */
    public ActionLambda(AnalyticsContext analyticsContext, Function1 function1, boolean flag) {
        this.variant = 0;
        this.first = analyticsContext;
        this.flag = flag;
        this.second = function1;
    }

    /**
     * Variant 1 swaps the slots: second holds the callback and first holds the analytics context.
     */
    public ActionLambda(Function0 function0, AnalyticsContext analyticsContext, boolean flag) {
        this.variant = 1;
        this.second = function0;
        this.first = analyticsContext;
        this.flag = flag;
    }

    /**
     * This sets variant 3, not 2; the switch reaches it through default, so any variant other than
     * 0 to 2 would behave like this one.
     */
    public ActionLambda(Function2 function2, ListModel listModel, boolean flag) {
        this.variant = 3;
        this.first = function2;
        this.second = listModel;
        this.flag = flag;
    }

    /**
     * Variant 2 stores the callback in first and the state in second.
     */
    public ActionLambda(boolean flag, Function0 function0, MutableState mutableState) {
        this.variant = 2;
        this.flag = flag;
        this.first = function0;
        this.second = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function1 function1 = (Function1) this.second;
                return CheckboxViewKt.logCheckedChange((AnalyticsContext) this.first, function1, this.flag);
            case 1:
                return RadioButtonViewKt.onRadioButtonClick((Function0) this.second, (AnalyticsContext) this.first, this.flag);
            case 2:
                // When flag is true, the state is set to TRUE and the callback is skipped; when
                // flag is false, only the callback runs and the state is left alone.
                if (this.flag) {
                    Boolean bool = Boolean.TRUE;
                    ((MutableState) this.second).setValue(bool);
                } else {
                    ((Function0) this.first).invoke();
                }
                return Unit.INSTANCE;
            default:
                // The callback receives the negated flag, so a captured true arrives as false,
                // together with the list model.
                Boolean valueOf = Boolean.valueOf(!this.flag);
                ((Function2) this.first).invoke((ListModel) this.second, valueOf);
                return Unit.INSTANCE;
        }
    }
}
