/*
 * Shows a language picker as a modal bottom sheet and asks for confirmation in a dialog before a
 * new language is applied. On first composition it asks the view model to load the language list.
 * The sheet shows only while the caller's flag is true, the collected list is non-empty and no
 * dialog is up. Picking a code other than the current one stores it and swaps the sheet for the
 * dialog. Confirming sends the code to the view model and the navigator, while cancelling hides
 * the dialog and reloads the list so the sheet comes back.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lannotix.phoenix.ui.components.BottomSheetView
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.phoenix.ui.pages.SearchableListPageView
import com.lannotix.phoenix.ui.widgets.DialogView
import com.lannotix.sso.SsoHelper
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.LocalSsoStrings
import icons.closeIcon

/**
 * The state flag is shared with the caller, and both dismissing the sheet and confirming the
 * dialog set it to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("FunctionName")
@Composable
internal fun LanguageBottomSheet(
    state: MutableState<Boolean> = remember { mutableStateOf(true) },
    languageCode: String = "en-GB",
    siteId: Boolean = true,
    appendAdditionalParams: Boolean = true,
    viewModel: SsoViewModel = viewModel { SsoViewModel() },
) {
    val strings = LocalSsoStrings.current.languagePage
    val navigator = LocalSsoNavigation.current
    val languageList = viewModel.languageList.collectAsState()
    // Starts at the current code and carries the pending choice from the sheet click to the dialog
    // buttons.
    val selectedLanguageCode = remember { mutableStateOf(languageCode) }
    // True while the confirmation dialog is up; because the sheet condition requires it to be
    // false, the sheet and the dialog are not shown together.
    val isLanguageBottomSheetDialog = remember { mutableStateOf(false) }

    // Get the language list with the following params
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once when the composable enters composition and does not
        // rerun when the parameters change; the cancel button reloads the list itself.
        viewModel.getLanguageList(
            languageCode,
            siteId,
            appendAdditionalParams
        )
    }

    // An empty list keeps the sheet hidden, for example while the first load has not produced any
    // items yet.
    if (state.value && languageList.value.isNotEmpty() && !isLanguageBottomSheetDialog.value) {
        BottomSheetView(
            modifier = Modifier.testTag("language_bottom_sheet_view"),
            title = strings.title,
            icon = IconView.Model(icon = closeIcon()),
            maxWidth = 0.95f,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            content = {
                Column(
                    modifier = Modifier.padding(bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The items are rebuilt from the collected list on every recomposition, so
                    // each selection flag follows the latest isLanguageSelected values.
                    SearchableListPageView(model = SearchableListPageView.Model(
                        false,
                        "",
                        getLanguageList(languageList.value),
                        emptyList(),
                        onItemClick = { item, _ ->
                            if (item.id != languageCode) {
                                // A click on the already active code is ignored, so no dialog
                                // opens for it.
                                selectedLanguageCode.value = item.id
                                isLanguageBottomSheetDialog.value = true
                            }
                        }
                    )
                    )
                }
            },
            onDismissRequest = { state.value = false }
        )
    }

    // Both the dialog flag and the isSet check on the chosen code must pass before the dialog is
    // built.
    if (isLanguageBottomSheetDialog.value && selectedLanguageCode.value.isSet()) {

        // Takes the first culture pair whose first element equals the chosen code, and its second
        // element replaces %s in the secondary text. If there is no match, %s is replaced with an
        // empty string.
        val language = SsoHelper.getCultureCodeList()
            .find { it.first == selectedLanguageCode.value }


        DialogView(
            modifier = Modifier.testTag("language_bottom_sheet_dialog"),
            primaryText = strings.dialogPrimaryText,
            secondaryText = strings.diaLogSecondaryText.replace("%s", language?.second ?: ""),
            primaryButton = ButtonView.Model(
                text = strings.dialogPrimaryButtonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("language_bottom_sheet_dialog_primary_button"),
                onClick = {
                    state.value = false
                    viewModel.updateUserCultureCode(selectedLanguageCode.value)
                    navigator.onLanguageChanged(selectedLanguageCode.value)
                }
            ),
            secondaryButton = ButtonView.Model(
                text = strings.dialogSecondaryButtonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("language_bottom_sheet_dialog_secondary_button"),
                style = ButtonView.Style.SECONDARY,
                onClick = {
                    isLanguageBottomSheetDialog.value = false
                    viewModel.getLanguageList(languageCode, siteId, appendAdditionalParams)
                }
            )
        ) {
            // do nothing here
        }
    }
}

/**
 * An item is marked selected only when its isLanguageSelected is true.
 */
@Composable
internal fun getLanguageList(items: List<LanguageItem>): List<ListView.Model> = items.map { item ->
    ListView.Model.Default(
        id = item.id,
        primaryText = item.language
    ).copy(isSelected = mutableStateOf(item.isLanguageSelected))
}
