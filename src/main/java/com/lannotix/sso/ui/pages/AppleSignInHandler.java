/*
 * Zero-argument Kotlin function that routes a click: if no check is required, or readFlag on the
 * accepted state returns true, it calls the function from the navigation's getOnAppleClicked;
 * otherwise it writes true into the dialog state through writeFlag. Both states are MutableState
 * objects handed in by the caller and shared with it.
 */
package com.lannotix.sso.ui.pages;

import androidx.compose.runtime.MutableState;

import com.lannotix.sso.ui.SsoNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppleSignInHandler implements Function0 {
    public final boolean $checkRequired;
    public final SsoNavigation $navigation;
    public final MutableState<Boolean> $acceptedState$delegate;
    public final MutableState<Boolean> $dialogState$delegate;

    public AppleSignInHandler(boolean checkRequired, SsoNavigation ssoNavigation, MutableState<Boolean> acceptedState, MutableState<Boolean> dialogState) {
        this.$checkRequired = checkRequired;
        this.$navigation = ssoNavigation;
        this.$acceptedState$delegate = acceptedState;
        this.$dialogState$delegate = dialogState;
    }

    @Override
    public final Object invoke() {
        // Shows the dialog when acceptance is required but not yet given.
        if (!this.$checkRequired || LoginPageKt$LoginPage$13.readFlag(this.$acceptedState$delegate)) {
            // Because || short-circuits, readFlag is not called at all when $checkRequired is
            // false.
            this.$navigation.getOnAppleClicked().invoke();
        } else {
            LoginPageKt$LoginPage$13.writeFlag(this.$dialogState$delegate, true);
        }
        return Unit.INSTANCE;
    }
}
