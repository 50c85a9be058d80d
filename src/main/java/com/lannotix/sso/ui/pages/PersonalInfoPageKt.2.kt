package com.lannotix.sso.ui.pages

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.components.CheckboxView
import com.lannotix.phoenix.ui.components.DropdownSelectionFieldView
import com.lannotix.phoenix.ui.components.EmailFieldView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.phoenix.ui.components.TextFieldView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.localSsoStrings
import io.quateza.kmp.core.extensions.isTrue

@Composable
fun GuardianInfoSection(
    viewModel: SsoViewModel = viewModel { SsoViewModel() },
    guardianFamilyName: MutableState<TextFieldValue>,
    guardianFirstName: MutableState<TextFieldValue>,
    relationList: MutableState<List<ListView.Model>>,
    dropDownSelectionText: MutableState<String>,
    dropDownSelectionValue: MutableState<TextFieldValue>,
    guardianDocNumber: MutableState<TextFieldValue>,
    guardianEmail: MutableState<TextFieldValue>,
    isChecked: MutableState<Boolean>,
    isGuardianFirstNameError: MutableState<Boolean>,
    isGuardianFamilyNameError: MutableState<Boolean>,
    isGuardianPassportNumberError: MutableState<Boolean>,
    isGuardianEmailError: MutableState<Boolean>
) {
    // Stored values from userState prefill the fields below. When userState is null, each prefill
    // effect that reruns writes an empty field.
    val ssoState = viewModel.userState.collectAsState()
    val strings = localSsoStrings.current.personalInfoPage
    Column(modifier = Modifier) {
        Spacer(modifier = Modifier.padding(vertical = 16.dp))
        TextView(
            text = strings.guardianInfo,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textStyle = textStyle(
                ThemeRegistry.sys.typescale.headline_02
            ),
            color = color(ThemeRegistry.sys.colour.content_primary)
        )
        Spacer(modifier = Modifier.height(4.dp))
        TextView(
            text = strings.guardianInfoSubTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textStyle = textStyle(ThemeRegistry.sys.typescale.sub_body_text),
            color = color(ThemeRegistry.sys.colour.content_secondary)
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The family name is the last word of the stored full name
        LaunchedEffect(ssoState.value?.parentGuardianFullName) {
            // A full name of "Siti Nur Aziz" gives a family name of "Aziz". A single word such as
            // "Aziz" becomes the family name, and a null or empty stored name gives "".
            val oldName = ssoState.value?.parentGuardianFullName?.split(" ")
            guardianFamilyName.value = TextFieldValue((oldName?.last() ?: ""))
        }

        // This effect shares its key with the one above, so both rerun together. "Siti Nur Aziz"
        // gives a first name of "Siti Nur". A one-word name leaves the first name empty, because
        // removeLast empties the list. Repeated spaces survive the join as empty tokens.
        LaunchedEffect(ssoState.value?.parentGuardianFullName) {
            val oldName = ssoState.value?.parentGuardianFullName?.split(" ")
            guardianFirstName.value = TextFieldValue(
                oldName?.toMutableList()
                    ?.apply { removeLast() }
                    ?.joinToString(" ") ?: ""
            )
        }

        TextFieldView(
            value = guardianFirstName,
            onValueChange = {
                isGuardianFirstNameError.value = false
                val newText = it.text
                guardianFirstName.value = TextFieldValue(
                    text = if (newText.all { char -> char.isLetter() || char.isWhitespace() }) {
                        newText
                    } else {
                        guardianFirstName.value.text
                    },
                    selection = it.selection
                )
            },
            label = strings.firstName,
            modifier = Modifier.fillMaxWidth(),
            isError = isGuardianFirstNameError.value,
            supportingText = mutableStateOf(
                if (guardianFirstName.value.text.isEmpty() && isGuardianFirstNameError.value == true) {
                    strings.fieldRequired
                } else if (guardianFirstName.value.text.all { it.isLetter() || it.isWhitespace() }
                        .not()) {
                    strings.nameMalformed
                } else {
                    ""
                }
            ),
            trailingIcon = if (isGuardianFirstNameError.value == true) {
                filledIconByName("error_outline")
            } else if (isGuardianFirstNameError.value == false) {
                removeRedEyeIcon()
            } else {
                if (guardianFirstName.value.text.isEmpty()) null else removeRedEyeIcon()
            },
        )
        Spacer(modifier = Modifier.padding(vertical = 16.dp))

        TextFieldView(
            value = guardianFamilyName,
            onValueChange = {
                isGuardianFamilyNameError.value = false
                val newText = it.text
                guardianFamilyName.value = TextFieldValue(
                    text = if (newText.all { char -> char.isLetter() || char.isWhitespace() }) {
                        newText
                    } else {
                        guardianFamilyName.value.text
                    },
                    selection = it.selection
                )
            },
            label = strings.familyName,
            modifier = Modifier.fillMaxWidth(),
            isError = isGuardianFamilyNameError.value == true,
            supportingText = mutableStateOf(
                if (guardianFamilyName.value.text.isEmpty() && isGuardianFamilyNameError.value == true) {
                    strings.fieldRequired
                } else if (!guardianFamilyName.value.text.all { it.isLetter() || it.isWhitespace() }) {
                    strings.nameMalformed
                } else {
                    ""
                }
            ),
            trailingIcon = if (isGuardianFamilyNameError.value == true) {
                filledIconByName("error_outline")
            } else if (isGuardianFamilyNameError.value == false) {
                removeRedEyeIcon()
            } else {
                if (guardianFamilyName.value.text.isEmpty()) null else removeRedEyeIcon()
            },
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The stored relation is matched against item labels, ignoring case, and the matching
        // item's value is shown with the cursor at its end. The effect is keyed only on
        // parentGuardian, so relationList must already hold its items when the stored relation
        // changes.
        LaunchedEffect(ssoState.value?.parentGuardian) {

            val parentGuardian = ssoState.value?.parentGuardian
            parentGuardian?.let {
                relationList.value.firstOrNull { it.label.equals(parentGuardian, true) }?.let {
                    dropDownSelectionValue.value =
                        dropDownSelectionValue.value.copy(text = it.value ?: "", selection = TextRange(it.value?.length ?: 0))
                }
            }
        }

        DropdownSelectionFieldView(
            modifier = Modifier.fillMaxWidth(),
            label = strings.relationship,
            items = relationList,
            value = dropDownSelectionValue,
            onValueChange = {},
            onItemSelected = {
                dropDownSelectionText.value = it.label
                dropDownSelectionValue.value = TextFieldValue(it.value ?: "")
            },
            isReadonly = true,
            trailingIcon = IconView.Model(
                iconRef = ThemeRegistry.icon.main.navigation.arrow_drop_down,
                colorFilter = ColorFilter.tint(color(ThemeRegistry.sys.colour.content_secondary))
            )
        )

        // Whenever the stored document number changes, it replaces whatever the user typed here.
        LaunchedEffect(ssoState.value?.parentGuardianDocNumber) {
            val oldDocNumber = ssoState.value?.parentGuardianDocNumber
            guardianDocNumber.value = TextFieldValue(oldDocNumber ?: "")
        }
        //Keep the regex ready for verify
        val regex = remember { passportPattern }

        TextFieldView(
            value = guardianDocNumber,
            onValueChange = {
                isGuardianPassportNumberError.value = false
                val newText = it.text
                guardianDocNumber.value = TextFieldValue(
                    text = if (newText.all { char -> char.isLetter() || char.isDigit() }) {
                        newText
                    } else {
                        guardianDocNumber.value.text
                    },
                    selection = it.selection
                )
            },
            label = strings.passportNumber,
            modifier = Modifier.fillMaxWidth(),
            isError = isGuardianPassportNumberError.value == true,
            supportingText = mutableStateOf(
                if (guardianDocNumber.value.text.isEmpty() && isGuardianPassportNumberError.value == true) {
                    strings.fieldRequired
                } else if (!regex.matches(guardianDocNumber.value.text) && guardianDocNumber.value.text.isNotEmpty()) {
                    strings.passportNumberError
                } else ""
            ),
            trailingIcon = if (isGuardianPassportNumberError.value == true) {
                filledIconByName("error_outline")
            } else if (isGuardianPassportNumberError.value == false) {
                removeRedEyeIcon()
            } else {
                if (guardianDocNumber.value.text.isEmpty()) null else removeRedEyeIcon()
            },
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Whenever the stored email changes, it overwrites the local email field.
        LaunchedEffect(ssoState.value?.parentGuardianEmail) {
            val oldEmail = ssoState.value?.parentGuardianEmail
            guardianEmail.value = TextFieldValue(oldEmail ?: "")
        }

        EmailFieldView(
            modifier = Modifier.fillMaxWidth(),
            value = guardianEmail,
            onValueChange = {
                isGuardianEmailError.value = false
                guardianEmail.value = it
            },
            label = strings.email,
            isError = isGuardianEmailError.value,
            supportingText = mutableStateOf(
                if (guardianEmail.value.text.isEmpty() && isGuardianEmailError.value == true) strings.fieldRequired
                else if (!guardianEmail.value.text.isValidEmail().isTrue()) strings.emailError else ""
            ),
            trailingIcon = if (isGuardianEmailError.value == true) {
                filledIconByName("error_outline")
            } else if (isGuardianEmailError.value == false) {
                removeRedEyeIcon()
            } else {
                if (guardianEmail.value.text.isEmpty()) null else removeRedEyeIcon()
            }
        )

        // The emergency checkbox starts checked when an emergency first name is already stored. It
        // resyncs only when that stored name changes.
        LaunchedEffect(ssoState.value?.emergencyFirstName) {
            val oldFirstNameEmergency = ssoState.value?.emergencyFirstName
            isChecked.value = oldFirstNameEmergency.isNullOrEmpty().not()
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            CheckboxView(
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp),
                checked = isChecked.value,
                enabled = true,
                interactionSource = remember { MutableInteractionSource() },
                onCheckedChange = {
                    isChecked.value = it
                }
            )

            TextView(
                modifier = Modifier.padding(start = 8.dp),
                text = strings.emergency,
                color = color(ThemeRegistry.sys.colour.content_primary)
            )
        }
    }
}
