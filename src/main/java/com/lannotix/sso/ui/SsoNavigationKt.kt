/*
 * Wires the single-sign-on screens into a Compose navigation graph and supplies the helpers that
 * build the routes used to reach them. ssoPages registers each destination. For each one it reads
 * query arguments from the back stack entry, decodes them and passes them, with the shared view
 * model and configuration values, to the page composable. The with… builders on SsoPages produce
 * route strings whose query names must match the templates registered in ssoPages. Structured
 * payloads (OTP request, shipping address, favourite member) travel as JSON encoded to Base64 and
 * are decoded and parsed back on arrival. Enum arguments are written as text and read back with
 * valueOf, so both sides must agree on the exact spelling.
 */
package com.lannotix.sso.ui

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.phoenix.ui.navigation.animatedComposable
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.models.CountryState
import com.lannotix.sso.models.FavouriteMember
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.ShippingAddress
import com.lannotix.sso.models.fromJson
import com.lannotix.sso.models.toJson
import com.lannotix.sso.ui.pages.AddressBookPage
import com.lannotix.sso.ui.pages.AddressDetailPage
import com.lannotix.sso.ui.pages.ChangeEmailOtpPage
import com.lannotix.sso.ui.pages.ChangePhoneOtpPage
import com.lannotix.sso.ui.pages.DeleteAccountTermsPage
import com.lannotix.sso.ui.pages.DeleteAccountWithCreditPage
import com.lannotix.sso.ui.pages.DeleteAccountWithoutCreditPage
import com.lannotix.sso.ui.pages.DeletedAccountPage
import com.lannotix.sso.ui.pages.EmailActivationPage
import com.lannotix.sso.ui.pages.ValleLiaDetailPage
import com.lannotix.sso.ui.pages.ValleLiaPage
import com.lannotix.sso.ui.pages.ForgotPasswordPage
import com.lannotix.sso.ui.pages.LoginPage
import com.lannotix.sso.ui.pages.MenuPage
import com.lannotix.sso.ui.pages.PasskeyLoginPage
import com.lannotix.sso.ui.pages.PasskeyRegistrationPage
import com.lannotix.sso.ui.pages.PersonalInfoPage
import com.lannotix.sso.ui.pages.RequestOtpPage
import com.lannotix.sso.ui.pages.ResetPasswordPage
import com.lannotix.sso.ui.pages.SignupFormPage
import com.lannotix.sso.ui.pages.SignupPage
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.ui.pages.TravelInfoPage
import com.lannotix.sso.ui.pages.UnlockAccountPage
import com.lannotix.sso.ui.pages.UpdateEmailPage
import com.lannotix.sso.ui.pages.UpdatePhoneNumberPage
import com.lannotix.sso.ui.pages.VerifyOtpPage
import com.lannotix.sso.ui.pages.VerifyOtpScreen
import com.lannotix.sso.ui.pages.WebViewPage
import io.ktor.util.decodeBase64String
import io.ktor.util.encodeBase64
import okio.ByteString.Companion.decodeBase64

/**
 * A static composition local with no usable default: reading it where no provider exists throws
 * IllegalStateException, so a screen tree must provide an SsoNavigation before any page reads it.
 */
val LocalSsoNavigation: ProvidableCompositionLocal<SsoNavigation> = staticCompositionLocalOf<SsoNavigation> {
    throw IllegalStateException("No SsoNavigation found")
}

/**
 * With the default argument the result is the template route?email={email} that the ResetPassword
 * destination registers below; with a real value e it gives route?email=e, ready for navigate().
 */
fun SsoPages.ResetPassword.withEmail(email: String? = "{email}"): String = "$route?email=$email"

/**
 * Builds a concrete route with the three values in the order the ChangeEmailOtpPage template lists
 * them; the values are interpolated as given, with no encoding step.
 */
fun SsoPages.ChangeEmailOtpPage.withUpdatedInfo(
    email: String,
    dialingCode: String,
    phoneNumber: String
): String = "$route?email=$email&dialingCode=$dialingCode&phoneNumber=$phoneNumber"

/**
 * Same scheme as ResetPassword.withEmail: the default yields the registered template, and a real
 * value yields a route to navigate to.
 */
fun SsoPages.UnlockAccount.withEmail(email: String? = "{email}"): String = "$route?email=$email"

