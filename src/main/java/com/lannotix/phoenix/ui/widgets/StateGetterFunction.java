/*
 * A no-argument function object that passes one captured MutableState to one of ten static
 * helpers, chosen by a fixed kind, and returns the helper's result.
 */
package com.lannotix.phoenix.ui.widgets;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateGetterFunction implements Function0 {
    // Selects which state update invoke() performs.
    public final int $case;
    /**
     * The same state instance goes to every call, so all updates made through one instance land on
     * a single holder.
     */
    public final MutableState $this_with;

    /**
     * The state comes first and the kind second, the reverse of CoachmarkStateGetter's
     * constructor.
     */
    public StateGetterFunction(MutableState state, int kind) {
        $case = kind;
        $this_with = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both call a method named toggleExpanded, on two different preview classes,
        // and kind 2 uses a third class; only the class name tells them apart.
        switch ($case) {
            case 0:
                return SummaryCardViewKt$CompactCardViewExpandedPreview$summaryCardView$1$3.toggleExpanded($this_with);
            case 1:
                return SummaryCardViewKt$CompactCardViewWithIconPreview$summaryCardView$1$3.toggleExpanded($this_with);

            case 2:
                return SummaryCardViewKt$CompactCardViewWithIconPreview$summaryCardView$1$4.toggleSummaryExpanded($this_with);
            case 3:
                return CoachmarkViewKt.hideCoachmark($this_with);
            case 4:
                return ContentCardViewKt.toggleFavouriteState($this_with);
            case 5:
                return DialogViewKt.dismissPreviewDialog($this_with);
            case 6:
                return DialogViewKt.closePreviewDialog($this_with);
            case 7:
                return DialogViewKt.openPreviewDialog($this_with);
            case 8:
                return OrderCardViewKt.dismissMoreMenuState($this_with);
            // Kind 9 and any out-of-range kind land on togglePaused.
            default:
                return SegmentedProgressBarGroupViewKt.togglePaused($this_with);
        }
    }
}
