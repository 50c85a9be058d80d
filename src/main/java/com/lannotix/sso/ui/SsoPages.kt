/*
 * Defines a closed set of navigation destinations for sign-in, sign-up, recovery, OTP, profile,
 * address, passkey, account deletion and help screens. Because the class is sealed, a when over
 * SsoPages can be exhaustive. Each destination is a data object, so it has a single instance and
 * prints as its bare name.
 */
package com.lannotix.sso.ui

import com.lannotix.phoenix.ui.navigation.Route

sealed class SsoPages : Route() {
    /**
     * No destination overrides this, so every page reports the same parent name.
     */
    override val parentName: String
        get() = "SsoPages"

    /**
     * These objects hold no properties, so a screen that needs input must get it from somewhere
     * other than its route.
     */
    data object Login : SsoPages()
    data object Signup : SsoPages()
    data object SignupForm : SsoPages()
    data object ResetPassword : SsoPages()
    data object ForgotPassword : SsoPages()
    data object RequestOTP : SsoPages()
    data object VerifyOtp : SsoPages()
    data object UnlockAccount : SsoPages()
    data object TermsOfUse : SsoPages()
    data object PrivacyPolicy : SsoPages()
    data object EmailActivation : SsoPages()

    data object MenuPage : SsoPages()
    data object PersonalInfo : SsoPages()
    data object TravelInfo : SsoPages()
    data object UpdatePhonePage : SsoPages()
    data object UpdateEmailPage : SsoPages()
    data object ChangePhoneOtpPage : SsoPages()
    data object ChangeEmailOtpPage : SsoPages()

    data object AddressBook : SsoPages()
    data object AddressDetail : SsoPages()

    data object ValleLia : SsoPages()
    data object ValleLiaDetail : SsoPages()

    // ── Passkey ──────────────────────────────────────────────────────────────
    data object PasskeyLogin : SsoPages()
    data object PasskeyRegistration : SsoPages()

    // ── Account deletion ─────────────────────────────────────────────────────
    data object DeleteAccountTerms : SsoPages()
    data object DeleteAccountWithCredit : SsoPages()
    data object DeleteAccountWithoutCard : SsoPages()
    data object DeletedAccount : SsoPages()

    data object AskBo : SsoPages()
    data object Help : SsoPages()
}