/**
 * Each part is added only when its value is non-null, and only the email part lacks a leading '&'.
 * With email E, dialingCode 60 and phoneNumber 123 this gives
 * route?email=E&dialingCode=60&phoneNumber=123, while a null email gives
 * route?&dialingCode=60&phoneNumber=123.
 */
fun SsoPages.ChangePhoneOtpPage.withUpdatedInfo(
    email: String? = null,
    dialingCode: String? = null,
    phoneNumber: String? = null,
    navigatingFrom: VerifyOtpScreen? = null
): String {
    val emailPart = email?.let { "email=$it" }.orEmpty()
    val dialingCodePart = dialingCode?.let { "&dialingCode=$it" }.orEmpty()
    val phoneNumberPart = phoneNumber?.let { "&phoneNumber=$it" }.orEmpty()
    // navigatingFrom is written in its string form and parsed at the destination with
    // VerifyOtpScreen.valueOf, so that string form has to equal a constant's name.
    val navigatingFromPart = navigatingFrom?.let { "&navigatingFrom=$it" }.orEmpty()
    return "$route?$emailPart$dialingCodePart$phoneNumberPart$navigatingFromPart"
}

/**
 * Registers every SSO destination on the graph. One ssoViewModel instance is shared by every page
 * that takes it; when the caller passes none, each call to ssoPages creates a new SsoViewModel.
 * The other parameters are configuration handed unchanged into pages, for example countdownTimer
 * to email activation, the URLs to the web view pages and stateList to address detail.
 */
