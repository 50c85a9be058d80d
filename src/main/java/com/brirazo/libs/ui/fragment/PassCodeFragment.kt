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
import androidx.lifecycle.lifecycleScope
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
import com.tallevel.litecore.models.LoginType
import com.tallevel.litecore.models.WalletType
import kotlinx.coroutines.launch

class PassCodeFragment : BaseFragment() {

    val viewModel by viewModels<PassCodeViewModel>()
    internal val loginViewModel by viewModels<LoginViewModel>()
    private val navArgs by navArgs<PassCodeFragmentArgs>()

    var walletType: WalletType? = null
    var storedPassCode: String? = null
    /**
     * Assigned in onViewCreated, and FragmentContent reads it, so composition must not run before
     * that; an earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var loginType: LoginType

    @Composable
    override fun FragmentContent() {
        val passCodeViewState = viewModel.passInfo.collectAsStateWithLifecycle()

        // The collectors run in lifecycleScope, so they last for the fragment's lifecycle rather
        // than for this composition.
        LaunchedEffect(Unit) {

            // These collectors form one chain: a prelogin result requests a consent id, a
            // non-empty id triggers liteLogin, its result sends device info, and that result opens
            // biometric settings.
            observeConsentId()
            observeLiteLoginState()
            observePreLoginState()
            observeResetPassCodeState()
            observeSendDeviceInfo()
            // Checked once when the effect starts, so the event fires only if the screen opens
            // already on Confirm.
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
        // The message resource takes the remaining attempt count as its format argument.
        val title = requireContext().getString(
            passCodeViewState.value.messageId,
            passCodeViewState.value.remAttempt
        )
        PasscodeScreen(
            title = title,
            onForgotPassCode = ::navigateContactSupport,
            onTxtChanged = viewModel::onPassCodeChanged,
            onPassCodeNumberClick = viewModel::onPassCodeNumberClick,
            forgotOptionVisible = (loginType == LoginType.LOGIN) && navArgs.recoveryCode.isNullOrEmpty(),
            onBackClicked = ::navigateBack,
            passCodeInfo = passCodeViewState
        )

        LaunchedEffect(key1 = true) {
            viewModel.onPasscodeConfirmed.collect {
                if (loginType == LoginType.LOGIN) {
                    // Unmigrated wallets skip prelogin and go straight to biometric settings.
                    if (walletType == WalletType.UNMIGRATED) {
                        navigateToBiomatricSetting(biometricType = LoginType.LOGIN)
                    } else {
                        loginViewModel.prelogin(view = this@PassCodeFragment)
                    }
                } else {
                    // A null stored code means this is the first entry. The second confirmed entry
                    // updates the passcode, with the first entry passed as the previous one.
                    if (storedPassCode != null) {
                        viewModel.updatePassCode(
                            previousPassCode = storedPassCode.orEmpty(),
                            newPassCode = viewModel.passInfo.value.passCode
                        )
                    } else {
                        // Keep the first entry before moving to Confirm and resetting the input
                        // for the repeat entry.
                        storedPassCode = viewModel.passInfo.value.passCode
                        viewModel.updateStep(Step.Confirm)
                        viewModel.resetPassCodeValue()
                    }
                }
            }
        }
    }

    @Composable
    fun HandleAlertDialog(apiError: DialogViewUiState?) {
        apiError?.let {
            if (it.showFullScreenDialog == true) {
                FullScreenDialog(
                    image = it.imageId,
                    title = it.title?.let { res -> stringResource(id = res) },
                    subTitle = it.subTitle?.let { res -> stringResource(id = res) },
                    btnOneText = it.btnOneText?.let { res -> stringResource(id = res) },
                    btnTwoText = it.btnTwoText?.let { res -> stringResource(id = res) },
                    oneBtnAction = remember {
                        {
                            // Clearing the flow hides the dialog, because a null state renders
                            // nothing.
                            loginViewModel.displayDialogEventFlow.value = null
                            navigateBackToHost()
                        }
                    },
                    twoBtnAction = remember {
                        {
                            loginViewModel.displayDialogEventFlow.value = null
                            navigateBack(count = null)
                            findNavController().popBackStack()
                            navigateContactSupport()
                        }
                    },
                    onDismissRequest = remember { {} },
                    onBackPress = remember {
                        {
                            loginViewModel.displayDialogEventFlow.value = null
                            navigateBackToHost()
                        }
                    },
                )
            } else {
                DialogView(
                    title = it.title?.let { res -> stringResource(id = res) },
                    subTitle = it.subTitle?.let { res -> stringResource(id = res) },
                    description = "",
                    btnOneText = it.btnOneText?.let { res -> stringResource(id = res) },
                    onPrimaryButtonClick = remember {
                        {
                            // Clears the entered passcode so the user can try again after the
                            // error.
                            viewModel.updateClearPassCodeValue()
                            loginViewModel.displayDialogEventFlow.value = null
                        }
                    }
                )
            }
        }
    }

    private fun observeConsentId() {
        lifecycleScope.launch {
            loginViewModel.consentId.collect { consentId ->
                if (!consentId.isNullOrEmpty()) {
                    loginViewModel.liteLogin(consentId)
                }
            }
        }
    }

    private fun observeLiteLoginState() {
        lifecycleScope.launch {
            loginViewModel.liteLoginState.collect { state ->
                state?.let { loginViewModel.sendDeviceInfo() }
            }
        }
    }

    private fun observePreLoginState() {
        lifecycleScope.launch {
            loginViewModel.preLoginState.collect { state ->
                state?.let { loginViewModel.requestConsentId() }
            }
        }
    }

    private fun observeResetPassCodeState() {
        lifecycleScope.launch {
            // Null states are ignored. Any non-null result navigates.
            viewModel.resetPassCodeState.collect { state ->
                state?.let { navigateToBiomatricSetting(biometricType = loginType) }
            }
        }
    }

    private fun observeSendDeviceInfo() {
        lifecycleScope.launch {
            loginViewModel.sendDeviceInfoState.collect { state ->
                state?.let { navigateToBiomatricSetting(biometricType = loginType) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Consent flow data is reset whenever the view is torn down, whether or not login
        // finished.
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

        val bundle = requireActivity().intent.extras
        // Falls back to SIGNUP when there are no extras or the value is missing or not a
        // LoginType. From TIRAMISU on, the typed overload is used.
        val loginFlag = bundle?.run {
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

        // The fragment keeps the intent's type for the forgot option and for navigation, even when
        // the view model is given SIGNUP.
        loginType = loginFlag
        // A recovery code always continues as signup in the view model
        viewModel.setLoginType(if (navArgs.recoveryCode.isNullOrEmpty()) loginType else LoginType.SIGNUP)

    }
}
