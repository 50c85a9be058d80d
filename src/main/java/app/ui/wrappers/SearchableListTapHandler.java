/*
 * Handles a tap given as an Offset on a searchable list page by making two calls into that page's
 * helpers, in a fixed order. The first call passes mutableState and true; the second passes the
 * shared map, index state, filtered items, query state, regions, lowered queries, coroutine scope,
 * list state and the tap's vertical coordinate. variant only chooses which page's helpers receive
 * the calls; every branch forwards the same captured objects, and each returns Unit.
 */
package app.ui.wrappers;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.geometry.Offset;

import com.brirazo.libs.ui.components.SearchableListPageViewKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

    public final class SearchableListTapHandler implements Function1 {
    /**
     * Selects the target page: 0 and 1 call one page's helpers, 2 and every other value, including
     * negative ones, call the other page's.
     */
    public final int variant;

    public final MutableState mutableState;

    public final SnapshotStateMap snapshotStateMap;

    public final MutableIntState mutableIntState;

    /**
     * Stored by reference, so the helpers see whatever the owner has put into this List by the
     * time of the tap.
     */
    public final List filteredItems;

    public final MutableState queryState;

    public final List regions;

    /**
     * A concrete ArrayList, forwarded as is to the index update helper together with the other
     * captured state.
     */
    public final ArrayList lowerQueries;

    public final CoroutineScope scope;

    public final LazyListState listState;

        public SearchableListTapHandler(MutableState mutableState, SnapshotStateMap snapshotStateMap, MutableIntState mutableIntState, List filteredItems, MutableState queryState, List regions, ArrayList lowerQueries, CoroutineScope scope, LazyListState listState, int variant) {
        this.variant = variant;
        this.mutableState = mutableState;
        this.snapshotStateMap = snapshotStateMap;
        this.mutableIntState = mutableIntState;
        this.filteredItems = filteredItems;
        this.queryState = queryState;
        this.regions = regions;
        this.lowerQueries = lowerQueries;
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object object) {
        int variant = this.variant;
        // Throws a ClassCastException if the argument is not an Offset, and a NullPointerException
        // if it is null, when unbox_impl is called.
        final Offset offset = (Offset)object;
        // Variants 0 and 1 drive the shared component page, the others the phoenix page.
        switch (variant) {
            case 0:
                // Runs before the index update in this branch, so by the time the selected index
                // is updated the helper has already been handed true for mutableState.
                SearchableListPageViewKt._access$SearchableListPageView$lambda$10(this.mutableState, true);
                // Offset packs x and y into one long; unbox_impl returns that long and getY_impl
                // takes out only y, so the horizontal position of the tap is never passed on.
                SearchableListPageViewKt._access$SearchableListPageView$lambda$37$lambda$36$updateSelectedIndexIfNeeded(this.snapshotStateMap, this.mutableIntState, this.filteredItems, this.queryState, this.regions, this.lowerQueries, this.scope, this.listState, Offset.getY_impl(offset.unbox_impl()));
                return Unit.INSTANCE;
            case 1:
                SearchableListPageViewKt._access$SearchableListPageView$lambda$10(this.mutableState, true);
                SearchableListPageViewKt._access$SearchableListPageView$lambda$37$lambda$36$updateSelectedIndexIfNeeded(this.snapshotStateMap, this.mutableIntState, this.filteredItems, this.queryState, this.regions, this.lowerQueries, this.scope, this.listState, Offset.getY_impl(offset.unbox_impl()));
                return Unit.INSTANCE;
            case 2:
                // The other page's helpers take the same arguments in the same order as cases 0
                // and 1, so these branches differ only in which functions they call.
                com.lannotix.phoenix.pages.SearchableListPageViewKt._access$SearchableListPageView_Ctnh6Sc$lambda$9(this.mutableState, true);
                com.lannotix.phoenix.pages.SearchableListPageViewKt._access$SearchableListPageView_Ctnh6Sc$lambda$42$lambda$38$lambda$37$updateSelectedIndexIfNeeded(this.snapshotStateMap, this.mutableIntState, this.filteredItems, this.queryState, this.regions, this.lowerQueries, this.scope, this.listState, Offset.getY_impl(offset.unbox_impl()));
                return Unit.INSTANCE;
            default:
                com.lannotix.phoenix.pages.SearchableListPageViewKt._access$SearchableListPageView_Ctnh6Sc$lambda$9(this.mutableState, true);
                com.lannotix.phoenix.pages.SearchableListPageViewKt._access$SearchableListPageView_Ctnh6Sc$lambda$42$lambda$38$lambda$37$updateSelectedIndexIfNeeded(this.snapshotStateMap, this.mutableIntState, this.filteredItems, this.queryState, this.regions, this.lowerQueries, this.scope, this.listState, Offset.getY_impl(offset.unbox_impl()));
                return Unit.INSTANCE;
        }
    }
}
