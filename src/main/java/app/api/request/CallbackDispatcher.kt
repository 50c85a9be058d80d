/*
 * Dispatches one of many unrelated callbacks on an integer kind: SQL parameter binding, email
 * focus validation, nested-scroll flings, image painter state handling, check-in flight list
 * merging, chat and community search, forgot-password errors, Google and other login results, a
 * React Native error map, SSO navigation setup, dialing-code selection, deeplink launch, SSO error
 * tracking and OTP state. The three captured values thirdArg, firstArg and secondArg are cast to
 * whatever the chosen kind needs, so a dispatcher built with the wrong types fails with a
 * ClassCastException only when invoked. The class holds no mutable fields; kind 3 carries its
 * state between frames through the FloatRef objects it was given. Kinds 2, 4 and 5 return a
 * computed value, and every other kind returns Unit.
 */
package app.api.request

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController

import app.cash.sqldelight.db.SqlPreparedStatement

import coil3.compose.AsyncImagePainter
import coil3.request.NullRequestDataException

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.ui.ChatNavigation
import com.lannotix.chat.ui.CommunityListingViewModel
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.NestedScrollViewState
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.getStringForLocale
import com.lannotix.core.utils.tryRun
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentForgetPasswordBinding
import com.lannotix.payment.models.LinkBriraZoResponse
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.postbooking.checkin.CheckInViewModel
import com.lannotix.postbooking.checkin.model.CheckInFlightStatus
import com.lannotix.sso.SSOFragment
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.account.valleLia.ValleLiaScreenInfo
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.forgotpassword.ForgotPasswordErrorStateHelper
import com.lannotix.sso.login.LoginResultViewState
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.TermsConditionsUtil
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.remote.forgotpassword.model.ForgotPasswordRequest
import com.lannotix.sso.remote.login.model.LoginResponse
import com.lannotix.sso.ui.ssoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.userInfo.model.MemberInfoModel
import com.lannotix.sso.util.SSOHelper
import com.lannotix.ui.sso.ForgetPasswordFragment
import com.lannotix.ui.sso.LoginFragment
import com.lannotix.ui.sso.LoginFragmentDirections
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.wallet.PaymentViewModel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

import io.quateza.kmp.core.models.ClientException

import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.update

import app.dispatch8.ApiErrorTracker
import app.util.concatPair

/**
 * A single-argument function whose three captured values mean something different for each kind;
 * the same instance can be invoked many times and reads only these vals plus its argument.
 */
