/*
 * Keeps a list group's layout arguments so the group can be composed again later from the Composer
 * passed to invoke. Nothing it stores is changed after construction.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A $variant of 0 calls ListGroupView in this package's ListGroupViewKt. Any other value
 * calls the function of the same name in ui.components with identical arguments.
 */
public final class ListGroupComposable implements Function2 {
    // picks which ListGroupViewKt function the call is forwarded to
    public final int $variant;
    /**
     * The field order differs from the constructor and call order, which is modifier, items,
     * spacing, showDividers, dividerThickness, dividerColor.
     */
    public final long $dividerColor;
    public final List $items;
    public final Modifier $modifier;
    public final boolean $showDividers;
    public final float $spacing;
    public final float $dividerThickness;
    public final int $changed;
    public final int $default;

    /**
     * itemSpacing fills $spacing and withDivider fills $showDividers. The last int is the
     * selector, and the two before it are the changed mask and defaultMask.
     */
    public ListGroupComposable(Modifier modifier, List items, float itemSpacing, boolean withDivider, float dividerThickness, long dividerColor, int changed, int defaultMask, int variant) {
        this.$variant = variant;
        this.$modifier = modifier;
        this.$items = items;
        this.$spacing = itemSpacing;
        this.$showDividers = withDivider;
        this.$dividerThickness = dividerThickness;
        this.$dividerColor = dividerColor;
        this.$changed = changed;
        this.$default = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any value other than 0 picks the ui.components version.
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // $changed gets its lowest bit set before updateChangedFlags, and $default is
                // passed as stored. The Integer argument must unbox, so a null throws
                // NullPointerException.
                ListGroupViewKt.ListGroupView(this.$modifier, this.$items, this.$spacing, this.$showDividers, this.$dividerThickness, this.$dividerColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                com.lannotix.phoenix.ui.components.ListGroupViewKt.ListGroupView(this.$modifier, this.$items, this.$spacing, this.$showDividers, this.$dividerThickness, this.$dividerColor, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
        }
    }
}
