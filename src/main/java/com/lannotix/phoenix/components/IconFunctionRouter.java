package com.lannotix.phoenix.components;

import android.content.Context;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;

import com.lannotix.phoenix.models.Icon;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Stateless Function1 that dispatches on variant alone. Instances hold only the index, so variants
 * share no data.
 */
public final class IconFunctionRouter implements Function1 {
    public final int variant;

    public IconFunctionRouter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object input) {
        // Cases 9, 10, 12 and default expect a Context. The rest take whatever value the caller's
        // callback delivers. Any unlisted variant, including a negative one, falls to
        // ZoomImageView creation and casts input to Context.
        switch (this.variant) {
            case 0:
                return IconViewKt$IconViewPreview$2$4.onIconClick((Icon) input);
            case 1:
                return AvatarGroupViewKt.drawAvatarGroup((DrawScope) input);
            case 2:
                return CheckboxViewKt.defaultOnCheckedChange((Boolean) input);
            case 3:
                return ChipViewKt.chipSemantics((SemanticsPropertyReceiver) input);
                // Cases 4 to 8 each cast input to Integer, so the caller must pass a boxed int.
                case 4: return InputStepperViewKt.onValueChangeDefault((Integer) input);
                case 5: return InputStepperViewKt.onIncrementDefault((Integer) input);
                case 6: return InputStepperViewKt.onDecrementDefault((Integer) input);
                case 7: return InputStepperViewKt.onMinReachedDefault((Integer) input);
                case 8: return InputStepperViewKt.onMaxReachedDefault((Integer) input);
            case 9:
                return LoaderView.Companion.create((Context) input);
            case 10:
                return MenuFieldView.Companion.create((Context) input);
            case 11:
                return SegmentedProgressBarViewKt.drawSegments((DrawScope) input);
            case 12:
                return SlideIndicatorView.Companion.ModelImmutable((Context) input);
                // Cases 13 and 14 cast to Float and ClosedFloatingPointRange. A primitive float
                // arrives boxed through Function1.
                case 13: return SliderViewKt.defaultOnValueChanges((Float) input);
                case 14: return SliderViewKt.defaultOnRangeChanges((ClosedFloatingPointRange) input);
            case 15:
                return TextFieldViewKt.onFocusChanged((TextFieldValue) input);
            case 16:
                // Cases 16, 17 and 23 pass input with no cast, so any type reaches the target.
                return TextFieldViewKt.countryCodeFieldDefault(input);
                case 17: { Object it = input; return TextFieldViewKt.countryCodeOrEmpty(it); }
                case 18: return TextView.Model.defaultOnTextLayout((TextLayoutResult) input);
                case 19: return TextView.Model.defaultOnClick((String) input);
            case 20:
                return TextViewKt.onTextLayout((TextLayoutResult) input);
            case 21:
                return TextViewKt.ignoreTextChange((String) input);
            case 22:
                return ToggleViewKt.ignoreCheckedChange((Boolean) input);
            case 23:
                return ToggleViewKt.alwaysConfirmValue(input);
            default:
                return ZoomImageView.Companion.create((Context) input);
        }
    }
}
