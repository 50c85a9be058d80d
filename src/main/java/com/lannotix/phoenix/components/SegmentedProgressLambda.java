package com.lannotix.phoenix.components;

import kotlin.jvm.functions.Function0;

/**
 * The progress lambda of one of two progress bar implementations: both return the captured
 * progress. Variant 0 is this package's, and any other value the ui.components one.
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
                return this.progress;
            default:
                return this.progress;
        }
    }
}
