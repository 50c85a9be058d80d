/*
 * Holds a list of items and, when invoked with a lazy list or lazy grid scope, adds those items to
 * it through one of twelve builders. The builders come from the content card group, horizontal
 * content card group, content card, order card and product tile group views. The list is kept by
 * reference, so the items added are whatever the list holds when invoke runs.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListScopeBuilder implements Function1 {
    // Selects which target the call is forwarded to.
    public final int kind;
    public final List items;

    public ListScopeBuilder(List list, int i) {
        this.kind = i;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The scope passed in must match the kind. Kinds 0, 1, 3, 4, 7, 8 and 9 expect a
        // LazyListScope. Kinds 2, 5, 6, 10 and every other value expect a LazyGridScope. A
        // mismatched scope throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ContentCardGroupViewKt.verticalListItems(this.items, (LazyListScope) obj);
            case 1:
                return ContentCardGroupViewKt.horizontalListItems(this.items, (LazyListScope) obj);
            case 2:
                return ContentCardGroupViewKt.gridItems(this.items, (LazyGridScope) obj);
            case 3:
                return ContentCardHorizontalGroupViewKt.verticalListItems(this.items, (LazyListScope) obj);
            case 4:
                return ContentCardHorizontalGroupViewKt.horizontalListItems(this.items, (LazyListScope) obj);
            case 5:
                return ContentCardHorizontalGroupViewKt.gridItems(this.items, (LazyGridScope) obj);
            case 6:
                return ContentCardViewKt.contentCardGridItems(this.items, (LazyGridScope) obj);
            case 7:
                return OrderCardViewKt.orderCardListItems(this.items, (LazyListScope) obj);
            case 8:
                return ProductTileGroupViewKt.verticalListItems(this.items, (LazyListScope) obj);
            case 9:
                return ProductTileGroupViewKt.horizontalListItems(this.items, (LazyListScope) obj);
            case 10:
                return ProductTileGroupViewKt.verticalGridItems(this.items, (LazyGridScope) obj);
            // Kind 11 and any unlisted value build a horizontal product tile grid.
            default:
                return ProductTileGroupViewKt.horizontalGridItems(this.items, (LazyGridScope) obj);
        }
    }
}
