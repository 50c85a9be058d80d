/*
 * Serves two callbacks through one Function1: a dropdown text-change handler and a month-index
 * resolver. Each constructor fixes the selector and stores its values in the shared Object fields.
 * invoke then casts them back according to that selector.
 */
package com.lannotix.phoenix.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;

public final class DropdownSelectionChangeHandler implements Function1 {
    // picks which function the call is forwarded to
    public final int $changed;
    public final MutableState $expanded;
    public final MutableState $selectedOptionName;
    public final Function1 $onItemSelected;
    // a List of options, or a LocalDate
    public final Object $optionsOrDate;
    // a MutableState, or a LocalDate
    public final Object $selectionOrDate;

    /**
     * Selector 0: the List goes into $optionsOrDate and the last MutableState into
     * $selectionOrDate, and invoke then expects a TextFieldValue argument.
     */
    public DropdownSelectionChangeHandler(MutableState mutableState, MutableState mutableState2, Function1 function1, List list, MutableState mutableState3) {
        this.$changed = 0;
        this.$expanded = mutableState;
        this.$selectedOptionName = mutableState2;
        this.$onItemSelected = function1;
        this.$optionsOrDate = list;
        this.$selectionOrDate = mutableState3;
    }

    /**
     * Selector 1: the first date is stored in $selectionOrDate and the second in $optionsOrDate.
     * invoke passes them back in that same order and expects an Integer argument.
     */
    public DropdownSelectionChangeHandler(LocalDate localDate, LocalDate localDate2, MutableState mutableState, MutableState mutableState2, Function1 function1) {
        this.$changed = 1;
        this.$selectionOrDate = localDate;
        this.$optionsOrDate = localDate2;
        this.$expanded = mutableState;
        this.$selectedOptionName = mutableState2;
        this.$onItemSelected = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // The selector is set only by the constructors, so the casts of the stored fields in each
        // branch match what that constructor stored. Only the argument's type depends on the
        // caller.
        switch (this.$changed) {
            case 0:
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                Function1 function1 = this.$onItemSelected;
                List list = (List) this.$optionsOrDate;
                return TextFieldViewKt$DropdownSelectionFieldView$5.onDropdownTextChanged(this.$expanded, this.$selectedOptionName, function1, list, (MutableState) this.$selectionOrDate, textFieldValue);
            default:
                int intValue = ((Integer) obj).intValue();
                LocalDate localDate = (LocalDate) this.$selectionOrDate;
                LocalDate localDate2 = (LocalDate) this.$optionsOrDate;
                MutableState mutableState = this.$selectedOptionName;
                Function1 function12 = this.$onItemSelected;
                return DateTimeFieldViewKt.resolveMonthIndex(localDate, localDate2, this.$expanded, mutableState, function12, intValue);
        }
    }
}
