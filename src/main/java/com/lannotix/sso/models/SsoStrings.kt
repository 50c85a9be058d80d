/*
 * Gathers the text bundles for the login, signup, account, profile and address screens, sheets and
 * dialogs into one value, so a single object can carry all of them.
 */
package com.lannotix.sso.models

/**
 * Every constructor parameter is required and has no default, so building an instance means
 * supplying all thirty-six bundles. The properties are read-only, so changing the text for one
 * screen goes through the generated copy, for example copy(loginPage = newLoginStrings), which
 * keeps the other thirty-five. Because it is a data class, equality and hashCode compare every
 * bundle, so two instances are equal only when each bundle is equal.
 */
data class SsoStrings(
    val loginPage: LoginPageStrings,
    val signupPage: SignupPageStrings,
    val forgetPasswordPage: ForgetPasswordPageStrings,
    val emailActivationPage: EmailActivationPageStrings,
    val resetPasswordPage: ResetPasswordPageStrings,
    val requestOtpPage: RequestOtpPageStrings,
    val signupFormPage: SignupFormPageStrings,
    val languagePage: LanguagePageStrings,
    val verifyOtpPage: VerifyOtpPageStrings,
    val unlockAccountPage: UnlockAccountPageStrings,
    val deleteAccountPage: DeleteAccountPageStrings,
    val deleteAccountWithCreditPage: DeleteAccountWithCreditStrings,
    val deleteAccountWithoutCreditPage: DeleteAccountWithoutCreditStrings,
    val deleteAccountTermsPage: DeleteAccountTermsPageStrings,
    val deleteAccountEnterPasswordSheet: DeleteAccountEnterPasswordSheetStrings,
    val deleteSocialAccountSheet: DeleteSocialAccountSheetStrings,
    val noInternetConnectionDialog: NoInternetConnectionDialogStrings,
    val verifyAccountDialog: VerifyAccountDialogStrings,
    val deactivatedUserDialog: DeactivatedUserDialogStrings,
    val verifyAccountSignOutDialog: VerifyAccountSignOutDialogStrings,
    val cancelDeleteAccountDialog: CancelDeleteAccountDialogStrings,
    val forceLogoutDialog: ForceLogoutDialogStrings,
    val personalInfoPage: PersonalInfoStrings,
    val travelInfoStrings: TravelInfoStrings,
    val changeEmailOtpPage: ChangeEmailOtpPage,
    val changePhoneOtpPage: ChangePhoneOtpPage,
    val updateEmailPage: UpdateEmailPage,
    val updatePhoneNumberPage: UpdatePhoneNumberPage,
    val addressBookStrings: AddressBookStrings,
    val addressDetailStrings: AddressDetailStrings,
    val favMembersStrings: FavMembersStrings,
    val valleLiaDetailStrings: ValleLiaDetailStrings,
    val bigMemberSearchPage: BigMemberSearchPage,
    val verifyAccountChangeEmailDialogStrings: VerifyAccountChangeEmailDialogStrings,
    val verifyAccountChangePhoneDialogStrings: VerifyAccountChangePhoneDialogStrings,
    val combineAccountDialog: CombineAccountsDialogStrings,
)
