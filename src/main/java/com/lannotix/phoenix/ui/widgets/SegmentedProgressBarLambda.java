/*
 * Holds the arguments of a SegmentedProgressBarGroupView call so Compose can replay it when its
 * scope recomposes. invoke takes the Composer and an Integer from the runtime and calls the
 * ui-package composable for classId 0, or the com.lannotix.phoenix.widgets one for any other id.
 * The model is stored as Object and cast only in invoke, so it must be the
 * SegmentedProgressBarView.Model from the package that classId selects.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lannotix.phoenix.ui.components.SegmentedProgressBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SegmentedProgressBarLambda implements Function2 {
    // Selects which progress bar composable this instance recomposes.
    public final int classId;
    /**
     * isPaused and autoPlay are boxed Booleans that may hold null; both are forwarded unchanged.
     */
    public final Boolean $isPaused;
    public final int $changed;
    public final int $default;
    public final int $segmentDuration;
    public final Modifier $modifier;
    public final Function1 $onSegmentSelected;
    public final Object $model;
    public final int $totalSegments;
    public final int $currentSegment;
    public final Boolean $autoPlay;

    /**
     * Arguments in order: modifier, segmentCount, segmentDuration, model, currentSegment,
     * onSegmentChanged, isPaused, autoPlay, changed, defaultMask, classId. Many are adjacent ints, so a swap
     * compiles silently.
     */
    public SegmentedProgressBarLambda(Modifier modifier, int segmentCount, int segmentDuration, Object model, int currentSegment, Function1 onSegmentChanged, Boolean isPaused, Boolean autoPlay, int changed, int defaultMask, int classId) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$totalSegments = segmentCount;
        this.$segmentDuration = segmentDuration;
        this.$model = model;
        this.$currentSegment = currentSegment;
        this.$onSegmentSelected = onSegmentChanged;
        this.$isPaused = isPaused;
        this.$autoPlay = autoPlay;
        this.$changed = changed;
        this.$default = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        Modifier modifier = this.$modifier;
        int changed = this.$changed;
        int defaultMask = this.$default;
        ((Integer) obj2).intValue();
        switch (id) {
            case 0:
                // Passes null as the ninth parameter, whereas the other branch passes a lambda;
                // changed | 1 sets bit 0 so the target runs instead of skipping.
                SegmentedProgressBarGroupViewKt.SegmentedProgressBarGroupView(modifier, this.$totalSegments, this.$segmentDuration, (SegmentedProgressBarView.Model) this.$model, this.$currentSegment, this.$onSegmentSelected, this.$isPaused, this.$autoPlay, null, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
                return Unit.INSTANCE;
            default:
                // A new Function0 that only returns Unit is created on each invoke for the ninth
                // parameter.
                com.lannotix.phoenix.widgets.SegmentedProgressBarGroupViewKt.SegmentedProgressBarGroupView(modifier, this.$totalSegments, this.$segmentDuration, (com.lannotix.phoenix.components.SegmentedProgressBarView.Model) this.$model, this.$currentSegment, this.$onSegmentSelected, this.$isPaused, this.$autoPlay, (Function0<Unit>) () -> Unit.INSTANCE, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
                return Unit.INSTANCE;
        }
    }
}
