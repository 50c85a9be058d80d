/*
 * Jetpack Compose screen where the user picks a dialing code, enters a new mobile number and asks
 * SsoViewModel for an OTP, moving to the OTP page once the request succeeds. Country lists come
 * from the parameters or from the model's countries flow, and are turned into selectable list
 * items. The page owns four remembered states: the number, the dialing code and two "touched"
 * flags. The Continue handler sets both flags and may start the request. The request state flow
 * then drives the error banner, the loading overlay, the offline dialog and the navigation effect,
 * which resets that state afterwards.
 */
@file:JvmName("UpdatePhoneNumberPageKt")

package com.lannotix.sso.ui.pages

import app.ui.callbacks.filledIconByName
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.MobileFieldView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.pages.SearchableListPageView
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.models.UpdatePhoneNumberPage
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.withUpdatedInfo
import typography.titleTextStyle
import theme.primaryButtonColor
import theme.getContentPrimaryColor as textPrimaryColor

/**
 * Non-null countries or popularCountries replace the matching list from model.countriesState.
 * screen is forwarded as navigatingFrom when opening the OTP page.
 */
@Composable
fun UpdatePhoneNumberPage(controller: NavHostController = rememberNavController(),
                          model: SsoViewModel = viewModel { SsoViewModel() },
                          languageTag: String = "en-GB",
                          countries: List<CountryInfo>? = null, popularCountries: List<CountryInfo>? = null,
                          screen: VerifyOtpScreen? = null) {
    // region Data

    val page: UpdatePhoneNumberPage = LocalSsoStrings.current.updatePhoneNumberPage
    // A pair whose first element supplies the popular countries and whose second supplies the full
    // list, as the mapping below reads it.
    val countriesState = model.countriesState.collectAsState()
    // A nullable value that gives success, errorMessage, secondsLeft, requestingOtp and
    // isNetworkError to the UI below.
    val requestOtpState = model.requestOtpForPhoneUpdateState.collectAsState()

    // endregion

    // region Helpers

    val phoneNumber: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue("")) }
    // The same state object is handed to MobileFieldView as countryCodeState, so the field writes
    // the chosen code here, and the selection loop reads it on the next composition.
    val phoneNumberCode: MutableState<String> = remember { mutableStateOf("") }

    // endregion

    // region UI

    val emailIsValid: MutableState<Boolean?> = remember { mutableStateOf(null) }
    // Despite their names, emailIsValid acts as the "dialing code touched" flag and
    // passwordIsValid as the "number touched" flag. Both start null, so no required-field error
    // shows before any interaction.
    val passwordIsValid: MutableState<Boolean?> = remember { mutableStateOf(null) }
    // Keyed on the state value, so the effect reruns on each new request result. It navigates with
    // the number and code as they are at that moment, and only then calls the reset.
    LaunchedEffect(requestOtpState.value) {
        if (requestOtpState.value?.success == true) {
            controller.navigate(SsoPages.ChangePhoneOtpPage
                    .withUpdatedInfo(phoneNumber = phoneNumber.value.text, dialingCode = phoneNumberCode.value,
                                     navigatingFrom = screen)) {
                // Keeps a second copy of the OTP destination from being pushed if it is already on
                // top of the back stack.
                launchSingleTop = true
            }
            model.resetRequestOtpForPhoneUpdateState()
        }
    }
    // The list item id is the dialing code, or "" when it is null. The label reads, for example,
    // "Ireland (+353)", and copy attaches the CountryInfo as the item's model.
    val countryItems = (countries ?: countriesState.value.second).map {
        ListView.Model.Default(id = it.dialingCode ?: "",
                               primaryText = "${it.name} (+${it.dialingCode})").copy(model = it)
    }
    val popularCountryItems = (popularCountries ?: countriesState.value.first).map {
        ListView.Model.Default(id = it.dialingCode ?: "",
                               primaryText = "${it.name} (+${it.dialingCode})").copy(model = it)
    }
    // Marks the entries whose dialing code digits match the entered code
    val enteredDigits = phoneNumberCode.value.filter { it.isDigit() }
    // The union drops items that are equal, so each item is updated once. With an empty dialing
    // code no selection is touched, so the previous marks stay.
    for (item in popularCountryItems.union(countryItems)) {
        if (phoneNumberCode.value.isNotEmpty()) {
            // The label's digits are compared with the entered digits. For example, "+353" gives
            // "353", which equals the digits of "Ireland (+353)". Every entry that shares a code,
            // such as several "+1" countries, ends up selected.
            item.isSelected.value = item.primaryText?.filter { it.isDigit() } == enteredDigits
        }
    }
    // The header's back icon pops the back stack, with no check of any pending request.
    Scaffold(modifier = Modifier.fillMaxSize().testTag("update_phone_number_view"),
             topBar = {
                 HeaderView(modifier = Modifier.statusBarsPadding().testTag("update_phone_number_header_view"),
                            startIcon = HeaderView.Action(iconModel = IconView.Model(
                                icon = ThemeRegistry.icon.main.navigation.arrow_back,
                                modifier = Modifier.testTag("update_phone_number_header_back_button")),
                                onClick = { controller.popBackStack() }))
             }) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                   verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // If secondsLeft is set, the banner text comes from setRequestOtpErrorMessage with
                // the page's maximum-requests, hours and minutes strings. Otherwise it shows the
                // raw errorMessage, and a null result becomes "".
                if (requestOtpState.value?.errorMessage?.isNotEmpty() == true) {
                    val errorMessage = if (requestOtpState.value?.secondsLeft != null) {
                        setRequestOtpErrorMessage(requestOtpState.value, page.reachedMaximumOtpRequests,
                                                  page.hours, page.minutes)
                    }
                    else if (!requestOtpState.value?.errorMessage.isNullOrEmpty()) requestOtpState.value?.errorMessage
                    else null
                    16.VerticalSpacer()
                    NotificationView(modifier = Modifier.fillMaxWidth(),
                                     style = NotificationView.Style.ERROR, text = errorMessage ?: "",
                                     icon = filledIconByName("error_outline"))
                    16.VerticalSpacer()
                }
                TextView(page.title, color = textPrimaryColor(ThemeRegistry), overflow = TextOverflow.Ellipsis,
                         maxLines = 1, style = titleTextStyle(ThemeRegistry))
                Spacer(Modifier.height(16.dp))
                // The error text is rebuilt on each composition. An empty number with the number
                // flag set is checked first, then an empty code with the code flag set. For
                // example, pressing Continue with both fields empty sets both flags, so the number
                // branch wins and page.fieldRequired is shown.
                val onError = emailIsValid.value == true
                val isPasswordError = passwordIsValid.value == true
                MobileFieldView(modifier = Modifier.fillMaxWidth().testTag("update_phone_number_mobile_field"),
                                model = SearchableListPageView.Model(categoryTitle = page.popularCountries,
                                                                     categoryList = popularCountryItems,
                                                                     itemsList = countryItems,
                                                                     isSearchFieldEnable = true,
                                                                     isMultipleSelect = false,
                                                                     onItemClick = { _, _ -> emailIsValid.value = true }),
                                countryCodeState = phoneNumberCode,
                                dialingCodeLabel = page.dialingCode,
                                isError = isPasswordError || onError,
                                errorTextState = mutableStateOf(if (phoneNumber.value.text.isEmpty() &&
                                        isPasswordError) page.fieldRequired else if (phoneNumberCode.value.isEmpty() &&
                                        onError) page.fieldRequired else ""),
                                maxLength = 15,
                                mobileNumberTextState = phoneNumber,
                                onMobileValueChange = { value ->
                                    passwordIsValid.value = true
                                    phoneNumber.value = value
                                },
                                isMobileValid = { it.isNotEmpty() },
                                overflow = TextOverflow.Ellipsis)
                32.VerticalSpacer()
                // The click hands all shared states to the handler, which sets both flags even
                // when the request is not sent.
                ButtonView(text = page.buttonContinue,
                           modifier = Modifier.fillMaxWidth().testTag("update_phone_number_submit_button"),
                           style = ButtonView.Style.PRIMARY,
                           backgroundColor = primaryButtonColor(ThemeRegistry),
                           border = BorderStroke(width = 1.dp, color(ThemeRegistry.sys.colour.on_primary)),
                           onClick = {
                               handleUpdatePhoneNumberViewPrimaryButtonClick(phoneNumberCode, phoneNumber, model,
                                                                             emailIsValid, passwordIsValid,
                                                                             languageTag)
                           })
                Spacer(Modifier.height(16.dp))
            }
            // This overlay is declared after the Column inside the same Box and sized with
            // matchParentSize. While requestingOtp is true, it covers the form and the spinner is
            // drawn on top.
            val isLoading = requestOtpState.value?.requestingOtp == true
            if (isLoading) Box(modifier = Modifier.matchParentSize()
                .background(color(ThemeRegistry.sys.colour.inline_overlay_white)),
                               contentAlignment = Alignment.Center) {
                SpinnerLoaderView(style = SpinnerLoaderView.Style.Spinner, size = SpinnerLoaderView.Size.LARGE)
            }
            // Keyed on isNetworkError, so a fresh state, seeded from the current flag, replaces
            // the old one each time that flag changes. The dialog receives this MutableState
            // itself.
            val showNoInternetConnectionDialog: MutableState<Boolean> =
                remember(requestOtpState.value?.isNetworkError) {
                    mutableStateOf(requestOtpState.value?.isNetworkError ?: false)
                }
            NoInternetConnectionDialog(showNoInternetConnectionDialog)
        }
    }
}

// endregion

/**
 * Marks both fields touched, so their "required" messages show, and requests the OTP for the new
 * number only when a dialing code and a number are given.
 */
private fun handleUpdatePhoneNumberViewPrimaryButtonClick(
    phoneNumberCode: MutableState<String>, phoneNumber: MutableState<TextFieldValue>, model: SsoViewModel,
    codeTouched: MutableState<Boolean?>, numberTouched: MutableState<Boolean?>, languageTag: String
) {
    codeTouched.value = true
    numberTouched.value = true
    // Both the code and the number must be non-empty. For example, code "44" with an empty number
    // sends no request, but the flags now show the required message under the field.
    if (phoneNumberCode.value.isNotEmpty() && phoneNumber.value.text.isNotEmpty()) {
        // The languageTag from the page parameter (default "en-GB") is passed through to the
        // request.
        model.requestOtpForPhoneNumberUpdate(phoneNumberCode.value, phoneNumber.value.text, languageTag)
    }
}
