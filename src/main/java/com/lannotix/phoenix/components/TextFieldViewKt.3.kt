package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.pages.SearchableListPageView

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MobileFieldView(
    modifier: Modifier = Modifier,
    model: SearchableListPageView.Model? = SearchableListPageView.Model(
        false,
        items = emptyList(),
        isSearchable = false,
        isLoading = false
    ),
    mobileNumberTextState: MutableState<TextFieldValue>,
    onMobileValueChange: ((TextFieldValue) -> Unit)? = null,
    countryLabel: String? = "Country/Region",
    dialingCodeLabel: String? = "Dialing Code",
    mobileNumberLabel: String? = "Mobile number",
    dropdownIcon: Icon? = null,
    trailingIcon: Icon? = null,
    isError: Boolean = false,
    countryCodeState: MutableState<String>? = null,
    isDropdownExpanded: Boolean = false,
    errorTextState: MutableState<String>? = null,
    maxLength: Int = 15,
    dropdownHeightFraction: Float? = null,
    itemLabel: ((Any) -> String)? = null,
    isMobileValid: (String) -> Boolean,
    imeVisible: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    colWeight: Float = 0.5f
) {
    // Starts false, so no rejection icon appears before the first edit. It is remembered, so it
    // survives recomposition.
    var isMobileErrorDisplayed = remember {
        mutableStateOf(false)
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            //left column
            Column(
                modifier = Modifier.weight(colWeight), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val ddIcon = dropdownIcon ?: ThemeRegistry.icon.main.navigation.arrow_drop_down
                // With no fraction given, the dropdown sheet uses 95% of the height.
                val dropdownHeightPercentage = dropdownHeightFraction ?: 0.95f
                // A new sheet state on every composition, not remembered
                val sheetState = SheetState(
                    skipPartiallyExpanded = true,
                    density = LocalDensity.current
                )

                SelectionFieldView(
                    model = model,
                    label = dialingCodeLabel,
                    errorTextState = countryLabel,
                    isEnabled = imeVisible,
                    overflow = overflow,
                    dropdownIcon = ddIcon,
                    expandedState = isDropdownExpanded,
                    fieldValueState = countryCodeState,
                    heightPercentage = dropdownHeightPercentage,
                    sheetState = sheetState,
                    itemLabel = itemLabel,
                    labelTag = "dialing_code"
                )
            }

            //spacing between columns
            ComposeNodeHelper.spacer(
                modifier = Modifier.Companion,
                size = ThemeRegistry.spacing20Px
            )
            //main column
            Column(
                modifier = Modifier.weight(1 - colWeight), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                val mobileFieldLabel =
                    mobileNumberLabel

                // Outside the error state the field gets a private empty message. When isError is
                // true, the caller's errorTextState is passed through and may be null.
                val mobileErrorTextState = if (isError) {
                    errorTextState
                } else {
                    remember { mutableStateOf("") }
                }

                TextFieldView(
                    label = mobileFieldLabel,
                    valueState = mobileNumberTextState,
                    labelTag = "mobile_number",
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    maxLength = maxLength,
                    modifier = modifier,
                    overflow = overflow,
                    isError = isError,
                    errorTextState = mobileErrorTextState,
                    isEnabled = imeVisible,
                    trailingIcon = trailingIcon ?: if (isError) {
                        ComposeNodeHelper.filledIconByName(name = "error_outline")
                    } else {
                        if (isErrorVisible(isMobileErrorDisplayed)) {
                            ComposeNodeHelper.removeRedEyeIcon()
                        } else {
                            null
                        }
                    },
                    onValueChange = remember(isMobileValid, mobileNumberTextState, onMobileValueChange) {
                        { value: TextFieldValue ->
                            val currentNumber = value.text
                            val isValidNumber: Boolean = isMobileValid(currentNumber)
                            if (isValidNumber) {
                                if (onMobileValueChange != null) {
                                    onMobileValueChange(value)
                                } else {
                                    mobileNumberTextState.value = value
                                }
                            }

                            // Runs on every edit, valid or not, so the flag always reflects the
                            // most recent keystroke and clears on the next accepted one.
                            setErrorVisible(
                                state = isMobileErrorDisplayed,
                                value = !isValidNumber
                            )
                        }
                    },
                )
            }
        }
    }
}

private fun isErrorVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setErrorVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
