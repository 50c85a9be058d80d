/*
 * Runs the passcode step of signup, login or recovery as a fragment whose UI is composed in
 * FragmentContent. onViewCreated reads the login and wallet types from the hosting activity's
 * intent extras and passes the effective login type to PassCodeViewModel. FragmentContent renders
 * PasscodeScreen from the view model's passInfo state and starts the background collectors. It
 * also overlays any dialog state emitted by LoginViewModel. Because loginType is lateinit and read
 * while composing, it must be assigned before FragmentContent first runs.
 */
package com.brirazo.libs.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.models.Step
import com.brirazo.libs.ui.screens.DialogView
import com.brirazo.libs.ui.screens.FullScreenDialog
import com.brirazo.libs.ui.screens.PasscodeScreen
import com.brirazo.libs.ui.viewmodel.LoginViewModel
import com.brirazo.libs.ui.viewmodel.PassCodeViewModel
import app.ui.actions.PassCodeActions
import com.tallevel.litecore.models.LoginType
import com.tallevel.litecore.models.WalletType
import kotlinx.coroutines.launch

class PassCodeFragment : BaseFragment() {

    internal val viewModel by viewModels<PassCodeViewModel>()
    internal val loginViewModel by viewModels<LoginViewModel>()
    val args by navArgs<PassCodeFragmentArgs>()

    /**
     * Set in onViewCreated from the intent extra, falling back to WalletType.NEW when the extra is
     * absent or of another type.
     */
    var walletType: WalletType? = null
    var storedPassCode: String? = null
    /**
     * Assigned only in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginType: LoginType

    @Composable
    override fun FragmentContent() {
        val passCodeViewState = viewModel.passInfo.collectAsStateWithLifecycle()

        // Each collector gets its own launch in this effect's scope, so they run side by side for
        // as long as the composition lasts.
        LaunchedEffect(Unit) {

            // These collectors form one chain: a consent id logs the lite user in (or resets the
            // passcode), a successful login sends device info, and that result or a reset opens
            // the dashboard.
            launch { observeConsentId() }
            launch { observeLiteLoginState() }
            launch { observePreLoginState(this@PassCodeFragment) }
            launch { observeResetPassCodeState(this@PassCodeFragment) }
            launch { observeSendDeviceInfo(this@PassCodeFragment) }
            // With a Unit key this effect starts once per composition, so the step is sampled only
            // at that moment and the event fires only if it is already Confirm then.
            val activeStep = passCodeViewState.value.activeStep
            if (activeStep == Step.Confirm){
                BrirazoLiteManager.brirazoLiteSdkBridge?.apply {
                    sendAnalyticsEvent(
                        "aa_bp_signup_passcodesubmitted",
                        "Sample App|passcode",
                        "signup",
                        "Confirm passcode"
                    )
                }
            }
        }
        val dialogError = loginViewModel.displayDialogEventFlow.collectAsStateWithLifecycle()
        HandleAlertDialog(dialogError.value)
        // remAttempt is passed as the format argument of messageId; a resource without a
        // placeholder ignores it.
        val title = requireContext().getString(
            passCodeViewState.value.messageId,
            passCodeViewState.value.remAttempt
        )
        // The forgot link shows only when logging in without a recovery code, so signup and
        // recovery flows never offer it.
        PasscodeScreen(
            activeStep = title,
            onForgotClick = PassCodeActions(this, 2),
            onDeleteClicked = PassCodeActions(this, 0),
            onNumberClicked = viewModel::enterKey,
            showForgot = (loginType == LoginType.LOGIN) && args.recoveryCode.isNullOrEmpty(),
            onBackButtonClicked = PassCodeActions(this, 1),
            passInfo = passCodeViewState
        )

        // Runs once per composition; each confirmation emitted by the view model goes to a
        // collector that holds this fragment.
        LaunchedEffect(key1 = true) {
            viewModel.onPasscodeConfirmed.collect(PassCodeSubmitCollector(this@PassCodeFragment))
        }
    }

    @Composable
    fun HandleAlertDialog(apiError: DialogViewUiState?) {
        // A null state composes nothing, so the dialog disappears once the view model clears it.
        apiError?.let {
            // A null flag counts as false and falls through to the plain dialog.
            if (it.showFullScreenDialog == true) {
                FullScreenDialog(
                    iconResId = it.imageId,
                    title = it.title?.let { res -> stringResource(id = res) },
                    message = it.subTitle?.let { res -> stringResource(id = res) },
                    primaryButtonText = it.btnOneText?.let { res -> stringResource(id = res) },
                    secondaryButtonText = it.btnTwoText?.let { res -> stringResource(id = res) },
                    onPrimaryClicked = remember {
                        {
                            // The primary button and back button both dismiss the dialog first,
                            // then close the whole activity rather than just this screen.
                            loginViewModel.onDismissDialog()
                            requireActivity().finish()
                        }
                    },
                    onSecondaryClicked = remember {
                        {
                            // Steps run in this order: dismiss, action code 1, pop this
                            // destination, then action code 2, which is the same code the forgot
                            // link uses.
                            loginViewModel.onDismissDialog()
                            PassCodeActions(this, 1)()
                            findNavController().popBackStack()
                            PassCodeActions(this, 2)()
                        }
                    },
                    onSupportClicked = remember { {} },
                    onBackBtnClicked = remember {
                        {
                            loginViewModel.onDismissDialog()
                            requireActivity().finish()
                        }
                    },
                )
            } else {
                // The plain dialog has one button, which only dismisses it; the user stays on the
                // passcode screen.
                DialogView(
                    title = it.title?.let { res -> stringResource(id = res) },
                    description = it.subTitle?.let { res -> stringResource(id = res) },
                    subDescription = "",
                    buttonText = it.btnOneText?.let { res -> stringResource(id = res) },
                    onButtonClicked = remember {
                        {
                            loginViewModel.onDismissDialog()
                        }
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super so the view is torn down first; if the bridge is null, the reset is
        // skipped.
        BrirazoLiteManager.brirazoLiteSdkBridge?.resetConsentFlowData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BrirazoLiteManager.brirazoLiteSdkBridge?.apply {
            sendAnalyticsEvent(
                "aa_bp_signup_passcodeview",
                "Sample App|passcode",
                "signup",
                "Create Passcode"
            )
        }

        // These are the activity's extras, not the fragment's nav arguments. A missing bundle or a
        // missing key falls back to SIGNUP.
        val bundle = requireActivity().intent.extras
        val loginFlag = bundle?.run {
            // On API 33 and later the typed overload is used; older versions use the untyped call
            // with a safe cast, so a value of another type becomes null and the default applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("loginType", LoginType::class.java)
            } else {
                getSerializable("loginType") as? LoginType
            }
        } ?: LoginType.SIGNUP

        walletType = bundle?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("walletType", WalletType::class.java)
            } else {
                getSerializable("walletType") as? WalletType
            }
        } ?: WalletType.NEW

        loginType = loginFlag
        // A recovery code always continues as signup in the view model
        viewModel.setLoginType(if (args.recoveryCode.isNullOrEmpty()) loginType else LoginType.SIGNUP)

    }
}
