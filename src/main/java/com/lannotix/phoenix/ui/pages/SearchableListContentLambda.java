/*
 * Packages the fourteen inputs of a searchable list so that a lazy list can later build its rows
 * from them. The single invoke casts its argument to LazyListScope and calls searchableListContent
 * with the captured values first and the scope last, returning that call's result. There is no
 * kind switch, so every instance goes to the same builder.
 */
package com.lannotix.phoenix.ui.pages;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchableListContentLambda implements Function1 {
    /**
     * The snapshot lists and the MutableState are held by reference, so the builder sees their
     * contents as of invoke, not as of construction.
     */
    public final SnapshotStateList items;
    public final boolean loading;
    public final MutableState query;
    public final String title;
    public final ArrayList sections;
    public final List entries;
    public final boolean expanded;
    public final TextStyle textStyle;
    /**
     * Long passed through unconverted.
     */
    public final long offsetValue;
    /**
     * Boxed, so it may be null, unlike the primitive flags above.
     */
    public final Boolean selectedFlag;
    public final Set keys;
    public final Function2 itemContent;
    public final Function1 onSelect;
    public final SnapshotStateList filtered;

    public SearchableListContentLambda(SnapshotStateList items, boolean loading, MutableState query, String title, ArrayList sections, List entries, boolean expanded, TextStyle textStyle, long offsetValue, Boolean selectedFlag, Set keys, Function2 itemContent, Function1 onSelect, SnapshotStateList filtered) {
        this.items = items;
        this.loading = loading;
        this.query = query;
        this.title = title;
        this.sections = sections;
        this.entries = entries;
        this.expanded = expanded;
        this.textStyle = textStyle;
        this.offsetValue = offsetValue;
        this.selectedFlag = selectedFlag;
        this.keys = keys;
        this.itemContent = itemContent;
        this.onSelect = onSelect;
        this.filtered = filtered;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-LazyListScope argument throws ClassCastException here, before any row is built.
        LazyListScope lazyListScope = (LazyListScope) obj;
        // The argument order must match searchableListContent exactly; items and filtered share
        // the type SnapshotStateList, so swapping them would still compile.
        return SearchableListPageViewKt.searchableListContent(
                items,
                loading,
                query,
                title,
                sections,
                entries,
                expanded,
                textStyle,
                offsetValue,
                selectedFlag,
                keys,
                itemContent,
                onSelect,
                filtered,
                lazyListScope
        );
    }
}
