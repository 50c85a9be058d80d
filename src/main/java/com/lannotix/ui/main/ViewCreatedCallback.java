package com.lannotix.ui.main;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewCreatedCallback implements Function0 {
    public final MutableState visibilityState;

    public ViewCreatedCallback(MutableState mutableState) {
        this.visibilityState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Each call sets the captured state to false; it always returns Unit.
        this.visibilityState.setValue(false);
        return Unit.INSTANCE;
    }
}
