/*
 * Holds the full argument list of a date-time field so it can be run again later with a Composer.
 * Both branches call functions in this package's DateTimeFieldViewKt, choosing between
 * dateTimeFieldView and dateTimeFieldViewContent. Unlike the avatar and snackbar holders, invoke
 * passes the stored $changed, $changed1 and $default unchanged, and also forwards the caller's int
 * after the composer.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.lannotix.common.models.DateTimeFormat;

import kotlin.jvm.functions.Function2;

public final class DateTimeFieldComposable implements Function2 {
    // picks which DateTimeFieldViewKt function the call is forwarded to
    public final int $variant;
    public final Modifier $modifier;
    public final DateTimeFieldView.PickerType $pickerType;
    public final DateTimeFormat $format;
    public final String $labelText;
    public final IconView.Model $leadingIcon;
    /**
     * Six MutableState fields are held: $dateFormat, $currentDate, $overlayVisibility,
     * $textVisibility, $textState and $textValue. The references are handed on as they are, so the
     * target works on the same state objects the creator holds.
     */
    public final MutableState $dateFormat;
    public final MutableState $currentDate;
    public final MutableState $overlayVisibility;
    public final MutableState $textVisibility;
    public final IconView.Model $trailingIcon;
    public final String $hintText;
    public final String $errorText;
    public final MutableState $textState;
    public final MutableState $textValue;
    /**
     * Callback handed straight through to the target. This class never calls it.
     */
    public final Function2 $onDateSelected;
    /**
     * $fieldModel, $bottomBar and $bottomSheet are passed on as given, and none of them is checked
     * for null here.
     */
    public final DateTimeFieldView.DateTimeFieldModel $fieldModel;
    public final StickyBottomBarView.Model $bottomBar;
    public final BottomSheetView.Model $bottomSheet;
    public final boolean $enabled;
    public final String $type;
    /**
     * $changed, $changed1 and $default are forwarded as stored, with no bit set and no
     * updateChangedFlags call.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * Parameter order matches field order: labelText comes first, then hintText and errorText,
     * then type after the boolean. The last four ints are changed, changed1, default and then the
     * selector, so adding a parameter means shifting these by position.
     */
    public DateTimeFieldComposable(Modifier modifier, DateTimeFieldView.PickerType pickerType, DateTimeFormat dateTimeFormat, String str, IconView.Model model, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, IconView.Model model2, String str2, String str3, MutableState mutableState5, MutableState mutableState6, Function2 function2, DateTimeFieldView.DateTimeFieldModel dateTimeFieldModel, StickyBottomBarView.Model model3, BottomSheetView.Model model4, boolean z, String str4, int i, int i2, int i3, int i4) {
        this.$variant = i4;
        this.$modifier = modifier;
        this.$pickerType = pickerType;
        this.$format = dateTimeFormat;
        this.$labelText = str;
        this.$leadingIcon = model;
        this.$dateFormat = mutableState;
        this.$currentDate = mutableState2;
        this.$overlayVisibility = mutableState3;
        this.$textVisibility = mutableState4;
        this.$trailingIcon = model2;
        this.$hintText = str2;
        this.$errorText = str3;
        this.$textState = mutableState5;
        this.$textValue = mutableState6;
        this.$onDateSelected = function2;
        this.$fieldModel = dateTimeFieldModel;
        this.$bottomBar = model3;
        this.$bottomSheet = model4;
        this.$enabled = z;
        this.$type = str4;
        this.$changed = i;
        this.$changed1 = i2;
        this.$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 picks dateTimeFieldView. Every other value picks dateTimeFieldViewContent.
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The Integer argument is unboxed and forwarded as the final parameter, so a null
                // throws NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                Modifier modifier = this.$modifier;
                DateTimeFieldView.PickerType pickerType = this.$pickerType;
                DateTimeFormat dateTimeFormat = this.$format;
                String str = this.$labelText;
                IconView.Model model = this.$leadingIcon;
                MutableState mutableState = this.$dateFormat;
                MutableState mutableState2 = this.$currentDate;
                MutableState mutableState3 = this.$overlayVisibility;
                MutableState mutableState4 = this.$textVisibility;
                IconView.Model model2 = this.$trailingIcon;
                String str2 = this.$hintText;
                String str3 = this.$errorText;
                MutableState mutableState5 = this.$textState;
                MutableState mutableState6 = this.$textValue;
                Function2 function2 = this.$onDateSelected;
                DateTimeFieldView.DateTimeFieldModel dateTimeFieldModel = this.$fieldModel;
                StickyBottomBarView.Model model3 = this.$bottomBar;
                BottomSheetView.Model model4 = this.$bottomSheet;
                boolean z = this.$enabled;
                String str4 = this.$type;
                int i = this.$changed;
                int i2 = this.$changed1;
                int i3 = this.$default;
                // Arguments go out in constructor order, followed by the three stored masks, the
                // composer and the caller's int. The target's return value is returned as is.
                return DateTimeFieldViewKt.dateTimeFieldView(modifier, pickerType, dateTimeFormat, str, model, mutableState, mutableState2, mutableState3, mutableState4, model2, str2, str3, mutableState5, mutableState6, function2, dateTimeFieldModel, model3, model4, z, str4, i, i2, i3, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Modifier modifier2 = this.$modifier;
                DateTimeFieldView.PickerType pickerType2 = this.$pickerType;
                DateTimeFormat dateTimeFormat2 = this.$format;
                String str5 = this.$labelText;
                IconView.Model model5 = this.$leadingIcon;
                MutableState mutableState7 = this.$dateFormat;
                MutableState mutableState8 = this.$currentDate;
                MutableState mutableState9 = this.$overlayVisibility;
                MutableState mutableState10 = this.$textVisibility;
                IconView.Model model6 = this.$trailingIcon;
                String str6 = this.$hintText;
                String str7 = this.$errorText;
                MutableState mutableState11 = this.$textState;
                MutableState mutableState12 = this.$textValue;
                Function2 function22 = this.$onDateSelected;
                DateTimeFieldView.DateTimeFieldModel dateTimeFieldModel2 = this.$fieldModel;
                StickyBottomBarView.Model model7 = this.$bottomBar;
                BottomSheetView.Model model8 = this.$bottomSheet;
                boolean z2 = this.$enabled;
                String str8 = this.$type;
                int i4 = this.$changed;
                int i5 = this.$changed1;
                int i6 = this.$default;
                // The argument list is identical to the branch above and only the called function
                // differs, so a change to one signature must be mirrored in the other.
                return DateTimeFieldViewKt.dateTimeFieldViewContent(modifier2, pickerType2, dateTimeFormat2, str5, model5, mutableState7, mutableState8, mutableState9, mutableState10, model6, str6, str7, mutableState11, mutableState12, function22, dateTimeFieldModel2, model7, model8, z2, str8, i4, i5, i6, composer2, intValue2);
        }
    }
}
