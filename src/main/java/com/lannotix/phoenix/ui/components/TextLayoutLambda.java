/*
 * Receives a TextLayoutResult for one tab's text and forwards it, with the captured list, position
 * and offset, to one of two onTextLayout handlers.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

// Text layout callbacks of the tabs view.
public final class TextLayoutLambda implements Function1 {
    /**
     * 0 calls one tab layout handler and any other value calls the other. Both handlers receive
     * identical arguments.
     */
    public final int caseIndex;
    public final SnapshotStateList items;
    /**
     * index and offset are stored as given and passed on unchanged. The constructor takes the
     * list, index, offset and case in that order, so the case number comes last.
     */
    public final int index;
    public final float offset;

    public TextLayoutLambda(SnapshotStateList snapshotStateList, int i, float f, int i2) {
        this.caseIndex = i2;
        this.items = snapshotStateList;
        this.index = i;
        this.offset = f;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return TabsViewKt$TabsView$3$1$2$2.onTextLayout(this.items, this.index, this.offset, (TextLayoutResult) obj);
            default:
                return TabsViewKt$TabsView$3$1$4$2.onTextLayout(this.items, this.index, this.offset, (TextLayoutResult) obj);
        }
    }
}
