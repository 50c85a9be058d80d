/*
 * A no-argument function object that applies one of eight static step updates to a captured
 * MutableIntState, picked by a kind fixed at construction, and returns the helper's result.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

public final class CoachmarkStateGetter implements Function0 {
    // Selects which state update invoke() performs.
    public final int $case;
    /**
     * The same MutableIntState given to the constructor is handed to every invoke(), so repeated
     * calls act on a single counter.
     */
    public final MutableIntState $this_with;

    /**
     * The kind is not validated, so kind 7 and any value outside 0 to 6 reach resetSegmentIndex.
     */
    public CoachmarkStateGetter(int kind, MutableIntState state) {
        $case = kind;
        $this_with = state;
    }

    @Override
    public final Object invoke() {
        switch ($case) {
            case 0:
                return CoachmarkViewKt.startFromStepOne($this_with);
            case 1:
                return CoachmarkViewKt.resetStepToZero($this_with);
            case 2:
                return CoachmarkViewKt.resetToStepTwo($this_with);
            case 3:
                return CoachmarkViewKt.moveToStepTwo($this_with);
            case 4:
                return CoachmarkViewKt.goToStepOne($this_with);
            case 5:
                return CoachmarkViewKt.setStepToMinusOne($this_with);
            case 6:
                return SegmentedProgressBarGroupViewKt.decrementSegment($this_with);
            default:
                return SegmentedProgressBarGroupViewKt.resetSegmentIndex($this_with);
        }
    }
}
