/*
 * A Function0 that holds two captured objects and, when invoked, routes them to one of two
 * handlers chosen by classId: selector 0 goes to BottomSheetViewKt.logCloseAndDismiss, and any
 * other value goes to RadioButtonViewKt.setPreviewSelection.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.MutableState;

import com.lannotix.phoenix.ui.AnalyticsContext;

import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int classId;
    public final Object capturedState;
    public final Object callback;

    public ActionInvoker(int i, Object obj, Object obj2) {
        this.classId = i;
        this.capturedState = obj;
        this.callback = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BottomSheetViewKt.logCloseAndDismiss((AnalyticsContext) this.capturedState, (Function0) this.callback);
            default:
                // For every selector but 0, capturedState must be the String and callback the
                // MutableState, and they are passed in swapped order (state first); a mismatched
                // pair fails with ClassCastException.
                String previewSuffix = (String) this.capturedState;
                return RadioButtonViewKt.setPreviewSelection((MutableState) this.callback, previewSuffix);
        }
    }
}
