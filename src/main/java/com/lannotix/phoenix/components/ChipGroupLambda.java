/*
 * Fills a LazyListScope with the captured items spaced by the captured Dp, using a row builder for
 * variant 0 and a list builder for every other variant.
 */
package com.lannotix.phoenix.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChipGroupLambda implements Function1 {
    public final int variant;
    public final List items;
    public final Dp spacing;

    public ChipGroupLambda(List items, Dp spacing, int variant) {
        this.variant = variant;
        this.items = items;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.variant) {
            case 0:
                // The scope comes in as the invocation argument, while items and spacing are the
                // same for both builders.
                return ChipGroupViewKt.chipRowContent(this.items, this.spacing, (LazyListScope) input);
            default:
                return ChipGroupViewKt.chipListContent(this.items, this.spacing, (LazyListScope) input);
        }
    }
}
