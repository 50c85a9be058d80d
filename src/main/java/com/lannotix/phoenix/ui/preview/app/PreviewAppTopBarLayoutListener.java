/*
 * Forwards LayoutCoordinates from a layout callback to one of three positioning handlers selected
 * by classId, together with two MutableStates.
 */
package com.lannotix.phoenix.ui.preview.app;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class PreviewAppTopBarLayoutListener implements Function1 {
    public final int classId;
    public final MutableState offsetState;
    public final MutableState topBarState;

    /**
     * The first argument becomes topBarState and the second offsetState, so swapping them at a
     * call site swaps the states each handler receives.
     */
    public PreviewAppTopBarLayoutListener(MutableState mutableState, MutableState mutableState2, int i) {
        this.classId = i;
        this.topBarState = mutableState;
        this.offsetState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
        MutableState mutableState = this.offsetState;
        MutableState mutableState2 = this.topBarState;
        switch (i) {
            // Every handler gets topBarState first and offsetState second. Id 0 goes to the menu
            // handler, id 1 to the settings handler, and any other id to the search-text handler.
            case 0:
                return PreviewAppKt$MainTopAppBar$1.onMenuPositioned(mutableState2, mutableState, layoutCoordinates);
            case 1:
                return PreviewAppKt$MainTopAppBar$2.onSettingsPositioned(mutableState2, mutableState, layoutCoordinates);
            default:
                return PreviewAppKt.onSearchTextPositioned(mutableState2, mutableState, layoutCoordinates);
        }
    }
}
