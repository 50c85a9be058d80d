/*
 * Runs one of three actions for the Brirazo sign-up screen, picked by mode: mode 0 starts the
 * Brirazo Lite SDK sign-up, mode 1 opens the linking flow through the home page bridge, and every
 * other mode navigates back. Mode 0 reads the fragment's arguments, its stored geolocation and the
 * app-update state. It then hands the SDK the fragment's signUpLauncher, so the sign-up result is
 * delivered to that launcher.
 */
package app.wallet

import com.lannotix.core.CoreManager
import com.lannotix.core.utils.onBackPressed
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.wallet.v3.BrirazoSignUpFragment
import com.brirazo.libs.BrirazoLiteManager
import com.tallevel.litecore.models.LoginType
import com.tallevel.litecore.models.WalletType

class BrirazoActionFunction(val fragment: BrirazoSignUpFragment, val mode: Int) : () -> Unit {

    override fun invoke(): Unit {
        when (mode) {
            0 -> {
                // starts the Brirazo Lite sign-up, or the linking flow when sign-up is disabled
                val isSignUpDisabled = fragment.arguments?.getBoolean("isSignUpDisabled")
                    ?: false
                // A missing arguments bundle counts as sign-up enabled. When sign-up is disabled,
                // the early return skips the update check and the SDK start.
                if (isSignUpDisabled) {
                    // If the bridge is null, nothing happens and the function still returns.
                    HomeFragmentV3.homePageBridge?.navigateToBriraZoLinkingFlow(fragment)
                    return
                }
                // Comma-separated positional fields of the stored location: 0 longitude, 1 latitude,
                // 2 accuracy, 3 bearing. Example: "101.6,3.1" gives longitude "101.6", latitude
                // "3.1", and null accuracy and bearing. An empty value makes all four null.
                val name = fragment.iPreferenceHelper.geolocation.takeIf { it.isNotEmpty() }?.split(",")
                // With no attached context, neither the update check nor the SDK start runs.
                fragment.context?.also { context ->
                    val updateInfoTracker = CoreManager.handleLobAppUpdate(
                        context,
                        fragment.parentFragmentManager,
                        "brirazo_lite",
                        "brirazo_lite",
                        false
                    )
                    // The tracker's force-update and optional-update flags go to the SDK as its
                    // dialog and update options.
                    BrirazoLiteManager.startSdk(
                        context = context,
                        walletType = WalletType.LITE,
                        loginType = LoginType.SIGNUP,
                        showForceUpdateDialog = updateInfoTracker.isForceUpdateRequired,
                        isOptionalUpdateAvailable = updateInfoTracker.isOptionalUpdateRequired,
                        launcher = fragment.signUpLauncher,
                        longitude = name?.getOrNull(0),
                        latitude = name?.getOrNull(1),
                        accuracy = name?.getOrNull(2),
                        bearing = name?.getOrNull(3),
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
