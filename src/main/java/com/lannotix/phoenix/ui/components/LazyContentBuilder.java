/*
 * Supplies the content lambda for a radio-button group laid out as a lazy row, column, horizontal
 * grid or vertical grid, chosen by classId 0, 1, 2 or any other value. Every variant receives the
 * same list, selection state, select callback and enabled flag; only the scope cast changes.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyContentBuilder implements Function1 {
    public final int classId;
    public final List itemList;
    public final MutableState state;
    public final Function1 onSelect;
    public final boolean enabled;

    public LazyContentBuilder(List list, MutableState mutableState, Function1 function1, boolean z, int i) {
        this.classId = i;
        this.itemList = list;
        this.state = mutableState;
        this.onSelect = function1;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.classId) {
            case 0:
                return RadioButtonGroupViewKt.addLazyRowItems(this.itemList, this.state, this.onSelect, this.enabled, (LazyListScope) scope);
            case 1:
                return RadioButtonGroupViewKt.addLazyColumnItems(this.itemList, this.state, this.onSelect, this.enabled, (LazyListScope) scope);
            // Grid variants need a LazyGridScope; passing a LazyListScope with selector 2 or above
            // fails with ClassCastException, and so does passing a grid scope with selector 0 or
            // 1.
            case 2:
                return RadioButtonGroupViewKt.addLazyHorizontalGridItems(this.itemList, this.state, this.onSelect, this.enabled, (LazyGridScope) scope);
            default:
                return RadioButtonGroupViewKt.addLazyVerticalGridItems(this.itemList, this.state, this.onSelect, this.enabled, (LazyGridScope) scope);
        }
    }
}
