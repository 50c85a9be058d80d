package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.sso.callbacks.FormFieldHandler
import app.ui.lambdas.bodyMediumTextStyle
import com.lannotix.phoenix.components.IconFunctionRouter
import com.lannotix.phoenix.components.StringCallbackLambda
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.pages.SearchableListPageView
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.getParameterFloat
import com.lannotix.phoenix.preview.getParameterInt
import com.lannotix.phoenix.preview.getParameterList

/**
 * Every field below reads its settings from deep-link query parameters and falls back to the
 * inline default only when the parameter is absent, so one preview can show any combination
 * without code edits.
 */
@Preview
@Composable
fun TextFieldViewPreview() {
    // Read once per composition and shared by every field below, so the same key (for example
    // "text", "labelText" or "enabled") drives several fields at once.
    val deepLinkData = deeplink(LocalContext.current)

    Column(
        modifier = Modifier
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Name Dropdown
        //------------------------------------------------------------------------------------------
        val selectedName = remember { mutableStateOf("") }
        // Seeded from selectedName only on first composition; later changes to selectedName do not
        // reach this TextFieldValue because remember does not re-run its block.
        val nameTextFieldText = remember { mutableStateOf(TextFieldValue(selectedName.value)) }
        // The same "suggestions" key also feeds the email dropdown, so one deep-link value
        // replaces both the name list and the email list.
        val nameSuggestions = deepLinkData.getParameterList("suggestions")
            ?: listOf("Mira", "Tova", "Lenn", "Ines", "Omar")
        // Every option gets id "" and the same description and avatar, so the options differ only
        // by text.
        val nameOptions = nameSuggestions.map { name ->
            ListView.Model.Default(
                id = "",
                text = name,
                description = "10 May 1998"
            ).copy(
                backgroundColor = Color.Transparent,
                model = TextView.Model(name, style = DesignTokens.bodyMediumTextStyle()),
                verticalAlignment = Alignment.CenterVertically,
                avatar = AvatarView.Model("Candy", size = AvatarView.Size.MEDIUM)
            )
        }
        // The list is captured on first composition, so a new nameOptions does not replace it,
        // while the onTextChange callback below is rebuilt whenever nameOptions changes.
        val nameMenuOptions = remember { mutableStateOf(nameOptions) }
        // The "visibleItems" parameter is a float, so a fractional value such as 4.5f is accepted;
        // each row is 60dp high.
        DropdownSelectionFieldView(
            menuOptions = nameMenuOptions,
            selectedOpt = selectedName,
            placeholderText = "Name",
            menuTextFieldText = nameTextFieldText,
            minDropdownListHeight = deepLinkData.getParameterFloat("visibleItems") ?: 4.0f,
            itemHeight = 60.dp,
            onTextChange = remember(nameOptions) { StringCallbackLambda(nameOptions, nameMenuOptions, 0) },
            onMenuClose = remember { FormFieldHandler(selectedName, nameTextFieldText, 17) },
        )

        // Spacing between fields is 10dp unless noted otherwise.
        Spacer(Modifier.height(10.dp))

        //Basic text Field
        //------------------------------------------------------------------------------------------
        TextFieldView(
            value = deepLinkData.getQueryParameter("text") ?: "",
            labelText = "${deepLinkData.getQueryParameter("labelText") ?: "Label Placeholder"}",
            trailingIcon = DesignTokens.icon.loadFilledIcon(
                key = "check_circle"
            ),
            maxCharacterCount = deepLinkData.getParameterInt("maxCharacters") ?: 30,
            helperText = remember {
                // Wrapped in remember, so the helper text is fixed at first composition even if
                // the deep link changes later.
                mutableStateOf(
                    deepLinkData.getQueryParameter("helperText")
                        ?: "Helper text"
                )
            }
        )
        // Same parameter keys as the field above, but an absent "text" shows "Input Text" instead
        // of an empty field.
        Spacer(Modifier.height(10.dp))

        //Basic text Field -Placeholder state
        //------------------------------------------------------------------------------------------
        TextFieldView(
            value = deepLinkData.getQueryParameter("text")?:"Input Text",
            labelText = "${deepLinkData.getQueryParameter("labelText")?:"Label Placeholder"}",
            maxCharacterCount = deepLinkData.getParameterInt("maxCharacters") ?: 30,
            helperText = remember { mutableStateOf(deepLinkData.getQueryParameter("helperText") ?: "Helper text") }
        )
        // The next field is disabled by default; passing enabled=true through the deep link turns
        // it on.
        Spacer(Modifier.height(10.dp))


        //Basic text Field Disabled State
        //------------------------------------------------------------------------------------------
        TextFieldView(
            value = deepLinkData.getQueryParameter("text")?:"Disabled Text",
            labelText = "${deepLinkData.getQueryParameter("labelText")?:"Label Placeholder"}",
            enabled = deepLinkData.getParameterBoolean("enabled") ?: false,
            trailingIcon = DesignTokens.icon.loadFilledIcon(
                key = "check_circle"
            )
        )



        // Together with the next spacer this gives a 20dp gap.
        Spacer(Modifier.height(10.dp))
        Spacer(Modifier.height(10.dp))

        //Basic text Field
        //------------------------------------------------------------------------------------------
        TextFieldView(
            value = deepLinkData.getQueryParameter("text")?:"",
            labelText = "${deepLinkData.getQueryParameter("labelText")?:"Label Placeholder"}",
            enabled = deepLinkData.getParameterBoolean("enabled") ?: false,
            trailingIcon = DesignTokens.icon.loadFilledIcon(
                key = "check_circle"
            ),
        )
        Spacer(Modifier.height(10.dp))

        //Error text Field
        //------------------------------------------------------------------------------------------
        TextFieldView(
            value = deepLinkData.getQueryParameter("text")?:"",
            labelText = "${deepLinkData.getQueryParameter("labelText")?:"Label Placeholder"}",
            isError = deepLinkData.getParameterBoolean("isError") ?: true,
            helperText = remember { mutableStateOf(deepLinkData.getQueryParameter("errorText") ?: "error message") },
            leadingIcon = DesignTokens.icon.loadFilledIcon(
                key = "error_outline"
            ),
            trailingIcon =  DesignTokens.icon.outlined["error_outline"]
        )
        Spacer(Modifier.height(10.dp))

        // Password Field
        //-----------------------------------------------------------------
        val password = remember { mutableStateOf(TextFieldValue("")) }
        // Shown as the info icon next to the title, not as a visibility toggle.
        val passwordIcon = DesignTokens.icon.main.actions.visibility_off
        // Masks every character with '*' while the password is hidden.
        val passwordTransformation = PasswordVisualTransformation('*')
        // Starts false, so the password is masked on first display.
        val passwordVisibility =  remember { mutableStateOf(false) }
        // passwordLength uses toInt(), so a non-numeric value throws NumberFormatException; only
        // an absent parameter falls back to 16.
        PasswordFieldView(
            passwordText = password,
            passwordLength = deepLinkData.getQueryParameter("passwordLength")?.toInt()?:16,
            passwordTitle = "Password",
            passwordInfo = passwordIcon,
            togglePasswordVisibility = passwordVisibility,
            transformation = passwordTransformation,
        )
        Spacer(Modifier.height(10.dp))

        // Email Field
        //-----------------------------------------------------------------
        val email= remember { mutableStateOf(TextFieldValue("")) }

        // suggestionsEmail lists domains to offer after the '@', while supportingText lists
        // complete addresses.
        EmailFieldView(
            emailText = email,
            suggestionsEmail = listOf(
                "gmail.com",
                "airline.example",
                "yahoo.com",
                "outlook.com"
            ),
            emailTitle = "Email",
            supportingText = listOf(
                "sam@airline.example", "xyz@gmail.com", "abc@outlook.com"
            )
        )

        // The mobile field below uses the dial-code lists that follow.
        Spacer(Modifier.height(10.dp))
        //Mobile text Field
        //------------------------------------------------------------------------------------------

        data class Country(val code: String, val name: String)


        // Codes are strings without the '+'; the label format below adds it.
        val phoneCodes = listOf(
            Country("60", "Malaysia"),
            Country("62", "Indonesia"),
            Country("86", "China"),
            Country("1", "United States of America"),
            Country("81", "Japan"),
            Country("82", "South Korea"),
            Country("44", "United Kingdom")
        )

        // The dial code doubles as the item id, and several entries share a code (Canada and
        // United States both use "1"), so an id does not identify a single row.
        val fullCountryList = listOf(
            Country("93", "Afghanistan"),
            Country("355", "Albania"),
            Country("213", "Algeria"),
            Country("376", "Andorra"),
            Country("244", "Angola"),
            Country("268", "Antigua and Barbuda"),
            Country("54", "Argentina"),
            Country("374", "Armenia"),
            Country("61", "Australia"),
            Country("43", "Austria"),
            Country("994", "Azerbaijan"),
            Country("242", "The Bahamas"),
            Country("973", "Bahrain"),
            Country("880", "Bangladesh"),
            Country("246", "Barbados"),
            Country("375", "Belarus"),
            Country("32", "Belgium"),
            Country("501", "Belize"),
            Country("229", "Benin"),
            Country("975", "Bhutan"),
            Country("591", "Bolivia"),
            Country("387", "Bosnia and Herzegovina"),
            Country("267", "Botswana"),
            Country("55", "Brazil"),
            Country("673", "Brunei"),
            Country("359", "Bulgaria"),
            Country("226", "Burkina Faso"),
            Country("257", "Burundi"),
            Country("246", "Cabo Verde"),
            Country("855", "Cambodia"),
            Country("237", "Cameroon"),
            Country("1", "Canada"),
            Country("236", "Central African Republic"),
            Country("235", "Chad"),
            Country("56", "Chile"),
            Country("86", "China"),
            Country("57", "Colombia"),
            Country("269", "Comoros"),
            Country("345", "Congo Republic"),
            Country("506", "Costa Rica"),
            Country("385", "Côte d’Ivoire"),
            Country("385", "Croatia"),
            Country("269", "Cuba"),
            Country("599", "Cyprus"),
            Country("107", "Czech Republic"),
            Country("45", "Denmark"),
            Country("253", "Djibouti"),
            Country("767", "Dominica"),
            Country("849", "Dominican Republic"),
            Country("670", "East Timor (Timor-Leste)"),
            Country("593", "Ecuador"),
            Country("20", "Egypt"),
            Country("503", "El Salvador"),
            Country("240", "Equatorial Guinea"),
            Country("291", "Eritrea"),
            Country("372", "Estonia"),
            Country("112", "Eswatini"),
            Country("251", "Ethiopia"),
            Country("679", "Fiji"),
            Country("358", "Finland"),
            Country("33", "France"),
            Country("241", "Gabon"),
            Country("220", "The Gambia"),
            Country("995", "Georgia"),
            Country("49", "Germany"),
            Country("233", "Ghana"),
            Country("30", "Greece"),
            Country("473", "Grenada"),
            Country("502", "Guatemala"),
            Country("224", "Guinea"),
            Country("245", "Guinea-Bissau"),
            Country("592", "Guyana"),
            Country("509", "Haiti"),
            Country("504", "Honduras"),
            Country("36", "Hungary"),
            Country("354", "Iceland"),
            Country("91", "India"),
            Country("62", "Indonesia"),
            Country("98", "Iran"),
            Country("964", "Iraq"),
            Country("353", "Ireland"),
            Country("972", "Israel"),
            Country("39", "Italy"),
            Country("876", "Jamaica"),
            Country("81", "Japan"),
            Country("962", "Jordan"),
            Country("7", "Kazakhstan"),
            Country("254", "Kenya"),
            Country("686", "Kiribati"),
            Country("686", "Korea, North"),
            Country("383", "Korea, South"),
            Country("383", "Kosovo"),
            Country("965", "Kuwait"),
            Country("996", "Kyrgyzstan"),
            Country("856", "Laos"),
            Country("371", "Latvia"),
            Country("961", "Lebanon"),
            Country("266", "Lesotho"),
            Country("231", "Liberia"),
            Country("218", "Libya"),
            Country("423", "Liechtenstein"),
            Country("370", "Lithuania"),
            Country("352", "Luxembourg"),
            Country("261", "Madagascar"),
            Country("265", "Malawi"),
            Country("60", "Malaysia"),
            Country("960", "Maldives"),
            Country("223", "Mali"),
            Country("356", "Malta"),
            Country("692", "Marshall Islands"),
            Country("222", "Mauritania"),
            Country("230", "Mauritius"),
            Country("52", "Mexico"),
            Country("691", "Micronesia, Federated States of"),
            Country("373", "Moldova"),
            Country("377", "Monaco"),
            Country("976", "Mongolia"),
            Country("382", "Montenegro"),
            Country("212", "Morocco"),
            Country("258", "Mozambique"),
            Country("95", "Myanmar (Burma)"),
            Country("264", "Namibia"),
            Country("674", "Nauru"),
            Country("977", "Nepal"),
            Country("31", "Netherlands"),
            Country("64", "New Zealand"),
            Country("505", "Nicaragua"),
            Country("227", "Niger"),
            Country("234", "Nigeria"),
            Country("505", "North Macedonia"),
            Country("47", "Norway"),
            Country("968", "Oman"),
            Country("92", "Pakistan"),
            Country("680", "Palau"),
            Country("507", "Panama"),
            Country("675", "Papua New Guinea"),
            Country("595", "Paraguay"),
            Country("51", "Peru"),
            Country("63", "Philippines"),
            Country("48", "Poland"),
            Country("351", "Portugal"),
            Country("974", "Qatar"),
            Country("40", "Romania"),
            Country("7", "Russia"),
            Country("250", "Rwanda"),
            Country("869", "Saint Kitts"),
            Country("758", "Saint Lucia"),
            Country("784", "Saint Vincent and the Grenadines"),
            Country("685", "Samoa"),
            Country("378", "San Marino"),
            Country("239", "Sao Tome and Principe"),
            Country("966", "Saudi Arabia"),
            Country("221", "Senegal"),
            Country("381", "Serbia"),
            Country("248", "Seychelles"),
            Country("232", "Sierra Leone"),
            Country("65", "Singapore"),
            Country("421", "Slovakia"),
            Country("386", "Slovenia"),
            Country("677", "Solomon Islands"),
            Country("252", "Somalia"),
            Country("27", "South Africa"),
            Country("34", "Spain"),
            Country("94", "Sri Lanka"),
            Country("249", "Sudan"),
            Country("34", "Sudan, South"),
            Country("597", "Suriname"),
            Country("46", "Sweden"),
            Country("41", "Switzerland"),
            Country("963", "Syria"),
            Country("886", "Taiwan"),
            Country("992", "Tajikistan"),
            Country("255", "Tanzania"),
            Country("66", "Thailand"),
            Country("228", "Togo"),
            Country("676", "Tonga"),
            Country("868", "Trinidad and Tobago"),
            Country("228", "Tunisia"),
            Country("90", "Turkey"),
            Country("993", "Turkmenistan"),
            Country("688", "Tuvalu"),
            Country("256", "Uganda"),
            Country("380", "Ukraine"),
            Country("971", "United Arab Emirates"),
            Country("44", "United Kingdom"),
            Country("1", "United States"),
            Country("598", "Uruguay"),
            Country("998", "Uzbekistan"),
            Country("678", "Vanuatu"),
            Country("379", "Vatican City"),
            Country("58", "Venezuela"),
            Country("84", "Vietnam"),
            Country("967", "Yemen"),
            Country("260", "Zambia"),
            Country("263", "Zimbabwe")
        )

        // Popular entries; Malaysia starts out selected
        val shortList = phoneCodes.map { country ->
            ListView.Model.Default(
                id = country.code,
                text = country.name.plus("(+").plus(country.code).plus(")")
            ).copy(
                data = country,
                selectedTrailing = mutableStateOf(country.code == "60")
            )
        }

        // Labels join the name and code with no space, for example "Malaysia(+60)". Unlike
        // shortList, no entry sets selectedTrailing, so nothing in the full list starts selected.
        val fullList = fullCountryList.map { country ->
            ListView.Model.Default(
                id = country.code,
                text = country.name.plus("(+").plus(country.code).plus(")")
            ).copy(
                data = country,
            )
        }

        // Holds only the local number; the dial code comes from the selection in dialCode.
        val phoneNumber = remember { mutableStateOf(TextFieldValue("")) }

        // Uses the same shortList and fullList instances as the issuing-country picker below, so
        // both share each item's selectedTrailing state.
        val dialCode = SearchableListPageView.Model(
            shortFormTitle = "Dial Code",
            listItems = shortList,
            displayFullList = fullList,
            displayFullListState = true,
            showSearch = false
        )

        // numberLength uses toInt(), so a non-numeric value throws NumberFormatException; only an
        // absent parameter falls back to 15. A selected country is only printed to stdout.
        MobileFieldView(
            mobileNumber = dialCode,
            phoneNumber = phoneNumber,
            mobileNumberLength = deepLinkData.getQueryParameter("numberLength")?.toInt()?:15,
            onPhoneNumberChange = remember { IconFunctionRouter(16) },
            onCountrySelected = ::println,
            isError = false,
            overflow = TextOverflow.Ellipsis,
        )

        // Wider 30dp gap before the email dropdown.
        Spacer(Modifier.height(30.dp))

        // Email Dropdown
        //-----------------------------------------------------------------
        val selectedEmail = remember { mutableStateOf("") }
        // Seeded from selectedEmail only on first composition, as with the name dropdown.
        val menuTextFieldText= remember { mutableStateOf(TextFieldValue(selectedEmail.value)) }
        // Shares the "suggestions" key with the name dropdown, so setting it replaces both lists.
        val emailSuggestions = deepLinkData.getParameterList("suggestions")
            ?: listOf(
                "mira@gmail.com", "mira@outlook.com", "lenn@airline.example",
                "tova@gmail.com", "miranoor@airline.example"
            )
        // Unlike the name options, these carry no description or avatar, and all ids are "".
        val emailOptions = emailSuggestions.map { s ->
            ListView.Model.Default(
                id = "",
                text = s
            ).copy(
                model = TextView.Model(s, style = DesignTokens.bodyMediumTextStyle()),
                verticalAlignment = Alignment.CenterVertically
            )
        }
        // Captured on first composition; only onTextChange is rebuilt when emailOptions changes.
        val emailMenuOptions = remember { mutableStateOf(emailOptions) }
        DropdownSelectionFieldView(
            menuOptions = emailMenuOptions,
            selectedOpt = selectedEmail,
            placeholderText = "Email",
            menuTextFieldText = menuTextFieldText,
            minDropdownListHeight = deepLinkData.getParameterFloat("visibleItems") ?: 4.0f,
            onTextChange = remember(emailOptions) { StringCallbackLambda(emailOptions, emailMenuOptions, 1) },
            onMenuClose = remember { FormFieldHandler(selectedEmail, menuTextFieldText, 18) },
        )

        // Standard 10dp gap before the country selector.
        Spacer(Modifier.height(10.dp))

        // Issuing country selection
        //-----------------------------------------------------------------
        val issuingECountry = SearchableListPageView.Model(
            shortFormTitle = "Popular Countries/Region",
            listItems = shortList,
            displayFullList = fullList,
            displayFullListState = true,
            showSearch = false
        )
        // widthFraction 0.95f makes the field take 95% of the available width.
        SelectionFieldView(
            selector = issuingECountry,
            label = "Issuing country",
            widthFraction = 0.95f,
            onSelected = remember { IconFunctionRouter(17) },
        )

    }
}
