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
     * Arguments in order: modifier, segmentCount, segmentDuration, model, currentSegment,
     * onSegmentChanged, isPaused, autoPlay, changed, defaultMask, classId. Many are adjacent ints, so a swap
     * compiles silently.
     */
    public SegmentedProgressBarLambda(Modifier modifier, int segmentCount, int segmentDuration, Object model, int currentSegment, Function1 onSegmentChanged, Boolean isPaused, Boolean autoPlay, int changed, int defaultMask, int classId) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$totalSegments = segmentCount;
        this.$selectedIndex = segmentDuration;
        this.$model = model;
        this.$unselectedBarColor = currentSegment;
        this.$onSegmentSelected = onSegmentChanged;
        this.$animate = isPaused;
        this.$visible = autoPlay;
        this.$changed = changed;
        this.$changed1 = defaultMask;
    }

    /**
     * $model is held as Object because the two targets use different Model classes. classId 0
     * needs the ui.components model, and any other id needs the phoenix.components model, or the
     * cast throws.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        Modifier modifier = this.$modifier;
        int changed = this.$changed;
        int defaultMask = this.$changed1;
        ((Integer) obj2).intValue();
        switch (id) {
            case 0:
                SegmentedProgressBarGroupViewKt.SegmentedProgressBarGroupView(modifier, this.$totalSegments, this.$selectedIndex, (SegmentedProgressBarView.Model) this.$model, this.$unselectedBarColor, this.$onSegmentSelected, this.$animate, this.$visible, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
                return Unit.INSTANCE;
            default:
                com.lannotix.phoenix.widgets.SegmentedProgressBarGroupViewKt.SegmentedProgressBarGroupView(modifier, this.$totalSegments, this.$selectedIndex, (com.lannotix.phoenix.components.SegmentedProgressBarView.Model) this.$model, this.$unselectedBarColor, this.$onSegmentSelected, this.$animate, this.$visible, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
                return Unit.INSTANCE;
        }
    }
}
