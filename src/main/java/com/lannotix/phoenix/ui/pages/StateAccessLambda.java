/*
 * No-argument accessor that casts one captured object to the type its kind expects and hands it to
 * a matching helper. Kind 0 needs a MutableState, 1 a LazyListState, 2 a MutableIntState and any
 * other value a Function1. A mismatch throws ClassCastException only when invoke runs, not at
 * construction.
 */
package com.lannotix.phoenix.ui.pages;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateAccessLambda implements Function0 {
    /**
     * Untyped so that a single class can serve all four targets.
     */
    public final Object target;
    public final int kind;

    public StateAccessLambda(Object target, int data) {
        this.kind = data;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SearchableListPageViewKt$SearchableListPageView$1$1$1$4$1.AlphabeticalIndex$lambda$6$lambda$5$lambda$4$lambda$3((MutableState) this.target);
            case 1:
                return SearchableListPageViewKt$SearchableListPageView$1$2$1.selectedIndex$lambda$2((LazyListState) this.target);
            case 2:
                return SearchableListPageViewKt$SearchableListPageView$1$3$1.firstVisibleItem$lambda$5((MutableIntState) this.target);
            default:
                return StoriesPageViewKt.StoriesPageView$lambda$9((Function1) this.target);
        }
    }
}
