package app.wallet

import com.lannotix.core.CoreManager
import com.lannotix.core.utils.onBackPressed
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.wallet.v3.BrirazoSignUpFragment
import com.brirazo.libs.BrirazoLiteManager
import com.tallevel.litecore.models.LoginType
import com.tallevel.litecore.models.WalletType

/**
 * Mode 0 starts sign-up, mode 1 opens linking, and any other mode navigates back.
 */
class BrirazoActionFunction(val fragment: BrirazoSignUpFragment, val mode: Int) : () -> Unit {

    override fun invoke(): Unit {
        when (mode) {
            0 -> {
                // starts the Brirazo Lite sign-up, or the linking flow when sign-up is disabled
                val isSignUpDisabled = fragment.arguments?.getBoolean("isSignUpDisabled")
                    ?: false
                if (isSignUpDisabled) {
                    HomeFragmentV3.homePageBridge?.navigateToBriraZoLinkingFlow(fragment)
                    return
                }
                // Comma-separated positional fields: 0 last name, 1 first name, 2 date of birth, 3
                // nationality. Example: "Tan,Ali" gives lastName "Tan", firstName "Ali", and null
                // dob and nationality. An empty value makes all four null.
                val name = fragment.iPreferenceHelper.geolocation.takeIf { it.isNotEmpty() }?.split(",")
                // Nothing starts while the fragment has no context.
                fragment.context?.also { context ->
                    val updateInfoTracker = CoreManager.handleLobAppUpdate(
                        context,
                        fragment.parentFragmentManager,
                        "brirazo_lite",
                        "brirazo_lite",
                        false
                    )
                    // The update flags are passed to the SDK rather than acted on here.
                    BrirazoLiteManager.startSdk(
                        context = context,
                        walletType = WalletType.LITE,
                        loginType = LoginType.SIGNUP,
                        isForceUpdateRequired = updateInfoTracker.isForceUpdateRequired,
                        isOptionalUpdateRequired = updateInfoTracker.isOptionalUpdateRequired,
                        launcher = fragment.signUpLauncher,
                        lastName = name?.getOrNull(0),
                        firstName = name?.getOrNull(1),
                        dob = name?.getOrNull(2),
                        nationality = name?.getOrNull(3),
                    )
                }
            }

            1 -> {
                // opens the Brirazo linking flow
                HomeFragmentV3.homePageBridge?.navigateToBriraZoLinkingFlow(fragment)
            }

            else -> {
                // navigates back
                fragment.onBackPressed()
            }
        }
    }
}