fun NavGraphBuilder.ssoPages(
    navController: NavHostController,
    snackbarState: SnackbarHostState,
    ssoViewModel: SsoViewModel = SsoViewModel(),
    countries: List<CountryInfo>? = null,
    countryCategories: List<CountryInfo>? = null,
    signupOnBoardingList: List<Pair<ImageView.Model, String>>? = null,
    countdownTimer: Int = 59,
    currentLanguage: String = "en-GB",
    countryCode: String = "MY",
    social: Boolean = true,
    isRegisterEnabled: Boolean = true,
    privacyPolicyUrl: String = "https://www.carrier.example/my/en/about-us/privacy-policy.page",
    termsOfUseUrl: String = "https://www.carrier.example/my/en/about-us/terms-of-use.page",
    getHelpUrl: String = "https://support.carrier.example/s/?lanauge=en-gb",
    getAskBoUrl: String = "https://support.carrier.example/s/article/Why-I-cannot-change-my-name-in-my-account?language=en_GB",
    isBiometricEnabled: Boolean = false,
    loginMethod: LoginMethod? = null,
    stateList: MutableState<List<CountryState>>? = null,
    isForgotPwdEnabled: Boolean = true,
    showRememberMe: Boolean = true
) {
    // Login declares defaults for username, password and forceLogout, which lets the plain route
    // open this page with an empty username and forceLogout false.
    animatedComposable(
        "${SsoPages.Login.route}?username={username}&password={password}&forceLogout={forceLogout}",
        arguments = listOf(
            navArgument("username") { type = NavType.StringType; defaultValue = "" },
            navArgument("password") { type = NavType.StringType; defaultValue = "" },
            navArgument("forceLogout") { type = NavType.BoolType; defaultValue = false },
        )
    ) {
        // Missing values fall back to the declared defaults. For the password below, okio's
        // decodeBase64 returns null on text that is not valid Base64, and orEmpty turns that null
        // into an empty string.
        val username = it.arguments?.getString("username").orEmpty()
        // The password travels Base64-encoded in the route
        val password =
            it.arguments?.getString("password")?.decodeBase64()?.utf8()
                .orEmpty()
        // Bundle.getBoolean already returns false for a missing key, so the elvis only covers a
        // null arguments bundle.
        val forceLogout = it.arguments?.getBoolean("forceLogout") ?: false

        LoginPage(
            navController,
            snackbarState,
            ssoViewModel,
            currentLanguage,
            showSignup = isRegisterEnabled,
            email = username,
            showPasskey = isBiometricEnabled,
            countryCode = countryCode,
            forceLogout = forceLogout

            )
    }
    animatedComposable(SsoPages.Signup) {
        SignupPage(
            navController,
            snackbarState,
            ssoViewModel,
            currentLanguage,
            social,
            isRegisterEnabled,
            customOnboardingSlides = signupOnBoardingList,
        )
    }
    // Both country lists are forwarded as given, so either may reach the form as null.
    animatedComposable(SsoPages.SignupForm) {
        SignupFormPage(
            navController,
            snackbarState,
            ssoViewModel,
            countries,
            countryCategories
        )
    }
    animatedComposable(SsoPages.ForgotPassword) {
        ForgotPasswordPage(navController, snackbarState, ssoViewModel)
    }
    animatedComposable(SsoPages.PasskeyLogin) {
        PasskeyLoginPage(navController)
    }
    animatedComposable(SsoPages.PasskeyRegistration) {
        PasskeyRegistrationPage(navController,model=ssoViewModel)
  }
    // Unlike Login, the password here is read as plain text with no Base64 step. This matches
    // withUserNameAndPassword, which writes username, password and updateUser into the query as
    // given.
    animatedComposable(
        "${SsoPages.EmailActivation.route}?username={username}&password={password}&updateUser={updateUser}",
        listOf(
            navArgument("username") { },
            navArgument("password") { },
            navArgument("updateUser"){ type = NavType.BoolType }
        )
    ) {
        val username = it.arguments?.getString("username").orEmpty()
        val password =
            it.arguments?.getString("password").orEmpty()
        val updateUser = it.arguments?.getBoolean("updateUser") ?: false
        // The updateUser flag from the route is what drives fromRegister.
        EmailActivationPage(
            navController,
            snackbarState,
            ssoViewModel,
            fromRegister = updateUser,
            username = username,
            password = password,
            countdownSeconds = countdownTimer
        )
    }
    // Registered with the template from withEmail(), so the {email} placeholder becomes the
    // argument that a route from withEmail(e) fills in.
    animatedComposable(
        SsoPages.ResetPassword.withEmail(),
        listOf(navArgument("email") {})
    ) { navBackStackEntry ->
        val email =
            navBackStackEntry.arguments?.getString("email").orEmpty()
        ResetPasswordPage(navController, snackbarState, ssoViewModel, email)
    }
    // The four web view destinations differ only in the URL passed to ssoPages and the title taken
    // from LocalSsoStrings.
    animatedComposable(SsoPages.TermsOfUse) { _ ->
        WebViewPage(
            termsOfUseUrl,
            LocalSsoStrings.current.loginPage.termsOfUse,
            navController,
            snackbarState
        )
    }
    animatedComposable(SsoPages.PrivacyPolicy) { _ ->
        WebViewPage(
            privacyPolicyUrl,
            LocalSsoStrings.current.loginPage.privacyPolicy,
            navController,
            snackbarState
        )
    }
    animatedComposable(SsoPages.Help.route) { _ ->
        WebViewPage(
            getHelpUrl,
            LocalSsoStrings.current.loginPage.getHelp,
            navController,
            snackbarState
        )
    }

    animatedComposable(SsoPages.AskBo.route) { _ ->
        WebViewPage(
            getAskBoUrl,
            LocalSsoStrings.current.personalInfoPage.askBo,
            navController,
            snackbarState
        )
    }

    // Every argument here is an untyped string. The OTP request body arrives as Base64-encoded
    // JSON from withOtpRequest, and the body is null when that argument is absent.
    animatedComposable(
        "${SsoPages.RequestOTP.route}?otpRequest={otpRequest}&firstName={firstName}&lastName={lastName}&socialPlatform={socialPlatform}&navigatingFrom={navigatingFrom}",
        listOf(
            navArgument("otpRequest") { },
            navArgument("firstName") { },
            navArgument("lastName") { },
            navArgument("socialPlatform") { },
            navArgument("navigatingFrom") { },
        )
    ) {
        val otpRequest =
            it.arguments?.getString("otpRequest").let {
                it?.decodeBase64String()
            }
                ?.let { it1 -> OTPGenerateRequestBody.fromJson(it1) }

        val firstName = it.arguments?.getString("firstName").orEmpty()
        val lastName = it.arguments?.getString("lastName").orEmpty()
        // A missing socialPlatform becomes EMAIL and a missing navigatingFrom becomes SignUp. Only
        // the platform is uppercased, so a lowercase platform name still matches while
        // navigatingFrom must already be spelled exactly.
        val socialPlatform =
            it.arguments?.getString("socialPlatform")?.uppercase() ?: "EMAIL"
        val navigatingFrom =
            it.arguments?.getString("navigatingFrom") ?: "SignUp"
        // valueOf throws IllegalArgumentException when the text names no constant, so callers must
        // supply exact names, as withOtpRequest does with socialPlatform.name.
        val platform: SocialPlatform = SocialPlatform.valueOf(socialPlatform)
        val verifyScreen: VerifyOtpScreen = VerifyOtpScreen.valueOf(navigatingFrom)
        RequestOtpPage(
            navController,
            snackbarState,
            ssoViewModel,
            givenName = firstName,
            surname = lastName,
            body = otpRequest,
            countries = countries,
            popularCountries = countryCategories,
            platform = platform,
            screen = verifyScreen
        )
    }

    // All three arguments are nullable, so this page also opens with none of them; in that case
    // the body is null, the screen is SignUp and the platform is null.
    animatedComposable(
        "${SsoPages.VerifyOtp.route}?otpRequest={otpRequest}&navigatingFrom={navigatingFrom}&socialPlatform={socialPlatform}",
        listOf(
            navArgument("otpRequest") { nullable = true },
            navArgument("navigatingFrom") { nullable = true },
            navArgument("socialPlatform") { nullable = true }
        )
    ) {
        val otpRequest =
            it.arguments?.getString("otpRequest").let {
                it?.decodeBase64String()
            }
                ?.let { it1 -> OTPGenerateRequestBody.fromJson(it1) }
        val navigatingFrom =
            it.arguments?.getString("navigatingFrom") ?: "SignUp"
        val socialPlatform =
            it.arguments?.getString("socialPlatform")?.uppercase().orEmpty()

        val verifyScreen: VerifyOtpScreen = VerifyOtpScreen.valueOf(navigatingFrom)
        // orEmpty turns an absent platform into an empty string, and only a value for which
        // isSet() holds is passed to valueOf; otherwise the page gets a null platform.
        val platform =
            if (socialPlatform.isSet()) SocialPlatform.valueOf(socialPlatform) else null
        VerifyOtpPage(
            navController,
            snackbarState,
            ssoViewModel,
            body = otpRequest,
            culture = currentLanguage,
            navigatingFrom = verifyScreen,
            platform = platform
        )
    }
    animatedComposable(
        SsoPages.UnlockAccount.withEmail(),
        listOf(navArgument("email") {})
    ) { navBackStackEntry ->
        val email =
            navBackStackEntry.arguments?.getString("email").orEmpty()
        UnlockAccountPage(
            navController,
            model = ssoViewModel,
            email = email
        )
    }
    // Both values are handed to the page as nullable strings, with no parsing.
    animatedComposable(
        "${SsoPages.DeleteAccountWithoutCard}?bigPoints={bigPoints}&userActivatedSince={userActivatedSince}",
        listOf(
            navArgument("bigPoints") { type = NavType.StringType },
            navArgument("userActivatedSince") { type = NavType.StringType },
        )
    ) {
        val bigPoints = it.arguments?.getString("bigPoints")
        val userActivatedSince = it.arguments?.getString("userActivatedSince")
        DeleteAccountWithoutCreditPage(
            navController,
            bigPoints,
            userActivatedSince
        )
    }

    // DeleteAccountWithCredit is registered twice: this template carries creditBalance, and the
    // plain registration further down opens the same page without a balance.
    animatedComposable(
        "${SsoPages.DeleteAccountWithCredit}?creditBalance={creditBalance}",
        listOf(
            navArgument("creditBalance") { type = NavType.StringType }
        )
    ) {
        val creditBalance = it.arguments?.getString("creditBalance")
        DeleteAccountWithCreditPage(
            navController,
            creditBalance
        )
    }

    animatedComposable(
        SsoPages.DeleteAccountTerms,
    ) {
        DeleteAccountTermsPage(navController, method=loginMethod)
    }

    // This plain destination passes no balance, unlike the creditBalance template above.
    animatedComposable(
        SsoPages.DeleteAccountWithCredit,
    ) {
        DeleteAccountWithCreditPage(
            navController
        )
    }

    // DeletedAccountPage receives no navController, only the loginMethod given to ssoPages.
    animatedComposable(
       SsoPages.DeletedAccount,
    ) {
        DeletedAccountPage(method = loginMethod)
    }

    animatedComposable(SsoPages.MenuPage.route) {
        MenuPage(currentLanguage, social, isRegisterEnabled, snackbarState, ssoViewModel)
    }
    animatedComposable(SsoPages.PersonalInfo) {
        PersonalInfoPage(
            navController,
            errorMessage = currentLanguage,
        )
    }
    animatedComposable(SsoPages.TravelInfo) {
        TravelInfoPage(
            navController
        )
    }
    // Each value is read as nullable because ChangePhoneOtpPage.withUpdatedInfo may leave out any
    // part.
    animatedComposable(
        "${SsoPages.ChangePhoneOtpPage.route}?email={email}&dialingCode={dialingCode}&phoneNumber={phoneNumber}&navigatingFrom={navigatingFrom}",
        listOf(
            navArgument("email") { },
            navArgument("dialingCode") { },
            navArgument("phoneNumber") { },
            navArgument("navigatingFrom") { },
        )
    ) {
        val email = it.arguments?.getString("email")
        val dialingCode = it.arguments?.getString("dialingCode")
        val phoneNumber = it.arguments?.getString("phoneNumber")
        val navigatingFrom = it.arguments?.getString("navigatingFrom")
        // navigatingFrom is parsed only when it is present and isSet() holds; otherwise the page
        // gets a null screen.
        val verifyScreen =
            if (navigatingFrom != null && navigatingFrom.isSet()) VerifyOtpScreen.valueOf(navigatingFrom) else null
        ChangePhoneOtpPage(
            navController,
            emailAddress = email,
            dialCode = dialingCode,
            phoneNumber = phoneNumber,
            locale = currentLanguage,
            screen = verifyScreen
        )
    }
    animatedComposable(
        "${SsoPages.ChangeEmailOtpPage.route}?email={email}&dialingCode={dialingCode}&phoneNumber={phoneNumber}",
        listOf(
            navArgument("email") { },
            navArgument("dialingCode") { },
            navArgument("phoneNumber") { },
        )
    ) {
        val email = it.arguments?.getString("email")
        val dialingCode = it.arguments?.getString("dialingCode")
        val phoneNumber = it.arguments?.getString("phoneNumber")

        // The page is shown only when all three values are present
        if (email != null && phoneNumber != null && dialingCode != null) {
            ChangeEmailOtpPage(
                navController,
                email = email,
                dialingCode = dialingCode,
                phoneNumber = phoneNumber,
                language = currentLanguage
            )
        }
    }
    animatedComposable(SsoPages.UpdateEmailPage) {
        UpdateEmailPage(
            navController, locale = currentLanguage
        )
    }
    animatedComposable(
        "${SsoPages.UpdatePhonePage.route}?navigatingFrom={navigatingFrom}",
        listOf(navArgument("navigatingFrom") { })
    ) {
        val navigatingFrom = it.arguments?.getString("navigatingFrom")
        // Pairs with withNavigation: a route without a screen reaches this page with a null
        // screen, and any other value must be a VerifyOtpScreen constant name for valueOf.
        val verifyScreen =
            if (navigatingFrom != null && navigatingFrom.isSet()) VerifyOtpScreen.valueOf(navigatingFrom) else null
        UpdatePhoneNumberPage(
            navController, languageTag = currentLanguage, screen = verifyScreen
        )
    }
    animatedComposable(SsoPages.AddressBook) {
        AddressBookPage(
            navController
        )
    }
    animatedComposable(
        "${SsoPages.AddressDetail.route}?shippingAddress={shippingAddress}", listOf(
            navArgument("shippingAddress") { type = NavType.StringType },
        )
        ) {
        // The address arrives as Base64-encoded JSON from withShippingAddress, and a missing
        // argument leaves selectedAddress null.
        val shippingAddress = it.arguments?.getString("shippingAddress")
            ?.decodeBase64String()
            ?.let { it1 -> ShippingAddress.fromJson(it1) }
        // stateList is passed as the state holder itself rather than its current value.
        AddressDetailPage(
            navController,
            selectedAddress = shippingAddress,
            countryStates = stateList
        )
    }
    animatedComposable(SsoPages.ValleLia) {
        ValleLiaPage(navController)
    }
    animatedComposable(
        "${SsoPages.ValleLiaDetail.route}?valleLia={valleLia}",
        listOf(
            navArgument("valleLia") { type = NavType.StringType },
        )
    ) {
        // Same encoding as the address detail destination: withMemberDetail writes the member as
        // Base64-encoded JSON, and a missing argument gives a null member.
        val valleLia = it.arguments?.getString("valleLia")
            ?.decodeBase64String()
            ?.let { it1 -> FavouriteMember.fromJson(it1) }
        ValleLiaDetailPage(
            navController,
            member = valleLia
        )
    }
}

