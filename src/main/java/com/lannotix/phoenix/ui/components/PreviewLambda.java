/*
 * Carries one of 26 single-argument bodies, chosen only by lambdaId and capturing nothing else.
 * They call functions for icons, radio button groups, avatar groups, checkboxes, chips, input
 * steppers, segmented progress bars, text fields, text and toggles. invoke casts its argument to
 * the type the chosen body needs and returns that body's result.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;

import com.lannotix.phoenix.models.Icon;

import kotlin.jvm.functions.Function1;

public final class PreviewLambda implements Function1 {
    // Selects which of the shared lambda bodies runs.
    public final int lambdaId;

    /**
     * lambdaId is the only state, so instances with the same id behave the same.
     */
    public PreviewLambda(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object p1) {
        // Expected argument types by id: Icon for 0; Integer for 1 to 6 and 10 to 15; DrawScope
        // for 7 and 16; Boolean for 8 and 24; SemanticsPropertyReceiver for 9; String for 19 and
        // 20; TextFieldValue for 21; TextLayoutResult for 22 and 23. Ids 17, 18 and the default
        // pass the argument uncast.
        switch (this.lambdaId) {
            case 0:
                return IconViewKt$IconViewPreview$2$4.onIconClick((Icon) p1);
            case 1:
                return RadioButtonGroupViewKt$RadioButtonGroupViewPreview$1.onFirstGroupSelected((Integer) p1);
            case 2:
                return RadioButtonGroupViewKt$RadioButtonGroupViewPreview$1.onSecondGroupSelected((Integer) p1);
            case 3:
                return RadioButtonGroupViewKt$RadioButtonGroupViewPreview$1.onThirdGroupSelected((Integer) p1);
            case 4:
                return RadioButtonGroupViewKt$RadioButtonGroupViewPreview$1.onFourthGroupSelected((Integer) p1);
            case 5:
                return RadioButtonGroupViewKt$RadioButtonGroupViewPreview$1.onFifthGroupSelected((Integer) p1);
            case 6:
                return RadioButtonGroupViewKt$RadioButtonGroupViewPreview$1.onSixthGroupSelected((Integer) p1);
            case 7:
                return AvatarGroupViewKt.drawAvatarGroupBorder((DrawScope) p1);
            case 8:
                return CheckboxViewKt.onPreviewCheckedChange((Boolean) p1);
            case 9:
                return ChipViewKt.applyChipSemantics((SemanticsPropertyReceiver) p1);
            case 10:
                return InputStepperViewKt.onFirstPreviewChange((Integer) p1);
            case 11:
                return InputStepperViewKt.onSecondPreviewChange((Integer) p1);
            case 12:
                return InputStepperViewKt.onThirdPreviewChange((Integer) p1);
            case 13:
                return InputStepperViewKt.onFourthPreviewChange((Integer) p1);
            case 14:
                return InputStepperViewKt.onFifthPreviewChange((Integer) p1);
            case 15:
                return RadioButtonGroupViewKt.onDefaultSelect((Integer) p1);
            case 16:
                return SegmentedProgressBarViewKt.drawSegments((DrawScope) p1);
            case 17:
                return TextFieldViewKt.previewItemToString(p1);
            case 18:
                return TextFieldViewKt.toText(p1);
            case 19:
                return TextFieldViewKt.previewPasswordValidation((String) p1);
            case 20:
                return TextFieldViewKt.validateEmailField((String) p1);
            case 21:
                return TextFieldViewKt.onTextFieldValueChange((TextFieldValue) p1);
            case 22:
                return TextView.Model.onDefaultTextLayout((TextLayoutResult) p1);
            case 23:
                return TextViewKt.onTextLayout((TextLayoutResult) p1);
            case 24:
                return ToggleViewKt.onPreviewToggle((Boolean) p1);
            // Any id outside 0 to 24, including negative ones, lands here.
            default:
                return ToggleViewKt.onToggleChange(p1);
        }
    }
}
