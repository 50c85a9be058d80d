/*
 * Carries a list group's items and spacing settings into a LazyListScope builder, picks one of two
 * item-building functions, and returns its result.
 */
package com.lannotix.phoenix.components;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListGroupContentBuilder implements Function1 {
    // picks which ListGroupViewKt function the call is forwarded to
    public final int $changed;
    public final boolean $divided;
    public final long $dividerColor;
    public final List $items;
    public final float $spacing;
    public final float $startPadding;

    @Override
    public final Object invoke(Object obj) {
        // Cast before the switch, so an argument that is not a LazyListScope throws
        // ClassCastException whichever selector is set.
        LazyListScope lazyListScope = (LazyListScope) obj;
        // 0 calls invokeBuildItems in this package. Any other value calls buildListGroupItems in
        // ui.components with the same arguments.
        switch (this.$changed) {
            case 0:
                List list = this.$items;
                boolean z = this.$divided;
                float f = this.$spacing;
                float f2 = this.$startPadding;
                long j = this.$dividerColor;
                return ListGroupViewKt.invokeBuildItems(list, z, f, f2, j, lazyListScope);
            default:
                List list2 = this.$items;
                boolean z2 = this.$divided;
                float f3 = this.$spacing;
                float f4 = this.$startPadding;
                long j2 = this.$dividerColor;
                return com.lannotix.phoenix.ui.components.ListGroupViewKt.buildListGroupItems(list2, z2, f3, f4, j2, lazyListScope);
        }
    }

    /**
     * f is the spacing and f2 the start padding, both floats, so swapping them still compiles. i
     * is the selector.
     */
    public ListGroupContentBuilder(List list, boolean z, float f, float f2, long j, int i) {
        this.$changed = i;
        this.$items = list;
        this.$divided = z;
        this.$spacing = f;
        this.$startPadding = f2;
        this.$dividerColor = j;
    }
}
