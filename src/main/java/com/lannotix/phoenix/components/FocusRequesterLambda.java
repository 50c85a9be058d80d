/*
 * On each no-argument invoke, runs a dropdown focus helper with a captured focused flag and
 * FocusRequester. Kind 0 calls this package's helper and any other kind a differently named helper
 * in the ui.components package, and the helper's result is returned unchanged.
 */
package com.lannotix.phoenix.components;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;

public final class FocusRequesterLambda implements Function0<Object> {
    public final int kind;
    public final boolean focused;
    public final FocusRequester focusRequester;

    public FocusRequesterLambda(boolean focused, FocusRequester focusRequester, int kind) {
        this.kind = kind;
        this.focused = focused;
        this.focusRequester = focusRequester;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldViewKt.onDropdownFocusRequested(this.focused, this.focusRequester);
            default:
                return com.lannotix.phoenix.ui.components.TextFieldViewKt.onDropdownFocusChanged(this.focused, this.focusRequester);
        }
    }
}
