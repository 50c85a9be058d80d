/*
 * Runs the OTP verification step: it shows the OTP entry screen, sends the entered or re-requested
 * code to the OTP view model, and turns that view model's and the login view model's state flows
 * into loading dialogs, alert dialogs and navigation. onViewCreated reads the login type and
 * wallet type from the hosting activity's intent, and the verify collector later reads them to
 * pick the follow-up request after a successful verification. That follow-up is either a pre-login
 * state lookup (login with a lite wallet) or a phone number status check. The resulting pre-login
 * state and wallet type flows then decide between the passcode screen and the account link screen.
 */
package com.brirazo.libs.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brirazo.libs.BriraZoOTPViewModel
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.R
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.ui.screens.DialogView
import com.brirazo.libs.ui.screens.FullScreenDialog
import com.brirazo.libs.ui.screens.OtpScreen
import com.brirazo.libs.ui.viewmodel.LoginViewModel
import com.brirazo.libs.utils.BpUtil
import com.brirazo.libs.utils.StyleRange
import com.brirazo.libs.utils.closeKeyboard
import com.tallevel.litecore.models.LoginType
import com.tallevel.litecore.models.PreLoginState
import com.tallevel.litecore.models.WalletType
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.brirazo.libs.models.State

class OtpFragment : BaseFragment() {

    /**
     * Injected through Koin, while loginViewModel below comes from the androidx viewModels
     * delegate.
     */
    val otpViewModel by viewModel<BriraZoOTPViewModel>()
    private val loginViewModel by viewModels<LoginViewModel>()
    val args: OtpFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated and read by the verify collector, so reading either lateinit field
     * before onViewCreated has run throws UninitializedPropertyAccessException.
     */
    private lateinit var loginType: LoginType
    private lateinit var walletType: WalletType

    @Composable
    override fun FragmentContent() {
        // Collected here only to pass to OtpScreen; HandleLoadingDialogsAndNavigation collects the
        // same flow separately to drive the loading dialog and the follow-up calls.
        val verifyOtpUIState by otpViewModel.verifyOtpUIState.collectAsStateWithLifecycle()

        // A null value means no dialog is drawn.
        val showDialogViewUiState by otpViewModel.displayDialogEventFlow.collectAsStateWithLifecycle()
        HandleAlertDialog(showDialogViewUiState)
        HandleLoadingDialogsAndNavigation()

        // The mobile number comes from the navigation arguments and is sent with every verify and
        // re-request call; the resend countdown is fixed at 60 seconds.
        OtpScreen(
            mobileNumber = args.mobileNumber,
            onBackButtonClicked = {
                requireActivity().onBackPressedDispatcher.onBackPressed()

            },
            onOtpFilled = { otp ->
                otpViewModel.verifyOtp(args.mobileNumber, otp)
            },
            onRequestOtpClicked = {
                otpViewModel.requestOtp(args.mobileNumber)
            },

            verifyOtpUIState = verifyOtpUIState,
            countdownSeconds = 60,
            )
    }

    /**
     * Draws the full-screen dialog only when showFullScreenDialog is exactly true, so a null flag
     * falls through to the simple dialog. Every close path reports dismissal to the view model.
     */
    @Composable
    fun HandleAlertDialog(dialogStateData: DialogViewUiState?) {
        dialogStateData?.let { uiState ->
            if (uiState.showFullScreenDialog == true) {
                // Title, message and button texts are resource ids resolved with stringResource. A
                // null id passes null for that text.
                FullScreenDialog(
                    iconResId = uiState.imageId,
                    title = uiState.title?.let { titleResId -> stringResource(id = titleResId) },
                    message = uiState.subTitle?.let { subTitleResId -> stringResource(id = subTitleResId) },
                    linkRanges = uiState.textHelperStyleRanges,
                    primaryButtonText = uiState.btnOneText?.let { btnOneTextResId -> stringResource(id = btnOneTextResId) },
                    secondaryButtonText = uiState.btnTwoText?.let { btnTwoTextResId -> stringResource(id = btnTwoTextResId) },
                    onBackBtnClicked = {
                        otpViewModel.onDismissDialog()
                    },
                    onSupportClicked = { },
                    onPrimaryClicked = {
                        uiState.onBtnOneClicked()
                        otpViewModel.onDismissDialog()
                    },
                    showBackButton = true,
                )
            } else {
                // The simple dialog resolves ids through the fragment's context instead, so a
                // detached fragment gives null texts. btnTwoText and the style ranges are not used
                // in this branch.
                val title = uiState.title?.let { context?.getString(it) }
                val subTitle = uiState.subTitle?.let { context?.getString(it) }
                val description = ""
                val buttonText = uiState.btnOneText?.let { context?.getString(it) }
                DialogView(
                    title = title,
                    description = subTitle,
                    subDescription = description,
                    buttonText = buttonText,
                    onButtonClicked = {
                        otpViewModel.onDismissDialog()
                    }
                )
            }
        }
    }

