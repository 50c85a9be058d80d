/*
 * Fills a lazy list or lazy grid with items built from one captured list of models. lambdaId picks
 * the builder, and each builder's receiver type is fixed. Ids 0, 3, 4, 7 and 8 expect a
 * LazyListScope, while ids 1, 2, 5, 6, 9 and any other id expect a LazyGridScope.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GroupItemsLambda implements Function1 {
    // Selects which of the shared lambda bodies runs.
    public final int lambdaId;
    /**
     * The same list goes to whichever builder runs. Its element type must suit that builder, which
     * the raw List does not check.
     */
    public final List $models;

    public GroupItemsLambda(List list, int i) {
        this.lambdaId = i;
        this.$models = list;
    }

    @Override
    public final Object invoke(Object p1) {
        // A receiver that does not match the scope type for the id throws ClassCastException.
        switch (this.lambdaId) {
            case 0:
                return AvatarGroupViewKt.buildAvatarRow(this.$models, (LazyListScope) p1);
            case 1:
                return CheckboxGroupViewKt.buildCheckboxGrid(this.$models, (LazyGridScope) p1);
            case 2:
                return CheckboxGroupViewKt.buildCheckboxPreviewGrid(this.$models, (LazyGridScope) p1);
            case 3:
                return ChipGroupViewKt.buildChipRow(this.$models, (LazyListScope) p1);
            case 4:
                return ChipGroupViewKt.buildChipPreviewRow(this.$models, (LazyListScope) p1);
            case 5:
                return ChipGroupViewKt.buildChipGrid(this.$models, (LazyGridScope) p1);
            case 6:
                return ChipGroupViewKt.buildChipPreviewGrid(this.$models, (LazyGridScope) p1);
            case 7:
                return LabelGroupViewKt.buildLabelRow(this.$models, (LazyListScope) p1);
            case 8:
                return LabelGroupViewKt.buildLabelPreviewRow(this.$models, (LazyListScope) p1);
            case 9:
                return LabelGroupViewKt.buildLabelGrid(this.$models, (LazyGridScope) p1);
            default:
                return LabelGroupViewKt.buildLabelPreviewGrid(this.$models, (LazyGridScope) p1);
        }
    }
}
