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
    public final long $dividerColor;
    public final List $items;
    public final Modifier $modifier;
    public final boolean $showDividers;
    public final float $spacing;
    public final float $startPadding;
    public final int $changed;
    public final int $default;

    /**
     * $spacing comes before $showDividers here, and that order is kept in both calls. $changed and
     * $default follow $dividerColor, and the selector is last.
     */
    public ListGroupComposable(Modifier modifier, List list, float f, boolean z, float f2, long j, int i, int i2, int i3) {
        this.$variant = i3;
        this.$modifier = modifier;
        this.$items = list;
        this.$spacing = f;
        this.$showDividers = z;
        this.$startPadding = f2;
        this.$dividerColor = j;
        this.$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                // obj must be a Composer and obj2 a boxed Integer. Both are appended after the
                // captured flags.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Modifier modifier = this.$modifier;
                List list = this.$items;
                boolean z = this.$showDividers;
                float f = this.$spacing;
                float f2 = this.$startPadding;
                long j = this.$dividerColor;
                int i = this.$changed;
                int i2 = this.$default;
                ListGroupViewKt.ListGroupView(modifier, list, f, z, f2, j, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Modifier modifier2 = this.$modifier;
                List list2 = this.$items;
                boolean z2 = this.$showDividers;
                float f3 = this.$spacing;
                float f4 = this.$startPadding;
                long j2 = this.$dividerColor;
                int i4 = this.$changed;
                int i5 = this.$default;
                com.lannotix.phoenix.ui.components.ListGroupViewKt.ListGroupView(modifier2, list2, f3, z2, f4, j2, composer2, RecomposeScopeImplKt.updateChangedFlags(i4 | 1), i5);
                return Unit.INSTANCE;
        }
    }
}
