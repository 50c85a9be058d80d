/*
 * Turns the personal-info form into either a trip to the OTP page or a profile update, and does
 * nothing unless the verification state reports success. When phone verification is required, it
 * builds an OTP request from the form, using the stored user's values for empty fields. It then
 * navigates to the OTP page and resets the verification flag. Otherwise it builds an update body
 * from the form and the stored user and hands it to the view model.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController

import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.models.User
import com.lannotix.sso.models.UserUpdateRequestBody
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.withOtpRequest

import io.quateza.kmp.core.extensions.isTrue

import java.util.Locale

/**
 * Every state is only read here; nothing is written back to the form fields.
 */
internal fun submitPersonalInfo(
    emailState: MutableState<TextFieldValue>,
    dialingCodeState: MutableState<TextFieldValue>,
    phoneNumberState: MutableState<TextFieldValue>,
    navController: NavHostController,
    model: SsoViewModel,
    firstNameState: MutableState<TextFieldValue>,
    lastNameState: MutableState<TextFieldValue>,
    genderState: MutableState<String>,
    dateOfBirthState: MutableState<TextFieldValue>,
    guardianRequiredState: MutableState<Boolean>,
    guardianFirstNameState: MutableState<TextFieldValue>,
    guardianLastNameState: MutableState<TextFieldValue>,
    guardianIdState: MutableState<TextFieldValue>,
    guardianIdTypeState: MutableState<TextFieldValue>,
    guardianGenderState: MutableState<String>,
    guardianConfirmState: MutableState<Boolean>,
    verificationState: State<VerificationState?>,
    userState: State<User?>,
) {
    if (verificationState.value?.success.isTrue()) {
        if (verificationState.value?.isVerificationRequiredState == true) {
            // Phone must be verified first: request an OTP before saving.
            if (userState.value?.email != null || emailState.value.text.isNotEmpty()) {
                // Only one leading "+" is removed before a single one is added, so form "+44" and
                // form "44" both give "+44". An empty form field falls back to the stored code,
                // and if both are empty the result is "+".
                val dialingCode =
                    "+" + dialingCodeState.value.text.ifEmpty { userState.value?.dialingCode ?: "" }.removePrefix("+")
                // Email, dialing code and phone number each prefer the form text and fall back to
                // the stored user. The request uses the email platform and the phone-verification
                // purpose, and it carries the stored first and last names.
                navController.navigate(
                    SsoPages.RequestOTP.withOtpRequest(
                        request =
                            OTPGenerateRequestBody(
                                email = emailState.value.text.ifEmpty { userState.value?.email ?: "" },
                                dialingCode = dialingCode,
                                phoneNumber =
                                    phoneNumberState.value.text.ifEmpty {
                                        // A null stored number becomes an empty string rather than
                                        // null.
                                        userState.value?.phoneNumber
                                            ?: ""
                                    },
                                cultureCode = userState.value?.cultureCode,
                                purpose = Purpose.PHONE_VERIFICATION.purpose,
                            ),
                        socialPlatform = SocialPlatform.EMAIL,
                        firstName = userState.value?.firstName,
                        lastName = userState.value?.lastName,
                    ),
                ) {
                    // launchSingleTop stops a repeated submit from stacking a second OTP page
                    // while one is already on top of the back stack.
                    launchSingleTop = true
                }
                // The reset runs only after navigation; with no email in either the form or the
                // stored user, nothing is requested or reset.
                model.resetPhoneVerificationState()
            }
            // No update is sent while verification is required, even when no OTP request was made.
            return
        }
        // Only changed fields are sent; unchanged ones stay null.
        val done =
            UserUpdateRequestBody(
                firstName =
                    firstNameState.value.text.takeIf { it != userState.value?.firstName },
                lastName =
                    lastNameState.value.text.takeIf { it != userState.value?.lastName },
                gender = genderState.value.lowercase(Locale.ROOT),
                mobilePhone =
                    if (userState.value?.mobilePhone !=
                        "${dialingCodeState.value.text.replace("+", "")}${phoneNumberState.value.text}"
                    ) {
                        // The stored mobilePhone is compared with the form's code, with its "+"
                        // signs removed, joined to the form number. For example, form "+44" and
                        // "7700" are compared as "447700". When they differ, each empty part falls
                        // back to its stored value, so form "+44" with an empty number and a
                        // stored number "7700" sends "447700".
                        val dialingCode =
                            dialingCodeState.value.text.replace("+", "").takeIf { it.isNotEmpty() }
                                ?: userState.value?.dialingCode?.replace("+", "")
                        val number =
                            phoneNumberState.value.text.takeIf { it.isNotEmpty() }
                                ?: userState.value?.phoneNumber
                        "$dialingCode$number"
                    } else null,
                dateOfBirth =
                    dateOfBirthState.value.text.replace("/", "").takeIf {
                        // Slashes are removed before the comparison, so "dd/mm/yyyy" is compared
                        // and sent as "ddmmyyyy". The field is null only when that matches the
                        // stored value.
                        it != userState.value?.dateOfBirth
                    },
                parentGuardianFullName =
                    if (guardianRequiredState.value)
                        "${guardianFirstNameState.value.text} ${guardianLastNameState.value.text}"
                    else null,
                parentGuardianDocNumber =
                    if (guardianRequiredState.value) guardianIdState.value.text else null,
                parentGuardian =
                    if (guardianConfirmState.value && guardianRequiredState.value) {
                        // The guardian role is sent only when the guardian is both required and
                        // confirmed.
                        guardianGenderState.value.lowercase(Locale.ROOT)
                    } else null,
                cultureCode = userState.value?.cultureCode ?: "en-gb",
            )
        // Gender and cultureCode are always sent, with "en-gb" when no culture is stored. When a
        // guardian is required, the name and document number are also sent whether or not they
        // changed.
        model.updateUserInfo(done)
    }
}
