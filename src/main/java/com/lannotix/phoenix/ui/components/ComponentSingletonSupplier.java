/*
 * Maps a fixed case number to one of thirty no-argument handlers, so one Function0 class serves
 * the text field, the label group, twenty button previews and eight label previews. Nothing is
 * captured apart from the case number, so two instances built with the same number call the same
 * handler. invoke returns whatever that handler returns.
 */
package com.lannotix.phoenix.ui.components;

import kotlin.jvm.functions.Function0;

// Stateless callbacks used by the text field, label group, button and label views.
public final class ComponentSingletonSupplier implements Function0 {
    /**
     * Case 0 is the text field action and case 1 the label group action. Cases 2 to 21 are the
     * button preview actions and cases 22 to 28 are label style previews. Any other value,
     * including 29 or -1, selects the label style E preview.
     */
    public final int caseIndex;

    public ComponentSingletonSupplier(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return ComposableSingletons$TextFieldViewKt$1.onAction();
            case 1:
                return LabelGroupViewKt$LabelGroupView$3.onAction();
            case 2:
                // Button cases run in sequence: case n calls the (n - 1)th button preview action.
                // For example, case 2 calls the first and case 21 calls the twentieth.
                return ButtonViewKt.firstButtonPreviewAction();
            case 3:
                return ButtonViewKt.secondButtonPreviewAction();
            case 4:
                return ButtonViewKt.thirdButtonPreviewAction();
            case 5:
                return ButtonViewKt.fourthButtonPreviewAction();
            case 6:
                return ButtonViewKt.fifthButtonPreviewAction();
            case 7:
                return ButtonViewKt.sixthButtonPreviewAction();
            case 8:
                return ButtonViewKt.seventhButtonPreviewAction();
            case 9:
                return ButtonViewKt.eighthButtonPreviewAction();
            case 10:
                return ButtonViewKt.ninthButtonPreviewAction();
            case 11:
                return ButtonViewKt.tenthButtonPreviewAction();
            case 12:
                return ButtonViewKt.eleventhButtonPreviewAction();
            case 13:
                return ButtonViewKt.twelfthButtonPreviewAction();
            case 14:
                return ButtonViewKt.thirteenthButtonPreviewAction();
            case 15:
                return ButtonViewKt.fourteenthButtonPreviewAction();
            case 16:
                return ButtonViewKt.fifteenthButtonPreviewAction();
            case 17:
                return ButtonViewKt.sixteenthButtonPreviewAction();
            case 18:
                return ButtonViewKt.seventeenthButtonPreviewAction();
            case 19:
                return ButtonViewKt.eighteenthButtonPreviewAction();
            case 20:
                return ButtonViewKt.nineteenthButtonPreviewAction();
            case 21:
                return ButtonViewKt.twentiethButtonPreviewAction();
            case 22:
                // The label style cases are not in letter order: 22 is H, 23 G, 24 C, 25 I, 26 K,
                // 27 F and 28 J. Look the case up here rather than deriving it from the letter.
                return LabelViewKt.styleHPreviewAction();
            case 23:
                return LabelViewKt.styleGPreviewAction();
            case 24:
                return LabelViewKt.styleCPreviewAction();
            case 25:
                return LabelViewKt.styleIPreviewAction();
            case 26:
                return LabelViewKt.styleKPreviewAction();
            case 27:
                return LabelViewKt.styleFPreviewAction();
            case 28:
                return LabelViewKt.styleJPreviewAction();
            // Reached for every number not matched above, so a mistyped case number silently runs
            // the style E preview instead of failing.
            default:
                return LabelViewKt.styleEPreviewAction();
        }
    }
}
