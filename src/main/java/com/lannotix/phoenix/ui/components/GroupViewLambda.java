package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.lannotix.phoenix.ui.base.Orientation;
import com.lannotix.phoenix.ui.widgets.ContentCardGroupViewKt;
import com.lannotix.phoenix.ui.widgets.ContentCardHorizontalGroupViewKt;
import com.lannotix.phoenix.ui.widgets.ProductTileGroupViewKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

// Recomposes one of the group views; caseIndex selects which one.
public final class GroupViewLambda implements Function2 {
    public final int caseIndex;
    public final Modifier modifier;
    public final List items;
    public final Orientation orientation;
    public final int primaryCount;
    public final int secondaryCount;

    /**
     * Parameter order differs from field order: the last int picks the view, and the two before it
     * become primaryCount and secondaryCount.
     */
    public GroupViewLambda(Modifier modifier, List list, Orientation orientation, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.modifier = modifier;
        this.items = list;
        this.orientation = orientation;
        this.primaryCount = i;
        this.secondaryCount = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Indices 0 to 3 pick the chip, label, content card and horizontal content card groups.
        // Any other value, negatives included, renders the product tile group.
        switch (this.caseIndex) {
            case 0:
                // The first argument must be a Composer and the second a non-null Integer, or the
                // cast or unboxing throws.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = this.primaryCount;
                int i2 = this.secondaryCount;
                // Every branch passes the same captured fields in the same order, so all five
                // group functions take one shared parameter list.
                return ChipGroupViewKt.chipGroupViewUpdate(this.modifier, this.items, this.orientation, i, i2, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = this.primaryCount;
                int i4 = this.secondaryCount;
                return LabelGroupViewKt.labelGroupViewRestart(this.modifier, this.items, this.orientation, i3, i4, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int i5 = this.primaryCount;
                int i6 = this.secondaryCount;
                return ContentCardGroupViewKt.reinvokeContentCardGroupView(this.modifier, this.items, this.orientation, i5, i6, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                int i7 = this.primaryCount;
                int i8 = this.secondaryCount;
                return ContentCardHorizontalGroupViewKt.groupUpdateScope(this.modifier, this.items, this.orientation, i7, i8, composer4, intValue4);
            default:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                int i9 = this.primaryCount;
                int i10 = this.secondaryCount;
                return ProductTileGroupViewKt.renderProductTileGroup(this.modifier, this.items, this.orientation, i9, i10, composer5, intValue5);
        }
    }
}
