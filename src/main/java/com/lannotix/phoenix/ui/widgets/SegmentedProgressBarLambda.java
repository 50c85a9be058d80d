package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.phoenix.ui.components.SegmentedProgressBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SegmentedProgressBarLambda implements Function2 {
    // Selects which progress bar composable this instance recomposes.
    public final int classId;
    public final Boolean $animate;
    public final int $changed;
    public final int $changed1;
    public final int $selectedIndex;
    public final Modifier $modifier;
    public final Function1 $onSegmentSelected;
    public final Object $model;
    public final int $totalSegments;
    public final int $unselectedBarColor;
    public final Boolean $visible;

    /**
     * Arguments in order: modifier, totalSegments, selectedIndex, model, unselectedBarColor,
     * callback, animate, visible, $changed, $changed1, classId. Many are adjacent ints, so a swap
     * compiles silently.
     */
    public SegmentedProgressBarLambda(Modifier modifier, int i, int i2, Object obj, int i3, Function1 function1, Boolean bool, Boolean bool2, int i4, int i5, int i6) {
        this.classId = i6;
        this.$modifier = modifier;
        this.$totalSegments = i;
        this.$selectedIndex = i2;
        this.$model = obj;
        this.$unselectedBarColor = i3;
        this.$onSegmentSelected = function1;
        this.$animate = bool;
        this.$visible = bool2;
        this.$changed = i4;
        this.$changed1 = i5;
    }

    /**
     * $model is held as Object because the two targets use different Model classes. classId 0
     * needs the ui.components model, and any other id needs the phoenix.components model, or the
     * cast throws.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Modifier modifier = this.$modifier;
        int i2 = this.$changed;
        int i3 = this.$changed1;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                SegmentedProgressBarGroupViewKt.SegmentedProgressBarGroupView(modifier, this.$totalSegments, this.$selectedIndex, (SegmentedProgressBarView.Model) this.$model, this.$unselectedBarColor, this.$onSegmentSelected, this.$animate, this.$visible, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
            default:
                com.lannotix.phoenix.widgets.SegmentedProgressBarGroupViewKt.SegmentedProgressBarGroupView(modifier, this.$totalSegments, this.$selectedIndex, (com.lannotix.phoenix.components.SegmentedProgressBarView.Model) this.$model, this.$unselectedBarColor, this.$onSegmentSelected, this.$animate, this.$visible, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return Unit.INSTANCE;
        }
    }
}