class CallbackDispatcher(
    val thirdArg: Any?,
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) :
    (Any?) -> Any? {

    /**
     * Builds the kind 15 handler: the login method string becomes thirdArg, the fragment firstArg
     * and the activity secondArg.
     */
    constructor(fragment: LoginFragment, activity: FragmentActivity, method: String) :
        this(method, 15, fragment, activity)

    /**
     * Builds the kind 14 handler, keeping the email in thirdArg and the Google account in
     * secondArg for the not-registered branch.
     */
    constructor(fragment: LoginFragment, email: String?, account: GoogleSignInAccount) :
        this(email, 14, fragment, account)

    /**
     * Takes two String values and passes them, the kind and secondArg on to the primary
     * constructor. Its parameter types differ from the primary ones, so calls resolve to one or
     * the other without clashing.
     */
    constructor(thirdArg: String, secondArg: Any?, kind: Int, firstArg: String) :
        this(thirdArg, kind, firstArg, secondArg)

    /**
     * The runtime type of p1 depends on kind. Every cast below is unchecked against the kind, so
     * the caller must pair each kind with the matching argument.
     */
    override fun invoke(
        p1: Any?,
    ): Any {
        // Both singletons are copied into locals only so that the branches below can refer to them
        // briefly.
        val mSSOManager = SsoManager
        val mSSOAnalytics = SsoAnalytics
        when (kind) {
            // Binds thirdArg, firstArg and secondArg to parameter indexes 0, 1 and 2, in that
            // order. The order must match the placeholders of the prepared SQL. The String? casts
            // let null values through.
            0 -> {
                val cursor = p1 as SqlPreparedStatement
                cursor.bindString(0, thirdArg as String?)
                cursor.bindString(1, firstArg as String?)
                cursor.bindString(2, secondArg as String?)
            }
            1 -> {
                val focusState = p1 as FocusState
                // Gaining focus only records the analytics click. Validation runs on the separate
                // focus-loss check below.
                if (focusState.isFocused) {
                    mSSOAnalytics.trackSignupEmailClick()
                }

                // On focus loss, empty text skips validation, so the stored validity keeps its
                // previous value, which may be null.
                if (!focusState.isFocused) {
                    val emailState = thirdArg as MutableState<TextFieldValue>
                    if (emailState.value.text.length > 0) {
                        val isValid = isValidEmail(emailState.value.text)
                        val emailValidState = secondArg as MutableState<Boolean?>
                        emailValidState.value = isValid

                        // Reads back the value just stored, so the username lookup runs only for
                        // text that isValidEmail accepted.
                        if (emailValidState.value == true) {
                            val email = emailState.value.text
                            (firstArg as SsoViewModel).checkIfUserNameExists(email)
                        }
                    }
                }
            }
            // Builds a NestedScrollViewState from a list whose elements 0 and 1 are numbers, each
            // converted to Float. A list shorter than two elements throws
            // IndexOutOfBoundsException.
            2 -> {
                val values = (p1 as List<*>)
                val velocity = values[0] as Number

                return NestedScrollViewState(
                    velocity.toFloat(),
                    (values[1] as Number).toFloat(),
                    thirdArg as DecayAnimationSpec<Float>,
                    firstArg as (Boolean) -> Unit,
                    secondArg as (Float) -> Unit,
                )
            }
            // Invoked once per frame of a fling animation. thirdArg holds the animation value seen
            // on the previous frame and secondArg receives the latest velocity.
            3 -> {
                val it: AnimationScope<Float, *> = p1 as AnimationScope<Float, *>
                // Computes the movement for this frame. For example, a previous value of 100 and a
                // current value of 112 give a delta of 12.
                val dragOffsetForFling: Float = it.value - (thirdArg as Ref.FloatRef).element

                val nestedScroll: NestedScrollViewState = firstArg as NestedScrollViewState
                // Records the offset before the update, so that the amount setOffset actually
                // applied can be measured afterwards. That amount can be smaller than the delta.
                val beforeScroll: Float = nestedScroll.offset
                nestedScroll.setOffset(nestedScroll.offset + dragOffsetForFling)
                // After this, the current animation value is stored back into thirdArg. Without
                // that step, the next frame would measure its delta from an older value and apply
                // the same movement twice.
                val consumeOffset: Float =
                    (firstArg).offset - beforeScroll

                (thirdArg).element = it.value

                (secondArg as Ref.FloatRef).element = it.velocity
                // Compares the signed delta with the signed distance moved and cancels the fling
                // when they differ by more than 0.5, e.g. delta 4.0 and moved 1.0 give 3.0.
                if (Math.abs(dragOffsetForFling - consumeOffset) > 0.5f) it.cancelAnimation()
            }
            // p1 goes through as?, so an argument that is not a CountryListingModel becomes null
            // rather than throwing.
            4 -> {
                val item = p1 as? CountryListingModel
                // When isSet accepts the country name, the callback receives that name and
                // firstArg's current state value, and the name is returned. Otherwise the screen's
                // issuingCountry is returned, or an empty string if that is null.
                return if (item?.countryName.isSet()) {
                    (thirdArg as (String, Any?) -> Unit)(item?.countryName ?: "", (firstArg as MutableState<*>).value)
                    item?.countryName ?: ""
                } else {
                    (secondArg as ValleLiaScreenInfo).issuingCountry ?: ""
                }
            }
            // Maps a Coil painter state before it is shown. Loading may take a placeholder
            // painter, and Error may take a fallback or error painter. Success and Empty are
            // returned unchanged.
            5 -> {
                var newState = p1 as AsyncImagePainter.State

                if (newState is AsyncImagePainter.State.Loading) {
                    val placeholder = thirdArg as Painter?
                    if (placeholder != null) {
                        // The positional argument replaces the Loading state's painter. A null
                        // placeholder leaves the state as Coil produced it.
                        newState = newState.copy(placeholder)
                    }
                } else if (newState is AsyncImagePainter.State.Error) {
                    // NullRequestDataException marks a request whose data was null. That case gets
                    // the fallback painter (firstArg), and every other error gets the error
                    // painter (secondArg).
                    if (newState.result.throwable is NullRequestDataException) {
                        val fallback = firstArg as Painter?
                        if (fallback != null) {
                            newState = newState.copy(painter = fallback)
                        }
                    } else {
                        val err = secondArg as Painter?
                        if (err != null) {
                            newState = newState.copy(painter = err)
                        }
                    }
                }
                return newState
            }
            // Forwards each state to its optional listener: Loading to thirdArg, Success to
            // firstArg and Error to secondArg. A null listener is skipped, and Empty is ignored.
            6 -> {
                when (val state = p1 as AsyncImagePainter.State) {
                    is AsyncImagePainter.State.Loading -> {
                        (thirdArg as ((AsyncImagePainter.State.Loading) -> Unit)?)?.invoke(state)
                    }

                    is AsyncImagePainter.State.Success -> {
                        (firstArg as ((AsyncImagePainter.State.Success) -> Unit)?)?.invoke(state)
                    }

                    is AsyncImagePainter.State.Error -> {
                        (secondArg as ((AsyncImagePainter.State.Error) -> Unit)?)?.invoke(state)
                    }

                    is AsyncImagePainter.State.Empty -> {}
                }
            }
            // Appends one flight status result to the list already held in flightStatusSource.
            // Journeys that have already departed are removed first.
            7 -> {
                val resource = p1 as Resource<CheckInFlightStatus>
                val items = thirdArg as CheckInViewModel
                val mapValues =
                    (items.flightStatusSource.value as Resource<*>?)?.data as List<CheckInFlightStatus>? ?: arrayListOf()
                val mutable = mapValues.toMutableList()
                // The pattern has no zone, so times are read in the device's default time zone. A
                // string that does not match it makes parse throw ParseException.
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val currentDate: Date = Date()

                val flights = resource.data?.journeys?.toMutableList()

                // Drop journeys that have already departed
                val iterator = flights?.iterator()
                // Uses the iterator's own remove, so entries can be dropped while looping. A null
                // journeys list skips the loop.
                while (iterator != null && iterator.hasNext()) {
                    val actualDepartureTime = iterator.next().actualDepartureTime?.let { formatter.parse(it) }

                    // A journey with no actual departure time is kept. One whose time is, for
                    // example, an hour before now is removed.
                    if (actualDepartureTime != null && actualDepartureTime.before(currentDate)) {
                        iterator.remove()
                    }
                }
                // Writes the filtered list back onto the same data object, so both lists below
                // receive the filtered version.
                resource.data?.journeys = flights

                // A result with null data leaves both the accumulated list and secondArg
                // unchanged.
                resource.data?.let { mutable.add(it) }

                val source = firstArg as Resource<*>
                // Posts a new Resource carrying firstArg's status, message, action, state and handled
                // flag with the accumulated list; postValue delivers it asynchronously, so it can be
                // called off the main thread.
                items.flightStatusSource.postValue(Resource(source.status, mutable, source.message, source.messageAction, source.state).apply { isHandled = source.isHandled })
                // Also adds the result to the caller's own list in secondArg, in addition to the
                // list that was posted.
                resource.data?.let { (secondArg as ArrayList<CheckInFlightStatus>).add(it) }
            }
            // A non-empty id replaces the text field value and is passed to the callback.
            // secondArg is set to false in every case, including an empty id.
            10 -> {
                val id = p1 as String
                if (id.isNotEmpty()) {
                    (thirdArg as MutableState<TextFieldValue>).value = TextFieldValue(id)
                    (firstArg as (String) -> Unit).invoke(id)
                }
                (secondArg as MutableState<Boolean>).value = false
            }
            11 -> {
                val items = p1 as String
                // Only text of three or more characters switches to the SEARCH view and searches.
                // Shorter input changes nothing, including the text state.
                if (items.toCharArray().size > 2) {
                    (secondArg as MutableState<ChatFragmentV6.ViewType?>).value = ChatFragmentV6.ViewType.SEARCH
                    (thirdArg as MutableState<TextFieldValue>).value = thirdArg.value.copy(text = items, selection = TextRange(index = items.length))
                    val model = (firstArg as ChatFragmentV6).chatViewModel
                    val context = firstArg.requireContext()
                    // Runs the keyword search with the fragment's context and its channel id
                    // converted to a string.
                    model.searchMessagesByKeyword(context, firstArg.channelId.toString(), items)
                }
            }
            // The query is always passed to the view model. Navigation is told about it only when
            // the state in secondArg is non-empty.
            12 -> {
                val id = p1 as String
                (thirdArg as CommunityListingViewModel).updateSearchQuery(id)
                if ((secondArg as State<String>).value.isNotEmpty()) {
                    (firstArg as ChatNavigation).onSearchCommunityQuery(id)
                }
            }
            13 -> {
                // Handles a failed forgot-password request. The error is converted to a cause
                // value that doubles as a string resource id in the last branch.
                val error: ClientException = p1 as ClientException
                val ThirdArg: ForgetPasswordFragment = thirdArg as ForgetPasswordFragment
                val mErrorHelper: Int =
                    (ThirdArg.errorStateHelper as ForgotPasswordErrorStateHelper).convertToCause(error)

                // The loading dialog is hidden and the reminder text is cleared before any message
                // is chosen, so every error path leaves the screen in the same base state.
                ThirdArg.hideLoadingDialog()
                (ThirdArg.analyticsWrapper as AnalyticsWrapper).trackLoginErrorApiForgotPassword("${error.httpStatusCode}| ${error.message}")
                (firstArg as FragmentForgetPasswordBinding).forgetPasswordReminder.setText(ThirdArg.getString(R.string.empty_string))

                // Too-many-requests uses a formatted message that includes the email from the
                // request. Every other cause shows the string resource whose id the helper
                // returned.
                if (mErrorHelper == ForgotPasswordErrorStateHelper.Type.TOO_MANY_REQUESTS.errorCause) {
                    val errorCode =
                        ThirdArg.getString(R.string.too_many_requests, (secondArg as ForgotPasswordRequest).email)
                    ThirdArg.showErrorMessage(errorCode)
                } else {
                    ThirdArg.showErrorMessage(ThirdArg.getString(mErrorHelper))
                }
            }
            14 -> {
                // Handles a Google sign-in result for the LoginFragment. Status ordinals other
                // than those below, such as 2, do nothing.
                val resource = p1 as Resource<*>
                val fragment: LoginFragment = firstArg as LoginFragment
                // Status ordinal 0: logged in, 1: failed, 3: loading
                when (resource.status.ordinal) {

                    3 -> fragment.showLoadingDialog()
                    1 -> {
                        fragment.hideLoadingDialog()

                        // The handled flag makes each error result act only once, even if the same
                        // Resource is delivered again.
                        if (resource.isNotHandled()) {
                            val email = thirdArg as String?

                            when {
                                ((resource.data as? LoginResultViewState.Error)?.failedAttemptsReached?.let { it == 10 } == true) && (resource.data as? LoginResultViewState.Error)?.type.toString() == "USER_TERMINATED" -> {
                                    // This branch must stay ahead of the plain USER_TERMINATED
                                    // one, because a terminated error with exactly 10 failed
                                    // attempts matches both. Only this one sets
                                    // failedLoginAttempt.
                                    fragment.ssoViewModel.showDeactivatedLayout(
                                        email,
                                        "USER_TERMINATED",
                                        failedLoginAttempt = true,
                                        screenName = fragment.visibleViewName,
                                        functionality = "Google Login API"
                                    )
                                }
                                (resource.data as? LoginResultViewState.Error)?.type.toString() == "USER_TERMINATED" -> {
                                    fragment.ssoViewModel.showDeactivatedLayout(
                                        email,
                                        "USER_TERMINATED",
                                        screenName = fragment.visibleViewName,
                                        functionality = "Google Login API"
                                    )
                                }
                                (resource.data as? LoginResultViewState.Error)?.type.toString() == "USER_LOCKED" -> {
                                    // A locked account shows the same deactivated layout but sets
                                    // isAccountStatusLocked instead.
                                    fragment.ssoViewModel.showDeactivatedLayout(
                                        email,
                                        "USER_LOCKED",
                                        isAccountStatusLocked = true,
                                        screenName = fragment.visibleViewName,
                                        functionality = "Google Login API"
                                    )
                                }
                                (resource.data as? LoginResultViewState.Error)?.type.toString() == "USER_SCHEDULED_FOR_DELETION" -> {
                                    // The activation flag is set before the dialog offers to
                                    // cancel the scheduled deletion, passing the Google platform
                                    // and deleteScheduledAt.
                                    fragment.ssoViewModel.activateAccountLiveData.value = true
                                    fragment.showCancelAccountDeletionDialog(
                                        SocialPlatform.GOOGLE,
                                        (resource.data as? LoginResultViewState.Error)?.deleteScheduledAt
                                    )
                                }
                                else -> {
                                    // Error data that matches none of the account-status types is
                                    // then chosen by the resource message.
                                    when (resource.message) {
                                        "reason_not_registered", "reason_not_verified" -> {
                                            // For these two messages, the data is cast to a
                                            // LoginResponse. Names missing from it fall back to
                                            // the Google account's given and family names.
                                            val account = resource.data as LoginResponse
                                            val googleAccount = secondArg as GoogleSignInAccount
                                            val firstName = account.firstName ?: googleAccount.givenName
                                            val lastName = account.lastName ?: googleAccount.familyName
                                            val userSSO = OtpModel(
                                                email,
                                                firstName,
                                                lastName,
                                                account.gender,
                                                account.dialingCode,
                                                account.mobilePhone,
                                                account.state
                                            )

                                            // The error is reported through ApiErrorTracker inside
                                            // tryRun before the screen is chosen.
                                            tryRun { ApiErrorTracker(fragment, resource, 1).invoke() }

                                            // TextUtils.isEmpty is true for both null and "", so
                                            // without an email the OTP screen is not opened and a
                                            // toast is shown instead.
                                            if (!TextUtils.isEmpty(email)) {
                                                fragment.findNavController().navigate(
                                                    LoginFragmentDirections.actionLoginFragmentToRequestOtpFragment(
                                                        userSSO,
                                                        SocialPlatform.GOOGLE
                                                    )
                                                )
                                            } else {
                                                fragment.showToast(
                                                    fragment.getRemoteString(R.string.sso_login_text_email_cannot_be_empty)
                                                )
                                            }
                                        }
                                        else -> {
                                            // Any other message shows the generic Google sign-in
                                            // issue text. The English copy of the same string is
                                            // passed alongside the localized one.
                                            val errorMessage = fragment.getRemoteString(
                                                R.string.sso_login_text_google_signin_issue
                                            )
                                            fragment.showErrorMessage(
                                                errorMessage,
                                                "Google Login API",
                                                "google_signin_issue",
                                                fragment.context?.getStringForLocale(
                                                    R.string.sso_login_text_google_signin_issue, Locale.ENGLISH
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            // Set after every error branch, including the navigation and toast
                            // paths.
                            resource.isHandled = true
                        }
                    }
                    // On success, profile, travel and account data are fetched and the login is
                    // tracked once per Resource.
                    0 -> {
                        if (resource.isNotHandled()) {
                            // The three fetches are started one after another, and the success
                            // handler does not wait for them.
                            fragment.solleBexViewModel.fetchTravelInfo()
                            fragment.userInfoViewModel.fetchLifeProfileInfo()
                            fragment.accountViewModelV2.fetchAccountData()

                            (resource.data as MemberInfoModel).bigID?.let { bigID ->
                                fragment.analyticsWrapper.trackLoginSuccessfully(mSSOManager.getUserId(), bigID, "google")
                            }
                            (resource.data as MemberInfoModel).cultureCode?.let { cultureCode ->
                                fragment.displaySSOPreferredLanguageDialog(cultureCode)
                            }
                            resource.isHandled = true
                        }
                        // Sits outside the handled check, so the Clarity customer id is set again
                        // on every delivery of a success result while the flag is on.
                        if (GlobalApplicationHelper.microsoftClarityEnabled) {
                            fragment.analyticsWrapper.setClarityCustomerId(mSSOManager.getUserId())
                        }
                    }
                }
            }
            15 -> {
                // Handles a user-info result with no handled flag, so a repeated delivery repeats
                // the error message or the fetches.
                val resource = p1 as Resource<*>
                val subId = firstArg as LoginFragment
                // Status ordinal 0: user info loaded, 1: failed
                when (resource.status.ordinal) {

                    1 -> {
                        subId.hideLoadingDialog()

                        // The error text comes from the activity's remote strings. The English
                        // copy is read through the fragment's context, which may be null.
                        val errorMessage = (secondArg as FragmentActivity).getRemoteString(
                            R.string.sso_login_text_google_signin_issue
                        )
                        subId.showErrorMessage(
                            errorMessage,
                            "User Info API",
                            "google_signin_issue",
                            subId.context?.getStringForLocale(
                                R.string.sso_login_text_google_signin_issue, Locale.ENGLISH
                            )
                        )
                    }
                    0 -> {
                        subId.solleBexViewModel.fetchTravelInfo()
                        subId.userInfoViewModel.fetchLifeProfileInfo()
                        subId.accountViewModelV2.fetchAccountData()

                        (resource.data as MemberInfoModel).bigID?.let { bigID ->
                            subId.analyticsWrapper.trackLoginSuccessfully(mSSOManager.getUserId(), bigID, thirdArg as String)
                        }

                        if (GlobalApplicationHelper.microsoftClarityEnabled) {
                            subId.analyticsWrapper.setClarityCustomerId(mSSOManager.getUserId())
                        }
                    }
                }
            }
            16 -> {
                // Writes an "error" map into the given WritableMap with the error string, the
                // exception text, the code and the stack trace.
                val writableMap = p1 as WritableMap
                val map = Arguments.createMap()
                // printStackTrace writes into the StringWriter, so the whole trace, including
                // causes, becomes one string.
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                (secondArg as Exception).printStackTrace(pw)
                val sStackTrace = sw.toString() // stack trace as a string

                map.putString("errorString", thirdArg as String?)
                // Throwable.toString gives the class name followed by the message, when there is
                // one.
                map.putString("errorException", secondArg.toString())
                map.putString("errorCode", firstArg as String?)
                map.putString("errorStackTrace", sStackTrace)
                writableMap.putMap("error", map)
            }
            17 -> {
                // Registers the SSO pages into a navigation graph, using the controller in
                // firstArg and the view model in secondArg.
                val navGraphBuilder = p1 as NavGraphBuilder
                val fragment = thirdArg as SSOFragment
                val currentLocale = fragment.iPreferenceHelper.languageOrDefault
                val mEnableCambodiaSupport = CoreManager.isFlagEnabled("enable_cambodia_support")
                val mEnableRussiaSupport = CoreManager.isFlagEnabled("enable_russian_support")
                // A new SnackbarHostState is created on every call, so pages registered by
                // separate calls do not share snackbars.
                val snackbarHostState = SnackbarHostState()
                // The privacy policy and terms links are both derived from the stored language, or
                // its default.
                val privacyPolicyUrl = TermsConditionsUtil.getPrivacyPolicyUrl(fragment.iPreferenceHelper.languageOrDefault)
                val termOfUseUrl = TermsConditionsUtil.getTermOfUseUrl(fragment.iPreferenceHelper.languageOrDefault)
                val helpUrl = Uri.parse(fragment.getRemoteString(com.lannotix.sso.R.string.sso_login_get_help_base_url))
                    .buildUpon()
                    .appendQueryParameter("language", SSOHelper.getLanguage(fragment.iPreferenceHelper.languageOrDefault))
                    .build()
                    .toString()
                val isPlayServicesUnavailable = !fragment.checkPlayServices(fragment.context)
                val isEnablePassKey = ProfileInfoFragment.ssoBridge?.isPasskeyEnabled() ?: false
                val countryCode = fragment.iPreferenceHelper.countryCode
                val isEnablePhoneNumber = CoreManager.isFlagEnabled("enable_login_with_mobile_number")

                navGraphBuilder.ssoPages(
                    firstArg as NavHostController,
                    snackbarState = snackbarHostState,
                    ssoViewModel = secondArg as SsoViewModel,
                    currentLanguage = currentLocale,
                    countryCode = countryCode,
                    privacyPolicyUrl = privacyPolicyUrl,
                    termsOfUseUrl = termOfUseUrl,
                    getHelpUrl = helpUrl
                )
            }
            18 -> {
                // Puts the picked item's primary text into the field, or an empty string if it is
                // null.
                val listViewModel = (p1 as ListView.Model)

                (thirdArg as MutableState<TextFieldValue>).value = TextFieldValue(listViewModel.primaryText ?: "")

                // Takes the second value of the first pair whose first value equals the primary
                // text. For example, ("A", "+1") gives "+1". With no match, the callback is not
                // called.
                val selectedDialingCode = (firstArg as ArrayList<Pair<String, String>>).find { (first, _) ->
                    listViewModel.primaryText == first
                }?.second

                selectedDialingCode?.let { (secondArg as (String) -> Unit)(it) }
            }
            // Opens the deeplink from the response with the query parameters of the Uri in
            // thirdArg added to it, then runs the callback in secondArg.
            19 -> {
                val result = p1 as LinkBriraZoResponse
                val toParseBuilder: Uri.Builder = Uri.parse(result.deeplink).buildUpon()
                val targetUri: Uri = thirdArg as Uri

                // Carry the original query parameters over to the deeplink
                for (name in targetUri.queryParameterNames) {
                    val value = targetUri.getQueryParameter(name)

                    if (value != null) {
                        toParseBuilder.appendQueryParameter(name, value)
                    }
                }

                val mergedUri = toParseBuilder.build()
                val intent = Intent(Intent.ACTION_VIEW, mergedUri)
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an activity.
                intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                (firstArg as PaymentViewModel).getApplicationContext().startActivity(intent)
                (secondArg as () -> Unit)()
            }
            20 -> {
                // Records an SSO API error, then copies it into the login UI state.
                val e = p1 as ClientException
                val value: String = e.code ?: ""
                val message1 = e.message ?: ""

                // The endpoint URL is combined with the current user id. A missing label or code
                // is reported as an empty string.
                mSSOAnalytics.trackSsoApiError(
                    message1,
                    e.httpURl.concatPair(SsoClientManager.getInstance().getUserId()),
                    thirdArg as String? ?: "",
                    value
                )

                val loginMutableState = (firstArg as SsoViewModel).loginMutableState

                // update replaces the state in a single atomic step. The message from the error
                // body is used first, with the exception message as the fallback, and the error
                // type is set only when the body carries a code.
                loginMutableState.update { currentState ->
                    currentState.copy(
                        loginMethod = secondArg as LoginMethod,
                        loginErrorMessage = e.errorBody?.message ?: e.message,
                        loginErrorType = e.errorBody?.code?.let { SsoErrors.from(it) },
                        isNetworkError = false
                    )
                }
            }
            else -> {
                (secondArg as SsoViewModel).verifyOtpMutableStateFlow.update {
                    // Any other kind, including 8 and 9, marks the OTP as sent with the dialing
                    // code from thirdArg and the phone number from firstArg.
                    it.copy(
                        dialingCode = thirdArg as String,
                        mobilePhone = firstArg as String,
                        isOtpSent = true
                    )
                }
            }
        }
        // Reached by every kind except 2, 4 and 5, which return their own values earlier.
        return Unit
    }
}
