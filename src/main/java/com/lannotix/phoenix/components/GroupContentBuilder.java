/*
 * Fills a lazy list or a lazy grid with items from one stored List, choosing among eleven builders
 * by $changed. Each builder gets the list and the scope, and its return value is passed back.
 */
package com.lannotix.phoenix.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GroupContentBuilder implements Function1 {
    // picks which group builder the call is forwarded to
    public final int $changed;
    /**
     * Passed unchanged to every builder. The element type each builder needs is not checked here.
     */
    public final List $items;

    /**
     * list is the items, and i is the selector, stored in $changed.
     */
    public GroupContentBuilder(List list, int i) {
        this.$changed = i;
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$changed;
        List list = this.$items;
        // Cases 0, 1, 2, 7 and 8 require a LazyListScope, while cases 3 to 6, 9 and the default
        // require a LazyGridScope. Calling with the other kind of scope throws ClassCastException.
        switch (i) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) obj;
                // Only case 0 uses AvatarGroupViewKt. Cases 1 to 4 use CheckboxGroupViewKt, 5 and
                // 6 use ChipGroupViewKt, and the rest use LabelGroupViewKt.
                return AvatarGroupViewKt.buildAvatarItems(list, lazyListScope);
            case 1:
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                return CheckboxGroupViewKt.buildLazyRowItems(list, lazyListScope2);
            case 2:
                LazyListScope lazyListScope3 = (LazyListScope) obj;
                return CheckboxGroupViewKt.buildLazyColumnItems(list, lazyListScope3);
            case 3:
                LazyGridScope lazyGridScope = (LazyGridScope) obj;
                return CheckboxGroupViewKt.buildHorizontalGridItems(list, lazyGridScope);
            case 4:
                LazyGridScope lazyGridScope2 = (LazyGridScope) obj;
                return CheckboxGroupViewKt.buildVerticalGridItems(list, lazyGridScope2);
            case 5:
                LazyGridScope lazyGridScope3 = (LazyGridScope) obj;
                return ChipGroupViewKt.populateHorizontalGrid(list, lazyGridScope3);
            case 6:
                LazyGridScope lazyGridScope4 = (LazyGridScope) obj;
                return ChipGroupViewKt.populateVerticalGrid(list, lazyGridScope4);
            case 7:
                LazyListScope lazyListScope4 = (LazyListScope) obj;
                return LabelGroupViewKt.buildRowItems(list, lazyListScope4);
            case 8:
                LazyListScope lazyListScope5 = (LazyListScope) obj;
                return LabelGroupViewKt.buildColumnItems(list, lazyListScope5);
            case 9:
                LazyGridScope lazyGridScope5 = (LazyGridScope) obj;
                return LabelGroupViewKt.buildHorizontalGridItems(list, lazyGridScope5);
            // Any value above 9, or any negative value, builds vertical label grid items.
            default:
                LazyGridScope lazyGridScope6 = (LazyGridScope) obj;
                return LabelGroupViewKt.buildVerticalGridItems(list, lazyGridScope6);
        }
    }
}
