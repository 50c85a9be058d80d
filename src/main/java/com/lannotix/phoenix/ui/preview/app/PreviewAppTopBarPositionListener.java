/*
 * Receives an Offset and an IntSize from a placement callback. It forwards them with two captured
 * MutableStates to one of three icon handlers chosen by classId.
 */
package com.lannotix.phoenix.ui.preview.app;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function2;

public final class PreviewAppTopBarPositionListener implements Function2 {
    public final int classId;
    public final MutableState offsetState;
    public final MutableState sizeState;

    /**
     * The constructor takes offsetState before sizeState, and each handler receives them in that
     * same order, ahead of the offset and size.
     */
    public PreviewAppTopBarPositionListener(MutableState mutableState, MutableState mutableState2, int i) {
        this.classId = i;
        this.offsetState = mutableState;
        this.sizeState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Offset offset = (Offset) obj;
        IntSize intSize = (IntSize) obj2;
        MutableState mutableState = this.sizeState;
        MutableState mutableState2 = this.offsetState;
        switch (i) {
            // Id 0 handles the locale icon and id 1 the grid icon. Any classId outside 0 and 1,
            // including negative values, goes to the dark-mode icon handler.
            case 0:
                return PreviewAppKt$MainTopAppBar$2.onLocaleIconPlaced(mutableState2, mutableState, offset, intSize);
            case 1:
                return PreviewAppKt$MainTopAppBar$2.onGridIconPlaced(mutableState2, mutableState, offset, intSize);
            default:
                return PreviewAppKt$MainTopAppBar$2.onDarkModeIconPlaced(mutableState2, mutableState, offset, intSize);
        }
    }
}
