/*
 * Packs three captured values into a no-argument function. On invoke it passes them to one of four
 * component handlers chosen by variant and returns whatever that handler returns. The values are
 * stored as Object and cast only at call time, so their types must match the variant picked at
 * construction.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.state.ToggleableState;

import com.lannotix.common.models.DateTimeFormat;
import com.lannotix.phoenix.AnalyticsContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * No-argument click callback holding three captured values; {@code variant} selects the target.
 */
public final class ClickAction0 implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * variant is the second parameter, between first and the other two values, so the argument
     * order differs from the field order.
     */
    public ClickAction0(Object first, int variant, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BottomSheetViewKt$BottomSheetView$7.closeAndDismiss((AnalyticsContext) this.first, (CoroutineScope) this.second, (Function0) this.third);
            case 1:
                return DateTimeFieldViewKt$DateTimeFieldViewPreview$1$1$3.access$invoke$lambda$9$lambda$8$lambda$6$lambda$2$lambda$1((DateTimeFormat) this.first, (MutableState) this.second, (MutableState) this.third);
            case 2:
                return CheckboxViewKt.invokeCheckedChange((ToggleableState) this.first, (Function1) this.second, (Function1) this.third);
            // Any variant above 2, or below 0, runs the dropdown selection handler with first as
            // the callback, second as the item model and third as the state.
            default:
                return TextFieldViewKt.onDropdownItemSelected((Function1) this.first, (ListView.Model) this.second, (MutableState) this.third);
        }
    }
}
