/*
 * A one-argument function that captures a MutableState. On invoke it converts the incoming value
 * into the type the chosen handler needs: layout coordinates, a calendar day, a Boolean, a content
 * draw scope or a Float. It then forwards that value with the state to a coachmark, date picker,
 * horizontal content card or summary card handler.
 */
package com.lannotix.phoenix.widgets;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class MutableStateCallback implements Function1 {
    // Selects which target the call is forwarded to.
    public final int kind;
    public final MutableState state;

    public MutableStateCallback(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 2, 3, 5, 6 and the default unbox their argument, so a null argument throws
        // NullPointerException there instead of reaching the handler.
        switch (this.kind) {
            case 0:
                return CoachmarkViewKt$CoachmarkView$3$1.onTargetPositioned(this.state, (LayoutCoordinates) obj);
            case 1:
                return DatePickerViewKt$DatePickerView$2$1$1.onMonthViewDayClick(this.state, (DatePickerView.CalendarDay) obj);
            case 2:
                return ContentCardHorizontalViewKt.onToggleChange(this.state, ((Boolean) obj).booleanValue());
            case 3:
                return SummaryCardViewKt.onExpandedChange(this.state, ((Boolean) obj).booleanValue());
            case 4:
                return SummaryCardViewKt.drawCardOverlay(this.state, (ContentDrawScope) obj);
            case 5:
                return SummaryCardViewKt.onVisibilityChange(this.state, ((Boolean) obj).booleanValue());
            case 6:
                // This handler takes the float before the state, unlike the other cases.
                return SummaryCardViewKt.onProgressChange(((Float) obj).floatValue(), this.state);
            // Kind 7 and any unlisted value go to the flipped change handler.
            default:
                return SummaryCardViewKt.onFlippedChange(this.state, ((Boolean) obj).booleanValue());
        }
    }
}
