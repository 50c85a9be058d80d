/*
 * Holds one MutableState and hands it, on each call, to one of three actions selected by the
 * classId fixed at construction.
 */
package com.lannotix.phoenix.ui.preview.app;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class PreviewAppFunction0 implements Function0 {
    public final int classId;
    public final MutableState state;

    public PreviewAppFunction0(MutableState mutableState, int i) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        MutableState mutableState = this.state;
        switch (i) {
            // Id 0 clears the search text, id 1 toggles the locale menu and any other id closes
            // it, all acting on the same state.
            case 0:
                return PreviewAppKt.clearSearchText(mutableState);
            case 1:
                return PreviewAppNavHostKt.toggleLocaleMenu(mutableState);
            default:
                return PreviewAppNavHostKt.closeLocaleMenu(mutableState);
        }
    }
}
