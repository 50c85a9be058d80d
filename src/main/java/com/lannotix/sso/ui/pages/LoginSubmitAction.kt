/*
 * Builds the Continue handler for the login screen. It takes the mobile path only when modeState
 * is on and the mobile tab is shown, and the email path otherwise. Each path resolves a null
 * validity flag from the current field text and records analytics. It then either shows the
 * consent error or starts login through the view model or the navigation callback.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.isValidPhoneNumber
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoViewModel

/** Primary login (Continue) button click — validates and routes to email or mobile login. */
private fun LoginSubmitAction(
    isMobileTab: Boolean,
    modeState: State<Boolean>,
    requiresConsent: Boolean,
    emailField: MutableState<TextFieldValue>,
    emailValid: MutableState<Boolean?>,
    passwordField: MutableState<TextFieldValue>,
    passwordValid: MutableState<Boolean?>,
    phoneField: MutableState<TextFieldValue>,
    phoneValid: MutableState<Boolean?>,
    countryCodeField: MutableState<TextFieldValue>,
    consentChecked: MutableState<Boolean>,
    consentErrorVisible: MutableState<Boolean>,
    navigation: SsoNavigation,
    viewModel: SsoViewModel,
): () -> Unit = {
    if (modeState.value && isMobileTab) {
        val mobileAnalytics = SsoAnalytics

        // ── VALIDATE ──
        // Null = "not yet validated"; resolve it now from whether the number field is empty.
        phoneValid.value = phoneValid.value ?: phoneField.value.text.isEmpty()

        // The login call runs only when phoneValid is false. With phoneValid null and the field
        // holding 5551234, the flag resolves to false and the number is submitted; an empty field
        // resolves to true and takes the else branch.
        if (phoneValid.value == false) {
            if (requiresConsent && !consentChecked.value) {
                consentErrorVisible.value = true
            } else {
                // The leading plus sign is stripped, so a code field of +44 is sent as 44.
                viewModel.loginByMobile(
                    countryCodeField.value.text.removePrefix("+"), phoneField.value.text
                )

                mobileAnalytics.trackMobileLoginClick()
            }
        } else {
            // Phone validation failed — track specific error type
            if (phoneField.value.text.isEmpty()) {
                mobileAnalytics.trackMobileLoginClickNoNumber()
            } else {
                // The invalid-number event fires only when the code or the number fails to parse
                // as an integer, or when isValidPhoneNumber rejects them.
                val countryCode = countryCodeField.value.text.removePrefix("+").toIntOrNull()
                val number = phoneField.value.text.toLongOrNull()
                val isValid = countryCode != null && number != null && isValidPhoneNumber(countryCode, number)
                if (!isValid) {
                    mobileAnalytics.trackMobileLoginClickInvalidNumber()
                }
            }
        }
    } else {
        // Track analytics for email login
        SsoAnalytics.run {
            trackLoginContinueClick()
            trackEmailLoginClick()
        }

        // ── VALIDATE ──
        // Null = "not yet validated"; resolve it now from the current field content.
        emailValid.value =
            (emailValid.value ?: emailField.value.text.isNotEmpty()) && isValidEmail(emailField.value.text)
        // A stored password flag is kept as is; only null is resolved, to true when the field has
        // text. The email flag also requires isValidEmail on the current text, and a stored false
        // stays false.
        passwordValid.value = passwordValid.value ?: passwordField.value.text.isNotEmpty()

        // Track empty field scenarios
        if (passwordField.value.text.isEmpty()) {
            SsoAnalytics.trackLoginPasswordEmptyField()
        }
        if (emailField.value.text.isEmpty()) {
            SsoAnalytics.trackLoginEmailEmptyField()
        }

        if (emailValid.value == true && passwordValid.value == true) {
            if (requiresConsent && !consentChecked.value) {
                consentErrorVisible.value = true
            } else {
                // Login goes through navigation.onLoginClicked when it is set, and straight to
                // viewModel.login otherwise. Both receive an empty login type.
                val callback =
                    navigation.onLoginClicked ?: { email: String, password: String, type: String ->
                        viewModel.login(email, password, type)
                    }
                callback(emailField.value.text, passwordField.value.text, "")
            }
        }
    }
}
