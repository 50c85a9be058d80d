/*
 * Reads one value from a LazyListState each time it is invoked, with no cached result, so every
 * call reflects the latest layout. kind picks the value: 0 is whether a scroll is in progress, 1
 * the indices of fully visible items, 2 the total item count, 3 the visible item info list, 4 the
 * first visible index paired with its scroll offset, 5 the last visible index or null, 6 and 7 the
 * first visible index, and any other value the whole layout info.
 */
package app.compose.ui;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LazyListInfoLambda implements Function0 {
    public final int kind;
    public final LazyListState listState;

    public LazyListInfoLambda(LazyListState listState, int kind) {
        this.kind = kind;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        LazyListState lazyListState = this.listState;
        switch (kind) {
            case 0:
                return Boolean.valueOf(lazyListState.isScrollInProgress());
            case 1:
                // Indices of the visible items that lie fully inside the viewport
                Collection collection = CollectionsKt.emptyList();
                LazyListLayoutInfo lazyListLayoutInfo = lazyListState.getLayoutInfo();
                List<LazyListItemInfo> visibleItems = lazyListLayoutInfo.getVisibleItemsInfo();
                // With no visible items, the empty list is returned. The result is also the empty
                // list when trimming removes every item, for example when a single visible item
                // overflows the end.
                if (!visibleItems.isEmpty()) {
                    // The trimming works on a mutable copy, so the list held by the layout info is
                    // left as it is.
                    List<LazyListItemInfo> fullyVisible = CollectionsKt.toMutableList((Collection) visibleItems);
                    LazyListItemInfo lastVisible = (LazyListItemInfo) CollectionsKt.last(fullyVisible);
                    // Only the last visible item is checked against the end bound, offset + size >
                    // viewportEndOffset. Example: with end 1000,
                    // an item at offset 900 with size 150 gives 1050 > 1000, so it is dropped.
                    if (lastVisible.getOffset() + lastVisible.getSize() > lazyListLayoutInfo.getViewportEndOffset()) {
                        CollectionsKt.removeLast(fullyVisible);
                    }
                    // firstOrNull is needed because removing the last item can leave the list
                    // empty. Only the first item is checked against the start bound. Example: with
                    // a start offset of 0, an item at offset -40 begins above the viewport and is
                    // dropped.
                    LazyListItemInfo firstVisible = (LazyListItemInfo) CollectionsKt.firstOrNull(fullyVisible);
                    if (firstVisible != null && firstVisible.getOffset() < lazyListLayoutInfo.getViewportStartOffset()) {
                        CollectionsKt.removeFirst(fullyVisible);
                    }
                    List<Integer> indices = new ArrayList<>(fullyVisible.size());
                    for (LazyListItemInfo item : fullyVisible) {
                        indices.add(Integer.valueOf(item.getIndex()));
                    }
                    if (!indices.isEmpty()) {
                        collection = indices;
                    }
                }
                return collection;
            case 2:
                return Integer.valueOf(lazyListState.getLayoutInfo().getTotalItemsCount());
            case 3:
                return lazyListState.getLayoutInfo().getVisibleItemsInfo();
            case 4:
                // The result is a Pair of (index, offset). For example, (3, 120) means item 3 is
                // the first visible item and is scrolled 120 pixels past its start.
                return TuplesKt.to(Integer.valueOf(lazyListState.getFirstVisibleItemIndex()), Integer.valueOf(lazyListState.getFirstVisibleItemScrollOffset()));
            case 5:
                // The result is null when nothing is visible, for example when the list has no
                // items.
                LazyListItemInfo lastItem = CollectionsKt.lastOrNull(lazyListState.getLayoutInfo().getVisibleItemsInfo());
                return lastItem != null ? Integer.valueOf(lastItem.getIndex()) : null;
            case 6:
                return Integer.valueOf(lazyListState.getFirstVisibleItemIndex());
            case 7:
                return Integer.valueOf(lazyListState.getFirstVisibleItemIndex());
            default:
                return lazyListState.getLayoutInfo();
        }
    }
}
