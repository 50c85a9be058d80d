/*
 * Sixteen no-argument callbacks share one class, and each applies a handler to the single captured
 * MutableState. They cover an icon preview, a dropdown field, eight bottom sheet preview actions,
 * four date/time previews, a list preview and a bordered text field preview.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// No-argument callbacks that act on a captured state.
public final class MutableStateSupplier implements Function0 {
    /**
     * Any value outside 0 to 14 selects the bordered text field preview action.
     */
    public final int caseIndex;
    public final MutableState state;

    public MutableStateSupplier(MutableState mutableState, int i) {
        this.caseIndex = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return IconViewKt$IconViewPreview$2$2.updatePreviewState(this.state);
            case 1:
                return TextFieldViewKt$DropdownSelectionFieldView$5.updateDropdownState(this.state);
            case 2:
                // Bottom sheet cases 2 to 9 are not in letter order: they run B, C, G, C again, F,
                // D, E and H.
                return BottomSheetViewKt.styleBSheetPreviewAction(this.state);
            case 3:
                return BottomSheetViewKt.styleCSheetPreviewAction(this.state);
            case 4:
                return BottomSheetViewKt.styleGSheetPreviewAction(this.state);
            case 5:
                // Case 5 targets the same style C sheet preview as case 3, but calls its second
                // action rather than the first.
                return BottomSheetViewKt.styleCSheetPreviewSecondAction(this.state);
            case 6:
                return BottomSheetViewKt.styleFSheetPreviewAction(this.state);
            case 7:
                return BottomSheetViewKt.styleDSheetPreviewAction(this.state);
            case 8:
                return BottomSheetViewKt.styleESheetPreviewAction(this.state);
            case 9:
                return BottomSheetViewKt.styleHSheetPreviewAction(this.state);
            case 10:
                // Cases 10 to 13 call the first through fourth date/time preview actions, in
                // order.
                return DateTimeFieldViewKt.firstPreviewStateAction(this.state);
            case 11:
                return DateTimeFieldViewKt.secondPreviewStateAction(this.state);
            case 12:
                return DateTimeFieldViewKt.thirdPreviewStateAction(this.state);
            case 13:
                return DateTimeFieldViewKt.fourthPreviewStateAction(this.state);
            case 14:
                return ListViewKt.noDividerPreviewAction(this.state);
            default:
                return TextFieldViewKt.borderedPreviewStateAction(this.state);
        }
    }
}