/**
 * Encodes the member as toJson, then UTF-8 bytes, then Base64, so the detail destination can
 * reverse it with decodeBase64String and fromJson. A null member gives just route? and the page
 * receives no member.
 */
fun SsoPages.ValleLiaDetail.withMemberDetail(valleLia: FavouriteMember?): String {
    val memberPart = valleLia?.let {
        "valleLia=" + it.toJson().encodeToByteArray().encodeBase64()
    }.orEmpty()
    return "$route?$memberPart"
}

/**
 * Gives route?&navigatingFrom=X for a screen X, or route? when there is none; the value is parsed
 * back with valueOf on arrival.
 */
fun SsoPages.UpdatePhonePage.withNavigation(navigatingFrom: VerifyOtpScreen?): String {
    val navigatingFromPart = navigatingFrom?.let { "&navigatingFrom=$it" }.orEmpty()
    return "$route?$navigatingFromPart"
}

/**
 * firstName, lastName and socialPlatform.name are always written. navigatingFrom and the
 * Base64-encoded JSON request are appended only when non-null, matching the optional arguments the
 * RequestOTP destination reads.
 */
fun SsoPages.RequestOTP.withOtpRequest(
    request: OTPGenerateRequestBody? = null,
    socialPlatform: SocialPlatform,
    firstName: String? = null,
    lastName: String? = null,
    navigatingFrom: VerifyOtpScreen? = null
): String {
    val navigatingFromPart = navigatingFrom?.let { "&navigatingFrom=$it" }.orEmpty()
    val otpRequestPart = request?.let {
        "&otpRequest=" + it.toJson().encodeToByteArray().encodeBase64()
    }.orEmpty()
    return "$route?firstName=$firstName&lastName=$lastName&socialPlatform=${socialPlatform.name}$navigatingFromPart$otpRequestPart"
}

