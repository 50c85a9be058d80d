/*
 * Captures a MutableIntState and, on invoke, hands it to one of eight handlers. Six are coachmark
 * step clicks and two move a segmented progress bar to the previous or next segment.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

public final class MutableIntStateSupplier implements Function0 {
    // Selects which target the call is forwarded to.
    public final int kind;
    public final MutableIntState state;

    /**
     * Here the kind comes first and the state second, the reverse of the other single-state
     * wrappers in this package.
     */
    public MutableIntStateSupplier(int i, MutableIntState mutableIntState) {
        this.kind = i;
        this.state = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 5 are the coachmark's first to sixth step. Kind 6 is the previous segment,
        // and 7 or any unlisted value is the next segment.
        switch (this.kind) {
            case 0:
                return CoachmarkViewKt.onFirstStepClick(this.state);
            case 1:
                return CoachmarkViewKt.onSecondStepClick(this.state);
            case 2:
                return CoachmarkViewKt.onThirdStepClick(this.state);
            case 3:
                return CoachmarkViewKt.onFourthStepClick(this.state);
            case 4:
                return CoachmarkViewKt.onFifthStepClick(this.state);
            case 5:
                return CoachmarkViewKt.onSixthStepClick(this.state);
            case 6:
                return SegmentedProgressBarGroupViewKt.onPreviousSegment(this.state);
            default:
                return SegmentedProgressBarGroupViewKt.onNextSegment(this.state);
        }
    }
}
