package com.lannotix.phoenix.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.lannotix.common.models.DateTimeFormat
import kotlinx.datetime.LocalDateTime

// Small helper functions used as callbacks by the date-time picker: they apply or clear a picked
// value and dismiss the picker, update the picker visibility, and restart the DateTimeFieldView
// composable with its current arguments.

private fun applyPickedDateTimeOnDismiss(
    showingPicker: MutableState<Boolean>,
    format: DateTimeFormat,
    previewVisible: MutableState<Any?>,
    previewSelection: MutableState<Any?>,
    onApply: Function2<Any?, Any?, Unit>,
    pickedDateTime: MutableState<*>
) {
    // The picked value is applied only once the picker is no longer showing; while it is still
    // open, this call does nothing.
    if (!showingPicker.value) {
        // A null picked value passes through the cast, but a non-null value of any type other than
        // LocalDateTime throws ClassCastException.
        DateTimeFieldView.DateTimeHelper.applyAndDismiss(format, previewVisible, previewSelection, onApply, pickedDateTime.value as LocalDateTime?)
    }
}

private fun onClearPickerDismiss(visible: MutableState<Any?>) {
    DateTimeFieldView.DateTimeHelper.clearAndDismiss(visible)
}

private fun onDismissPickerClear(visible: MutableState<Any?>) {
    DateTimeFieldView.DateTimeHelper.clearAndDismiss(visible)
}

@Composable
private fun restartDateTimeFieldView(
    modifier: Modifier,
    type: DateTimeFieldView.PickerType,
    format: DateTimeFormat,
    label: String?,
    icon: IconView.Model?,
    showPicker: MutableState<Any?>,
    selectedDateTime: MutableState<Any?>,
    previewState: MutableState<Any?>,
    previewDateState: MutableState<Any?>,
    previewTimeState: MutableState<Any?>,
    trailingIcon: IconView.Model?,
    helperText: String?,
    hint: String?,
    pickerDateState: MutableState<Any?>,
    pickerTimeState: MutableState<Any?>,
    onPicked: Function2<Any?, Any?, Unit>,
    fieldModel: DateTimeFieldView.DateTimeFieldModel,
    stickyBar: StickyBottomBarView.Model?,
    sheet: BottomSheetView.Model?,
    enabled: Boolean,
    tag: String
) {
    // Many parameters share the type MutableState<Any?>, so a swapped argument would still
    // compile; keep this order matching DateTimeFieldView's parameter list.
    DateTimeFieldView(modifier, type, format, label, icon, showPicker, selectedDateTime, previewState, previewDateState, previewTimeState, trailingIcon, helperText, hint, pickerDateState, pickerTimeState, onPicked, fieldModel, stickyBar, sheet, enabled, tag)
}

@Composable
private fun restartDateTimeFieldViewAgain(
    modifier: Modifier,
    type: DateTimeFieldView.PickerType,
    format: DateTimeFormat,
    label: String?,
    icon: IconView.Model?,
    showPicker: MutableState<Any?>,
    selectedDateTime: MutableState<Any?>,
    previewState: MutableState<Any?>,
    previewDateState: MutableState<Any?>,
    previewTimeState: MutableState<Any?>,
    trailingIcon: IconView.Model?,
    helperText: String?,
    hint: String?,
    pickerDateState: MutableState<Any?>,
    pickerTimeState: MutableState<Any?>,
    onPicked: Function2<Any?, Any?, Unit>,
    fieldModel: DateTimeFieldView.DateTimeFieldModel,
    stickyBar: StickyBottomBarView.Model?,
    sheet: BottomSheetView.Model?,
    enabled: Boolean,
    tag: String
) {
    // Same argument order as the call above; both must stay aligned with DateTimeFieldView.
    DateTimeFieldView(modifier, type, format, label, icon, showPicker, selectedDateTime, previewState, previewDateState, previewTimeState, trailingIcon, helperText, hint, pickerDateState, pickerTimeState, onPicked, fieldModel, stickyBar, sheet, enabled, tag)
}

/**
 * Reads the outer state on every call, so if the inner state is replaced, the newer one is
 * returned.
 */
private fun unwrapVisibleState(state: MutableState<MutableState<Boolean>>): MutableState<Boolean> {
    return state.value
}

private fun updateVisibility(state: MutableState<MutableState<Boolean>>, visible: Boolean) {
    // Only the inner state changes; the outer state keeps the same inner instance.
    unwrapVisibleState(state).value = visible
}
