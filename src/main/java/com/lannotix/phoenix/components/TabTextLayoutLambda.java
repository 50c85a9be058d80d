/*
 * Receives a TextLayoutResult and passes it, together with the captured state list, tab index and
 * float, to one of two tab layout handlers: the text one for variant 0 and the label one
 * otherwise. The handler's return value becomes the result.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

public final class TabTextLayoutLambda implements Function1 {
    public final int variant;
    public final SnapshotStateList items;
    public final int index;
    public final float value;

    public TabTextLayoutLambda(SnapshotStateList items, int index, float value, int variant) {
        this.variant = variant;
        this.items = items;
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.variant) {
            case 0:
                // Both handlers get the same three captures in the same order; only the target
                // differs.
                return TabsViewKt$TabsView$3$1$2$2.onTabTextLayout(this.items, this.index, this.value, (TextLayoutResult) input);
            default:
                return TabsViewKt$TabsView$3$1$4$2.onTabLabelLayout(this.items, this.index, this.value, (TextLayoutResult) input);
        }
    }
}
