/*
 * Holds every argument of a date/time field composable, so that a recomposition can replay the
 * call later with the same values. invoke receives a Composer and an Integer from the runtime. It
 * copies all captured fields into locals and passes them, followed by those two, to one of two
 * restart functions. Case 0 restarts the field view and every other case restarts the picker
 * field. Both calls get the same twenty-three captured values in the same order, so the branches
 * differ only in the function they call.
 */
package com.lannotix.phoenix.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.lannotix.common.models.DateTimeFormat;

import kotlin.jvm.functions.Function2;

// Recomposes the date/time field or its picker with the captured arguments.
public final class DateTimeFieldLambda implements Function2 {
    /**
     * 0 selects restartDateTimeFieldView. Any other value, not only 1, selects
     * restartDateTimePickerField.
     */
    public final int caseIndex;
    public final Modifier modifier;
    public final DateTimeFieldView.PickerType pickerType;
    public final DateTimeFormat format;
    public final String label;
    public final IconView.Model icon;
    /**
     * dateState, timeState, pickerState and focusState are passed in that order as the sixth to
     * ninth arguments of both restart calls.
     */
    public final MutableState dateState;
    public final MutableState timeState;
    public final MutableState pickerState;
    public final MutableState focusState;
    public final IconView.Model trailingIcon;
    public final String hint;
    public final String errorText;
    public final MutableState visibleState;
    public final MutableState expandedState;
    /**
     * Stored and forwarded as the fifteenth argument of either restart call; invoke itself never
     * calls it.
     */
    public final Function2 onValueChange;
    public final DateTimeFieldView.DateTimeFieldModel fieldModel;
    public final StickyBottomBarView.Model stickyBar;
    public final BottomSheetView.Model bottomSheet;
    public final boolean enabled;
    public final String tag;
    /**
     * width, height and padding are stored unchanged from the constructor's i, i2 and i3. They are
     * passed on as the last three captured arguments, and invoke does no arithmetic on them.
     */
    public final int width;
    public final int height;
    public final int padding;

    /**
     * The four trailing ints map by position: i to width, i2 to height, i3 to padding and i4 to
     * caseIndex. Inserting a new int parameter therefore shifts which field receives each value.
     * All other arguments are stored in the order given.
     */
    public DateTimeFieldLambda(Modifier modifier, DateTimeFieldView.PickerType pickerType, DateTimeFormat dateTimeFormat, String str, IconView.Model model, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, IconView.Model model2, String str2, String str3, MutableState mutableState5, MutableState mutableState6, Function2 function2, DateTimeFieldView.DateTimeFieldModel dateTimeFieldModel, StickyBottomBarView.Model model3, BottomSheetView.Model model4, boolean z, String str4, int i, int i2, int i3, int i4) {
        this.caseIndex = i4;
        this.modifier = modifier;
        this.pickerType = pickerType;
        this.format = dateTimeFormat;
        this.label = str;
        this.icon = model;
        this.dateState = mutableState;
        this.timeState = mutableState2;
        this.pickerState = mutableState3;
        this.focusState = mutableState4;
        this.trailingIcon = model2;
        this.hint = str2;
        this.errorText = str3;
        this.visibleState = mutableState5;
        this.expandedState = mutableState6;
        this.onValueChange = function2;
        this.fieldModel = dateTimeFieldModel;
        this.stickyBar = model3;
        this.bottomSheet = model4;
        this.enabled = z;
        this.tag = str4;
        this.width = i;
        this.height = i2;
        this.padding = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // The Integer is unboxed and forwarded as the restart function's last argument. A
                // null here throws before any restart call is made.
                int intValue = ((Integer) obj2).intValue();
                Modifier modifier = this.modifier;
                DateTimeFieldView.PickerType pickerType = this.pickerType;
                DateTimeFormat dateTimeFormat = this.format;
                String str = this.label;
                IconView.Model model = this.icon;
                MutableState mutableState = this.dateState;
                MutableState mutableState2 = this.timeState;
                MutableState mutableState3 = this.pickerState;
                MutableState mutableState4 = this.focusState;
                IconView.Model model2 = this.trailingIcon;
                String str2 = this.hint;
                String str3 = this.errorText;
                MutableState mutableState5 = this.visibleState;
                MutableState mutableState6 = this.expandedState;
                Function2 function2 = this.onValueChange;
                DateTimeFieldView.DateTimeFieldModel dateTimeFieldModel = this.fieldModel;
                StickyBottomBarView.Model model3 = this.stickyBar;
                BottomSheetView.Model model4 = this.bottomSheet;
                boolean z = this.enabled;
                String str4 = this.tag;
                int i = this.width;
                int i2 = this.height;
                int i3 = this.padding;
                // The argument order must match restartDateTimeFieldView's parameter list exactly.
                // Several neighbours share a type (six MutableStates, two IconView.Models and four
                // Strings), so swapping two of them would still compile and pass wrong values.
                return DateTimeFieldViewKt.restartDateTimeFieldView(modifier, pickerType, dateTimeFormat, str, model, mutableState, mutableState2, mutableState3, mutableState4, model2, str2, str3, mutableState5, mutableState6, function2, dateTimeFieldModel, model3, model4, z, str4, i, i2, i3, composer, intValue);
            default:
                // Same unpacking as case 0. Keep the two lists in step whenever a captured
                // argument is added or removed.
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Modifier modifier2 = this.modifier;
                DateTimeFieldView.PickerType pickerType2 = this.pickerType;
                DateTimeFormat dateTimeFormat2 = this.format;
                String str5 = this.label;
                IconView.Model model5 = this.icon;
                MutableState mutableState7 = this.dateState;
                MutableState mutableState8 = this.timeState;
                MutableState mutableState9 = this.pickerState;
                MutableState mutableState10 = this.focusState;
                IconView.Model model6 = this.trailingIcon;
                String str6 = this.hint;
                String str7 = this.errorText;
                MutableState mutableState11 = this.visibleState;
                MutableState mutableState12 = this.expandedState;
                Function2 function22 = this.onValueChange;
                DateTimeFieldView.DateTimeFieldModel dateTimeFieldModel2 = this.fieldModel;
                StickyBottomBarView.Model model7 = this.stickyBar;
                BottomSheetView.Model model8 = this.bottomSheet;
                boolean z2 = this.enabled;
                String str8 = this.tag;
                int i4 = this.width;
                int i5 = this.height;
                int i6 = this.padding;
                // Passes the identical argument sequence to restartDateTimePickerField, so both
                // restart functions must accept the same parameter types in the same order.
                return DateTimeFieldViewKt.restartDateTimePickerField(modifier2, pickerType2, dateTimeFormat2, str5, model5, mutableState7, mutableState8, mutableState9, mutableState10, model6, str6, str7, mutableState11, mutableState12, function22, dateTimeFieldModel2, model7, model8, z2, str8, i4, i5, i6, composer2, intValue2);
        }
    }
}
