package com.lannotix.phoenix.components;

import kotlin.jvm.functions.Function0;

/**
 * Returns progress through one of two progress bar implementations. Variant 0 uses this package,
 * and any other value uses the ui.components one.
 */
public final class SegmentedProgressLambda implements Function0 {
    public final int variant;
    public final float progress;

    public SegmentedProgressLambda(float progress, int variant) {
        this.variant = variant;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SegmentedProgressBarViewKt.progressValue(this.progress);
            default:
                return com.lannotix.phoenix.ui.components.SegmentedProgressBarViewKt.currentProgress(this.progress);
        }
    }
}
