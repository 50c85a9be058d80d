/*
 * Adds the stored list to a lazy layout scope using one of twelve group builders. The index fixed
 * at construction picks the builder, and every call is handed the same list. Indexes 0, 1, 3, 4,
 * 7, 8 and 9 expect a LazyListScope, while 2, 5, 6, 10 and every other value expect a
 * LazyGridScope.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import java.util.List;

public final class LazyGroupContentBlock implements kotlin.jvm.functions.Function1 {
    public final List items;
    public final int index;

    public LazyGroupContentBlock(List list, int index) {
        this.index = index;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        int index = this.index;
        List list = this.items;
        // The scope is cast to match the chosen builder, so a scope of the other kind throws
        // ClassCastException. Any index outside 0 to 10, such as 11 or -1, falls to the grid
        // builder in default.
        switch (index) {
            case 0:
                return ContentCardGroupViewKt.addRowItems(list, (androidx.compose.foundation.lazy.LazyListScope) scope);
            case 1:
                return ContentCardGroupViewKt.addColumnItems(list, (androidx.compose.foundation.lazy.LazyListScope) scope);
            case 2:
                return ContentCardGroupViewKt.addGridItems(list, (LazyGridScope) scope);
            case 3:
                return ContentCardHorizontalGroupViewKt.populateLazyRow(list, (androidx.compose.foundation.lazy.LazyListScope) scope);
            case 4:
                return ContentCardHorizontalGroupViewKt.populateLazyColumn(list, (androidx.compose.foundation.lazy.LazyListScope) scope);
            case 5:
                return ContentCardHorizontalGroupViewKt.populateLazyGrid(list, (LazyGridScope) scope);
            case 6:
                return ContentCardViewKt.populateContentCardGrid(list, (LazyGridScope) scope);
            case 7:
                return OrderCardViewKt.populateActionsRow(list, (androidx.compose.foundation.lazy.LazyListScope) scope);
            case 8:
                return ProductTileGroupViewKt.addRowItems(list, (androidx.compose.foundation.lazy.LazyListScope) scope);
            case 9:
                return ProductTileGroupViewKt.addColumnItems(list, (androidx.compose.foundation.lazy.LazyListScope) scope);
            case 10:
                return ProductTileGroupViewKt.addHorizontalGridItems(list, (LazyGridScope) scope);
            default:
                return ProductTileGroupViewKt.addGridItems(list, (LazyGridScope) scope);
        }
    }
}
