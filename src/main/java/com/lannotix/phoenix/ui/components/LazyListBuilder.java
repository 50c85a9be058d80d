/*
 * Lazy list content for a checkbox group: invoke receives a LazyListScope and hands it, with the
 * captured item list and Dp spacing, to CheckboxGroupViewKt's row builder for selector 0 or to its
 * column builder for any other selector, returning that builder's result.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyListBuilder implements Function1 {
    public final int classId;
    public final List itemList;
    public final Dp spacing;

    public LazyListBuilder(List list, Dp dp, int i) {
        this.classId = i;
        this.itemList = list;
        this.spacing = dp;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.classId) {
            case 0:
                return CheckboxGroupViewKt.addLazyRowItems(this.itemList, this.spacing, (LazyListScope) scope);
            default:
                return CheckboxGroupViewKt.addLazyColumnItems(this.itemList, this.spacing, (LazyListScope) scope);
        }
    }
}