/**
 * Same scheme as withMemberDetail, producing the shippingAddress argument that the AddressDetail
 * destination decodes.
 */
fun SsoPages.AddressDetail.withShippingAddress(shippingAddress: ShippingAddress?): String {
    val addressPart = shippingAddress?.let {
        "shippingAddress=" + it.toJson().encodeToByteArray().encodeBase64()
    }.orEmpty()
    return "$route?$addressPart"
}

/**
 * Defined on every SsoPages value, so route is whichever page the function is called on. The
 * username, password and updateUser names match the EmailActivation template.
 */
fun SsoPages.withUserNameAndPassword(
    username: String?,
    password: String?,
    updateUser: Boolean? = false
): String = "$route?username=$username&password=$password&updateUser=$updateUser"

/**
 * navigatingFrom is written by name and defaults to SignUp, the same fallback the destination
 * uses. socialPlatform is raw text that the destination uppercases before valueOf, and the request
 * travels as Base64-encoded JSON. For example, a screen S with no request or platform gives
 * route?navigatingFrom=S.
 */
fun SsoPages.VerifyOtp.withVerifyOtp(
    request: OTPGenerateRequestBody? = null,
    navigatingFrom: VerifyOtpScreen = VerifyOtpScreen.SignUp,
    socialPlatform: String? = null
): String {
    val socialPlatformPart = socialPlatform?.let { "&socialPlatform=$it" }.orEmpty()
    val otpRequestPart = request?.let {
        "&otpRequest=" + it.toJson().encodeToByteArray().encodeBase64()
    }.orEmpty()
    return "$route?navigatingFrom=${navigatingFrom.name}$socialPlatformPart$otpRequestPart"
}
