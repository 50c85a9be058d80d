/*
 * Maps an integer action code, fixed at construction, to one dashboard behaviour that runs when
 * the object is invoked as a no-argument function, so one class can back several click or dialog
 * handlers. Each branch reaches the fragment's view models, navigation controller or activity at
 * invoke time, so the fragment must still be attached then. Any code outside 0 to 5 finishes the
 * host activity.
 */
package app.ui.actions

import android.app.Activity
import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.ui.fragment.DashBoardFragment
import com.brirazo.libs.ui.fragment.DashBoardFragmentDirections

internal class DashBoardActions(val fragment: DashBoardFragment, val action: Int) : (() -> Unit) {

    override fun invoke() {
        when (action) {
            1 -> {
                // The flag is cleared before navigating, so it no longer reads as set when the
                // dashboard is shown again.
                fragment.brirazoViewModel.isDataRefreshRequired.value = false
                fragment.findNavController()
                    .navigate(DashBoardFragmentDirections.actionDashBoardFragmentToSettingsFragment())
            }

            2 -> {
                // The safe call skips the event when no bridge is set, and the label embeds the
                // wallet type's enum name, for example "topup|LITE".
                BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent(
                    "aa_bp_topup",
                    "brirazo|topup",
                    "topup|${fragment.walletType.name}",
                    "Home page",
                    true
                )
                fragment.dashBoardViewModel.getTopUpData()
            }

            3 -> {
                fragment.findNavController()
                    .navigate(DashBoardFragmentDirections.actionDashBoardFragmentToUpgradeFragment())
                BrirazoLiteManager.brirazoLiteSdkBridge?.trackUpgradeNowButtonClick()
            }

            0 -> {
                val intent = Intent()
                intent.putExtra("clearSignupScreen", true)
                // The result must be set before finish so that the caller receives RESULT_OK with
                // the "clearSignupScreen" extra.
                fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                fragment.requireActivity().finish()
            }

            // Codes 4 and 5 both only dismiss the dialog.
            4 -> {
                fragment.dashBoardViewModel.onDismissDialog()
            }
            5 -> {
                fragment.dashBoardViewModel.onDismissDialog()
            }

            else -> {
                fragment.requireActivity().finish()
            }
        }
    }
}
