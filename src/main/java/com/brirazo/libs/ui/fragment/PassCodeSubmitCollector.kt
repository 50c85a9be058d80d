package com.brirazo.libs.ui.fragment

import androidx.navigation.fragment.findNavController
import com.brirazo.libs.BrirazoLiteManager
import com.tallevel.litecore.models.LoginType
import com.tallevel.litecore.models.WalletType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes each submitted passcode either straight to review details or through the consent API
 * first.
 */
class PassCodeSubmitCollector(
    private val fragment: PassCodeFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Lite user login and forget passcode flows go through the consent API
        val isLiteUserLogin = fragment.loginType == LoginType.LOGIN &&
                fragment.walletType == WalletType.LITE

        // A null or empty recovery code both mean this is not the forget-passcode flow.
        val isForgetPassCode = !fragment.args.recoveryCode.isNullOrEmpty()

        if (!isLiteUserLogin && !isForgetPassCode) {
            // Navigate to the review details screen with the entered passcode
            val navController = fragment.findNavController()
            val action = PassCodeFragmentDirections.
            actionPassCodeFragmentToReviewDetailsFragment(
                mobileNumber = fragment.args.mobileNumber,
                passcode = value)
            navController.navigate(action)
        } else {
            // Keep the passcode until the consent id arrives
            fragment.storedPassCode = value
            BrirazoLiteManager.brirazoLiteSdkBridge?.callConsentAPI()
        }
    }
}
