package com.lannotix.phoenix.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.lannotix.common.models.DateTimeFormat
import kotlinx.datetime.LocalDateTime

private fun applyDateTimeOnDismiss(
    isFullyCleared: MutableState<Boolean>,
    format: DateTimeFormat,
    dateState: MutableState<String?>,
    timeState: MutableState<String?>,
    onValueChange: (String?, LocalDateTime?) -> Unit,
    dateTimeState: MutableState<LocalDateTime?>,
) {
    // When the field is fully cleared, nothing is applied, onValueChange is not called, and this
    // function leaves the picker as it is.
    if (!isFullyCleared.value) {
        // Only the current value of dateTimeState is passed, read at this moment; the helper never
        // receives the state object itself.
        DateTimeFieldView.DateTimeHelper.applyAndDismiss(
            format,
            dateState,
            timeState,
            onValueChange,
            dateTimeState.value,
        )
    }
}

private fun clearDateTimeAndDismiss(
    dateTimePickerVisibleState: MutableState<Boolean>
) {
    // Only the visibility state is passed, so the date and time states are not handed to the
    // helper here.
    DateTimeFieldView.DateTimeHelper.clearAndDismiss(
        dateTimePickerVisibleState
    )
}

private fun clearDateTimeAndDismissSecond(
    dateTimePickerVisibleState: MutableState<Boolean>
) {
    DateTimeFieldView.DateTimeHelper.clearAndDismiss(
        dateTimePickerVisibleState
    )
}

// Re-invokes DateTimeFieldView with the same arguments when its scope recomposes.
@Composable
private fun updateDateTimeFieldView(
    modifier: Modifier,
    pickerType: DateTimeFieldView.PickerType,
    format: DateTimeFormat,
    label: String,
    leadingIconModel: IconView.Model,
    isCleared: MutableState<Boolean>,
    dateState: MutableState<String?>,
    timeState: MutableState<String?>,
    dateTimeState: MutableState<LocalDateTime?>,
    trailingIconModel: IconView.Model,
    placeholder: String,
    supportingText: String,
    pickerVisibleState: MutableState<Boolean>,
    visibleStateHolder: MutableState<MutableState<Boolean>>,
    onValueChange: (String?, LocalDateTime?) -> Unit,
    fieldModel: DateTimeFieldView.DateTimeFieldModel,
    bottomBarModel: StickyBottomBarView.Model,
    sheetModel: BottomSheetView.Model,
    enabled: Boolean,
    testTagSuffix: String,
) {
    // Arguments go in by position, so their order must match DateTimeFieldView's parameters.
    // Several share a type (dateState and timeState, and label, placeholder and supportingText),
    // so a mismatch would still compile and silently swap values.
    DateTimeFieldView(
        modifier,
        pickerType,
        format,
        label,
        leadingIconModel,
        isCleared,
        dateState,
        timeState,
        dateTimeState,
        trailingIconModel,
        placeholder,
        supportingText,
        pickerVisibleState,
        visibleStateHolder,
        onValueChange,
        fieldModel,
        bottomBarModel,
        sheetModel,
        enabled,
        testTagSuffix,
    )
}

/**
 * Returns the picker visibility state held by the given state.
 */
internal fun unwrapPickerVisibleState(
    state: MutableState<MutableState<Boolean>>
): MutableState<Boolean> = state.value

/**
 * Sets the picker visibility state held by the given state.
 */
private fun setPickerVisible(
    state: MutableState<MutableState<Boolean>>,
    isVisible: Boolean
) {
    // This writes into the inner state held by the holder and leaves the holder itself untouched,
    // so code that already has the inner state sees the new visibility.
    unwrapPickerVisibleState(state).value = isVisible
}

// Re-invokes DateTimeFieldView with the same arguments when its scope recomposes.
@Composable
private fun updateDateTimeFieldViewScope(
    modifier: Modifier,
    pickerType: DateTimeFieldView.PickerType,
    format: DateTimeFormat,
    label: String,
    leadingIconModel: IconView.Model,
    isCleared: MutableState<Boolean>,
    dateState: MutableState<String?>,
    timeState: MutableState<String?>,
    dateTimeState: MutableState<LocalDateTime?>,
    trailingIconModel: IconView.Model,
    placeholder: String,
    supportingText: String,
    pickerVisibleState: MutableState<Boolean>,
    visibleStateHolder: MutableState<MutableState<Boolean>>,
    onValueChange: (String?, LocalDateTime?) -> Unit,
    fieldModel: DateTimeFieldView.DateTimeFieldModel,
    bottomBarModel: StickyBottomBarView.Model,
    sheetModel: BottomSheetView.Model,
    enabled: Boolean,
    testTagSuffix: String,
) {
    // Arguments are positional here as well and must keep DateTimeFieldView's parameter order.
    DateTimeFieldView(
        modifier,
        pickerType,
        format,
        label,
        leadingIconModel,
        isCleared,
        dateState,
        timeState,
        dateTimeState,
        trailingIconModel,
        placeholder,
        supportingText,
        pickerVisibleState,
        visibleStateHolder,
        onValueChange,
        fieldModel,
        bottomBarModel,
        sheetModel,
        enabled,
        testTagSuffix,
    )
}
