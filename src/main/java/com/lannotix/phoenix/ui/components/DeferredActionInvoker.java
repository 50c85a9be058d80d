/*
 * Defers a three-object call until a click or dismissal invokes it: three captured objects are
 * stored untyped and, on invoke, cast to the parameter types of the target chosen by classId.
 * Targets cover bottom-sheet close handling with an analytics context and coroutine scope,
 * date-time format selection in a preview, tri-state checkbox toggling, chip toggling and dropdown
 * item clicks.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.state.ToggleableState;

import com.lannotix.common.models.DateTimeFormat;
import com.lannotix.phoenix.ui.AnalyticsContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeferredActionInvoker implements Function0 {
    public final int classId;
    public final Object context;
    public final Object scope;
    public final Object action;

    /**
     * The selector is the second parameter, placed between the first and second captured objects,
     * so new DeferredActionInvoker(ctx, 2, a, b) stores ctx in context, a in scope and b in
     * action.
     */
    public DeferredActionInvoker(Object obj, int i, Object obj2, Object obj3) {
        this.classId = i;
        this.context = obj;
        this.scope = obj2;
        this.action = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BottomSheetViewKt$BottomSheetView$7.onCloseDismiss(
                    (AnalyticsContext) this.context,
                    (CoroutineScope) this.scope,
                    (Function0) this.action
                );
            case 1:
                return DateTimeFieldViewKt$DateTimeFieldViewPreview$1$1$3.selectDateTimeFormat(
                    (DateTimeFormat) this.context,
                    (MutableState) this.scope,
                    (MutableState) this.action
                );
            case 2:
                return CheckboxViewKt.toggleTriState(
                    (ToggleableState) this.context,
                    (Function1) this.scope,
                    (Function1) this.action
                );
            case 3:
                return ChipViewKt.onChipToggle(
                    (Function2) this.context,
                    (String) this.scope,
                    (MutableState) this.action
                );
            default:
                return TextFieldViewKt.onDropdownItemClick(
                    (Function1) this.context,
                    (ListView.Model) this.scope,
                    (MutableState) this.action
                );
        }
    }
}
