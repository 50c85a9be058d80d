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
        // Each call hands the captured state and false to the fragment helper; it always returns
        // Unit.
        MainFragment$onViewCreated$2$1._access$invoke$lambda$2(this.visibilityState, false);
        return Unit.INSTANCE;
    }
}