    @Composable
    fun HandleLoadingDialogsAndNavigation() {
        // Keyed on Unit, so the effect starts once when this composable enters composition and is
        // cancelled when it leaves. Each launch collects one flow in its own child coroutine, so a
        // slow handler in one flow does not block the others.
        LaunchedEffect(Unit) {
            launch {
                // The dialog stays up only while the request is LOADING; any other state,
                // including a null responseData, hides it.
                otpViewModel.requestOtpUIState.collectLatest { requestOtpUIState ->
                    if (requestOtpUIState.responseData?.state == State.LOADING) {
                        showLoadingDialog()
                    } else {
                        hideLoadingDialog()
                    }
                }
            }
            launch {
                // On SUCCESS the loading dialog is not hidden here; the collector only starts the
                // follow-up request. Any state other than LOADING or SUCCESS, including null,
                // hides the dialog.
                otpViewModel.verifyOtpUIState.collectLatest { verifyOtpUIState ->
                    if (verifyOtpUIState.responseData?.state == State.LOADING) {
                        showLoadingDialog()
                    } else if (verifyOtpUIState.responseData?.state == State.SUCCESS) {
                        // Only a login with a lite wallet goes through loginViewModel's pre-login
                        // lookup. A login with any other wallet type, and a signup, both use
                        // checkPhoneNumberStatus.
                        if (loginType == LoginType.LOGIN) {
                            if (walletType == WalletType.LITE) {
                                loginViewModel.getPreLoginState(args.mobileNumber)
                            } else {
                                otpViewModel.checkPhoneNumberStatus(args.mobileNumber)
                            }
                        } else {
                            otpViewModel.checkPhoneNumberStatus(args.mobileNumber)
                        }
                    }
                    else {
                        hideLoadingDialog()
                    }

                }
            }
            launch {
                // Only SUCCESS emissions are handled. The branches are tested in order: max
                // attempts reached, then available with tries left, then any other state with
                // account info.
                loginViewModel.preLoginState.collectLatest {
                    if (it.responseData?.state == State.SUCCESS) {
                        val preLoginState = it.preLoginState
                        if (preLoginState == PreLoginState.MAX_ATTEMPT_REACHED) {
                            // passcodeTimeoutTill is turned into a string before parsing. If
                            // calculateTimeLeft returns null, styleRanges stays null and the next
                            // screen gets no highlighted ranges.
                            val timeLeft = BpUtil.calculateTimeLeft(it.passcodeTimeoutTill.toString())
                            var styleRanges: Array<StyleRange>? = null
                            if (timeLeft != null) {
                                // Each unit contributes a green60 value range followed by its
                                // label range. Days and hours are added only when positive, while
                                // minutes and seconds are always added. For example, 0 days, 2
                                // hours, 5 minutes and 30 seconds gives six ranges: "2", hour,
                                // "5", min, "30", sec.
                                styleRanges = listOfNotNull(
                                    if (timeLeft.day > 0) StyleRange(colorId = R.color.green60, textValue = timeLeft.day.toString()) else null,
                                    if (timeLeft.day > 0) StyleRange(R.string.brirazo_day, R.color.blue90) else null,
                                    if (timeLeft.hours > 0) StyleRange(colorId = R.color.green60, textValue = timeLeft.hours.toString()) else null,
                                    if (timeLeft.hours > 0) StyleRange(R.string.brirazo_hour, R.color.blue90) else null,
                                    StyleRange(colorId = R.color.green60, textValue = timeLeft.minutes.toString()),
                                    StyleRange(R.string.brirazo_min, R.color.neutral90),
                                    StyleRange(colorId = R.color.green60, textValue = timeLeft.seconds.toString()),
                                    StyleRange(R.string.brirazo_sec, R.color.neutral90)
                                ).toTypedArray()
                            }
                            // The texts are resolved to strings here because the navigation
                            // arguments carry strings, not resource ids.
                            findNavController().navigate(
                                OtpFragmentDirections.actionOtpFragmentToAccountLinkFragment(
                                    title = getString(R.string.brirazo_max_attempt_title),
                                    subTitle = getString(R.string.brirazo_account_restricted),
                                    description = getString(R.string.brirazo_recovery_code_max_attempts_sub_title),
                                    btnOneText = getString(R.string.brirazo_resend_limit_dialog_btn_okay),
                                    textHelperStyleRanges = styleRanges,
                                    showBackButton = true
                                )
                            )
                        } else if (it.preLoginState == PreLoginState.AVAILABLE && (it.passcodeTriesRemaining
                                ?: 0) > 0
                        ) {
                            // A null passcodeTriesRemaining counts as 0, which fails this branch.
                            // Popping up to otpFragment inclusively removes the OTP screen from
                            // the back stack, so Back from the passcode screen does not return
                            // here.
                            findNavController().navigate(
                                OtpFragmentDirections.actionToPassCodeFragment(args.mobileNumber),
                                NavOptions.Builder().setPopUpTo(R.id.otpFragment, true).build()
                            )
                        } else {
                            // For any remaining state, navigation happens only when
                            // existingAccountInfo is present; otherwise the emission is ignored.
                            // The pre-login state name travels as actionType together with the
                            // mobile number.
                            val existingAccountInfo = it.existingAccountInfo
                            if (existingAccountInfo != null) {
                                findNavController().navigate(
                                    OtpFragmentDirections.actionOtpFragmentToAccountLinkFragment(
                                        title = getString(existingAccountInfo.titleResId),
                                        subTitle = existingAccountInfo.subTitleResId?.let { it1 ->
                                            getString(
                                                it1
                                            )
                                        },
                                        description = existingAccountInfo.descriptionResId?.let { it1 ->
                                            getString(
                                                it1
                                            )
                                        },
                                        btnOneText = getString(existingAccountInfo.btnOneTextResId),
                                        textHelperStyleRanges = existingAccountInfo.textHelperStyleRanges,
                                        actionType = preLoginState.toString(),
                                        mobileNumber = args.mobileNumber,
                                        showBackButton = true
                                    )
                                )
                            }
                        }
                    }
                }
            }
            launch {
                // The keyboard is closed on every emission, before the destination check below, so
                // it also closes for emissions that cause no navigation.
                otpViewModel.walletType.collectLatest {walletStateData->
                    // Dismiss Keyboard
                    activity?.let { it.closeKeyboard() }

                    // Navigation runs only while the OTP screen is the current destination. An
                    // emission that arrives after the user has already left this screen is
                    // dropped.
                    if (findNavController().currentDestination?.id != R.id.otpFragment) {
                        return@collectLatest
                    }

                    if (walletStateData.responseData?.state == State.SUCCESS) {
                        // Unlike the pre-login path, this navigation sets no popUpTo option, so
                        // the OTP screen stays on the back stack beneath the passcode screen.
                        if (walletStateData.brirazoLoginType == WalletType.NEW) {
                            findNavController().navigate(
                                OtpFragmentDirections.actionToPassCodeFragment(mobileNumber = args.mobileNumber)
                            )
                        } else {

                            // Any successful wallet type other than NEW is reported as an
                            // already-linked account before the account link screen is shown.
                            BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent(
                                category = "api_error",
                                screenName = "BriraZo Lite|Link Account",
                                action = "WalletType is Not New|Account Already Linked ",
                                label = "Account Linked"
                            )

                            val existingAccountInfo = walletStateData.existingAccountInfo
                            if (existingAccountInfo != null) {
                                findNavController().navigate(
                                    OtpFragmentDirections.actionOtpFragmentToAccountLinkFragment(
                                        title = getString(existingAccountInfo.titleResId),
                                        subTitle = existingAccountInfo.subTitleResId?.let { it1 ->
                                            getString(
                                                it1
                                            )
                                        },
                                        description = existingAccountInfo.descriptionResId?.let { it1 ->
                                            getString(
                                                it1
                                            )
                                        },
                                        btnOneText = getString(existingAccountInfo.btnOneTextResId),
                                        textHelperStyleRanges = existingAccountInfo.textHelperStyleRanges,
                                        showBackButton = true
                                    )
                                )
                            }
                            // Runs after the navigation call even when existingAccountInfo is
                            // null, but only in the non-NEW branch; the NEW branch leaves the view
                            // model's state unchanged.
                            otpViewModel.resetAll()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A screen view event is sent each time the view is created, and only when a bridge is
        // set, because of the safe call.
        BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent(
            category = "screen_view",
            screenName = "BriraZo|OTP_verification",
            action = "signup|OTP|lite",
            label = "Handphone number screen"
        )

        // The flags come from the hosting activity's intent extras, not from this fragment's
        // navigation arguments.
        val bundle = requireActivity().intent.extras
        loginType = bundle?.run {
            // On API 33 and later the typed getSerializable overload is used; older releases use
            // the untyped call. The as? cast then turns a missing bundle, a missing key or a value
            // of the wrong type into the default, SIGNUP here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("loginType", LoginType::class.java)
            } else {
                getSerializable("loginType")
            }
        } as? LoginType ?: LoginType.SIGNUP

        // Resolved the same way as loginType, defaulting to NEW.
        walletType = bundle?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("walletType", WalletType::class.java)
            } else {
                getSerializable("walletType")
            }
        } as? WalletType ?: WalletType.NEW
        // Only a login with a lite wallet requests a code automatically; other combinations send
        // no request here. Because onViewCreated runs again whenever the view is recreated, the
        // automatic request is sent again each time.
        if (loginType == LoginType.LOGIN) {
            if (walletType == WalletType.LITE){
                otpViewModel.requestOtp(args.mobileNumber)
            }
        }
    }
}
