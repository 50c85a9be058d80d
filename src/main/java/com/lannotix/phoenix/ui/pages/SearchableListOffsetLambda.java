/*
 * Turns a pointer position into a call on the searchable list's index helpers, with the kind
 * choosing tap or drag handling. Both kinds pass the same nine captured objects, among them the
 * search text, index map, selected index, coroutine scope and list state, followed by the Offset,
 * so taps and drags act on one shared set of state. The chosen helper's result is returned as is.
 */
package com.lannotix.phoenix.ui.pages;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SearchableListOffsetLambda implements Function1 {
    public final MutableState searchText;
    /**
     * Snapshot map shared by reference with the page, so entries written elsewhere are visible
     * here when invoke runs.
     */
    public final SnapshotStateMap indexMap;
    public final MutableIntState selectedIndex;
    public final List letters;
    public final MutableState expanded;
    public final List sections;
    public final List rows;
    /**
     * Coroutine scope forwarded unchanged to whichever helper runs.
     */
    public final CoroutineScope scope;
    public final LazyListState listState;
    /**
     * 0 sends the offset to the tap helper; any other value sends it to the drag helper.
     */
    public final int kind;

    /**
     * Stores references only; nothing is read from the state holders until invoke.
     */
    public SearchableListOffsetLambda(
            MutableState searchText,
            SnapshotStateMap indexMap,
            MutableIntState selectedIndex,
            List letters,
            MutableState expanded,
            List sections,
            List rows,
            CoroutineScope scope,
            LazyListState listState,
            int data) {
        this.kind = data;
        this.searchText = searchText;
        this.indexMap = indexMap;
        this.selectedIndex = selectedIndex;
        this.letters = letters;
        this.expanded = expanded;
        this.sections = sections;
        this.rows = rows;
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object p0) {
        Offset p0_target;
        switch (this.kind) {
            case 0:
                // A non-Offset argument throws ClassCastException before either helper runs.
                p0_target = (Offset) p0;
                return SearchableListPageViewKt$SearchableListPageView$1$1$1$3$1.onTap$lambda$0(
                    this.searchText,
                    this.indexMap,
                    this.selectedIndex,
                    this.letters,
                    this.expanded,
                    this.sections,
                    this.rows,
                    this.scope,
                    this.listState,
                    p0_target
                );
            default:
                p0_target = (Offset) p0;
                // Same nine arguments in the same order as the tap branch; only the receiving
                // helper differs.
                return SearchableListPageViewKt$SearchableListPageView$1$1$1$4$1.onDrag$lambda$0(
                    this.searchText,
                    this.indexMap,
                    this.selectedIndex,
                    this.letters,
                    this.expanded,
                    this.sections,
                    this.rows,
                    this.scope,
                    this.listState,
                    p0_target
                );
        }
    }
}
