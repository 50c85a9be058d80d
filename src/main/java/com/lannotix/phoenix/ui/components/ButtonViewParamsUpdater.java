/*
 * Wraps one MutableState and a numeric selector into a Function1, so a single class serves as the
 * value-change callback for many component previews and fields. On invoke, classId picks the
 * target: most selectors unbox the argument as a Boolean, selectors 4, 10 and 13 cast it to
 * TextFieldValue, and selector 5 casts it to a coil AsyncImagePainter success state. The state and
 * the converted argument then go to the matching top-level function, and its result is returned
 * unchanged.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import coil3.compose.AsyncImagePainter;

import kotlin.jvm.functions.Function1;

public final class ButtonViewParamsUpdater implements Function1 {
    /**
     * Fixed at construction; values 0 to 16 select an explicit case, and every other value,
     * including negatives, falls to the ToggleViewKt.updatePreviewState branch.
     */
    public final int classId;
    public final MutableState state;

    /**
     * Takes the state first and the selector second, the opposite order from ActionInvoker and
     * ComponentComposer, so argument order needs checking at each call site.
     */
    public ButtonViewParamsUpdater(MutableState mutableState, int i) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Unboxing assumes a non-null Boolean; a null argument throws NullPointerException
                // and any other type throws ClassCastException.
                boolean visible = ((Boolean) obj).booleanValue();
                return CheckboxViewKt.setPreviewChecked(this.state, visible);
            case 1:
                boolean visible2 = ((Boolean) obj).booleanValue();
                return CheckboxViewKt.assignPreviewChecked(this.state, visible2);
            case 2:
                boolean visible3 = ((Boolean) obj).booleanValue();
                return CheckboxViewKt.updatePreviewChecked(this.state, visible3);
            case 3:
                boolean visible4 = ((Boolean) obj).booleanValue();
                return DateTimeFieldViewKt.setDateTimeFieldExpanded(this.state, visible4);
            case 4:
                // The argument must be a TextFieldValue here, unlike the Boolean cases around it;
                // a caller wired with the wrong selector fails at this cast.
                TextFieldValue value = (TextFieldValue) obj;
                return IconViewKt.onSearchChanged(this.state, value);
            case 5:
                // Only the Success variant of the painter state passes this cast, so an instance
                // with selector 5 is usable only as a success callback.
                AsyncImagePainter.State.Success result = (AsyncImagePainter.State.Success) obj;
                return ImageViewKt.onImageLoadSuccess(this.state, result);
            case 6:
                boolean visible5 = ((Boolean) obj).booleanValue();
                return ListViewKt.setToggleFlag(this.state, visible5);
            case 7:
                boolean visible6 = ((Boolean) obj).booleanValue();
                return ListViewKt.setEnabledFlag(this.state, visible6);
            case 8:
                boolean visible7 = ((Boolean) obj).booleanValue();
                return ListViewKt.setSelectedFlag(this.state, visible7);
            case 9:
                boolean visible8 = ((Boolean) obj).booleanValue();
                return ListViewKt.setCheckedFlag(this.state, visible8);
            case 10:
                TextFieldValue value2 = (TextFieldValue) obj;
                return TextFieldViewKt.onPreviewValueChange(this.state, value2);
            case 11:
                boolean visible9 = ((Boolean) obj).booleanValue();
                return TextFieldViewKt.onPasswordVisibilityChanged(this.state, visible9);
            case 12:
                boolean visible10 = ((Boolean) obj).booleanValue();
                return TextFieldViewKt.onDropdownFocusChanged(this.state, visible10);
            case 13:
                TextFieldValue value3 = (TextFieldValue) obj;
                return TextFieldViewKt.selectionFieldValueChanged(this.state, value3);
            case 14:
                boolean visible11 = ((Boolean) obj).booleanValue();
                return ToggleViewKt.setPreviewState(this.state, visible11);
            case 15:
                boolean visible12 = ((Boolean) obj).booleanValue();
                return ToggleViewKt.assignPreviewState(this.state, visible12);
            case 16:
                boolean visible13 = ((Boolean) obj).booleanValue();
                return ToggleViewKt.setNegatedPreviewState(this.state, visible13);
            // Catch-all for selector 17 and any unlisted value, so an out-of-range selector
            // reaches updatePreviewState instead of failing.
            default:
                boolean visible14 = ((Boolean) obj).booleanValue();
                return ToggleViewKt.updatePreviewState(this.state, visible14);
        }
    }
}
