/*
 * One-argument Kotlin function that stores the Boolean it receives in the visibility state, then
 * sets the checked state from the value just stored.
 */
package com.lannotix.sso.ui.pages;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginToggleHandler implements Function1 {
    public final MutableState $visibilityState$delegate;
    public final MutableState $checkedState$delegate;

    public LoginToggleHandler(MutableState visibilityState, MutableState checkedState) {
        this.$visibilityState$delegate = visibilityState;
        this.$checkedState$delegate = checkedState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException here; null passes the cast and then
        // throws NullPointerException on the unboxing below.
        Boolean boolValueOf = (Boolean) obj;
        boolValueOf.booleanValue();
        MutableState visibilityState = this.$visibilityState$delegate;
        // This write has to come first, because the next line reads the state back; for false,
        // visibility becomes false and checked becomes true.
        visibilityState.setValue(boolValueOf);
        // The checked state follows the inverse of the new visibility value.
        LoginPageKt$LoginPage$13.writeFlag(this.$checkedState$delegate, !((Boolean) visibilityState.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
