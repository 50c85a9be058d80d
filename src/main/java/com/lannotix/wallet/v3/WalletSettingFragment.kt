/*
 * Shows the wallet settings screen and builds its unlink dialog from the payment view model's
 * unlink status. Each composition collects that LiveData as a lifecycle-aware flow and maps the
 * latest Resource through buildDialogState into a dialog model. It passes that model to
 * WalletSettingScreen, along with the settings view model's dialog state and the click callbacks.
 * Both view models are activity-scoped, so the unlink status and dialog state are shared with
 * anything else the activity hosts. The confirm button calls performUnlinking, and its status
 * updates come back through the same flow and change the dialog content.
 */
package com.lannotix.wallet.v3

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Status as ResourceStatus
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.LocalAnalytics
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.models.Theme
import com.lannotix.wallet.PaymentViewModel
import com.lannotix.wallet.R

class WalletSettingFragment : ThemedFragment() {
    /**
     * Scoped to the host activity, so the unlink status it holds outlives this fragment and is
     * shared with other fragments of that activity.
     */
    val paymentViewModel by activityViewModels<PaymentViewModel>()
    /**
     * Supplies the dialog state passed to the screen as state, and receives the onShowDialog and
     * onDismiss calls made from the clicks here.
     */
    val walletSettingsViewModel by activityViewModels<WalletSettingsViewModel>()

    @Composable
    override fun ThemedContent(theme: Theme) {
        // Until the LiveData emits, the initial LOADING value makes buildDialogState return null,
        // so there is no dialog content yet.
        val resource = paymentViewModel.briraZoUnlinkStatus
            .asFlow()
            .collectAsStateWithLifecycle(Resource(ResourceStatus.LOADING, false))
        val dialogState by walletSettingsViewModel.dialogStateModel.collectAsStateWithLifecycle()
        // Rebuilt on every recomposition from the latest status, so the dialog content follows
        // each emission without keeping a separate copy.
        var settingsDialogState = buildDialogState(resource.value)
        // A missing arguments bundle or a missing key both count as not linked, and this flag sets
        // both the BriraZo row and the tracked list value.
        val isBriraZoLinked = arguments?.getBoolean("isBriraZoLinked", false) ?: false


        val tracker = LocalAnalytics.current
        // Keyed on Unit, so the two view events fire once when this content enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            tracker?.trackWalletSettingsScreenView()
            // The list value is "checkoutcards", or "checkoutcards|unlink_brirazo" when BriraZo is
            // linked.
            tracker?.trackWalletSettingsListView("checkoutcards" + if (isBriraZoLinked) "|unlink_brirazo" else "")
        }
        PhoenixTheme(theme, false) {
            WalletSettingScreen(
                onBackClick = {
                    tracker?.trackWalletSettingsBackClick()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                },
                dialogModel = settingsDialogState,
                onUnlinkBriraZoClick = { walletSettingsViewModel.onShowDialog() },
                onCheckoutCardsClick = {
                    tracker?.trackWalletSettingsPopupInteraction(settingsDialogState?.secondaryText)
                },
                state = dialogState,
                showBriraZo = isBriraZoLinked
            )
        }
    }


    /**
     * Maps an unlink Resource to dialog content, and LOADING or any status not listed gives null.
     * For example, Resource(INITIAL, false) gives the confirmation dialog, while Resource(INITIAL,
     * true) or null data gives the in-progress variant.
     */
    fun buildDialogState(resource: Resource<Boolean?>): SettingsDialogStateModel? {
        return when (resource.status) {
            ResourceStatus.INITIAL -> {
                // Any data other than false, null included, takes the in-progress branch. The
                // model reports LOADING, the primary-styled button has an empty label with
                // isLoading set, and both buttons do nothing when tapped.
                if (resource.data != false) {
                    SettingsDialogStateModel(
                        state = ResourceStatus.LOADING,
                        image = ImageView.Model(
                            drawableId = R.drawable.wallet_unlink_brirazo_new,
                            contentScale = ContentScale.FillBounds,
                        ),
                        primaryText = getString(R.string.wallet_unlink_brirazo),
                        secondaryText = getString(R.string.wallet_unlink_dialog_message),
                        primaryButtonModel = ButtonView.ButtonModel(
                            text = getString(R.string.wallet_dialog_not_now),
                            modifier = Modifier.width(280.dp),
                            style = ButtonView.Styles.SECONDARY,
                            false,
                            onClick = {}
                        ),
                        secondaryButtonModel = ButtonView.ButtonModel(
                            text = "",
                            modifier = Modifier.width(280.dp),
                            style = ButtonView.Styles.PRIMARY,
                            isLoading = true,
                            onClick = {}
                        )
                    )
                } else {
                    // "Not now" reports onUnlinkBriraZo(false), and the primary button starts the
                    // actual unlink.
                    SettingsDialogStateModel(
                        state = ResourceStatus.INITIAL,
                        image = ImageView.Model(
                            drawableId = R.drawable.wallet_unlink_brirazo_new,
                            contentScale = ContentScale.FillBounds,
                        ),
                        primaryText = getString(R.string.wallet_unlink_brirazo),
                        secondaryText = getString(R.string.wallet_unlink_dialog_message),
                        primaryButtonModel = ButtonView.ButtonModel(
                            text = getString(R.string.wallet_dialog_not_now),
                            modifier = Modifier.width(280.dp),
                            style = ButtonView.Styles.SECONDARY,
                            onClick = { walletSettingsViewModel.onDismiss() }
                        ),
                        secondaryButtonModel = ButtonView.ButtonModel(
                            text = getString(R.string.wallet_unlink_brirazo_button),
                            modifier = Modifier.width(280.dp),
                            style = ButtonView.Styles.PRIMARY,
                            onClick = { paymentViewModel.performUnlinking() }
                        )
                    )
                }
            }

            // After a successful unlink only one button is shown, and it dismisses through the
            // settings view model.
            ResourceStatus.SUCCESS -> {
                SettingsDialogStateModel(
                    state = ResourceStatus.SUCCESS,
                    primaryText = getString(R.string.wallet_brirazo_account_removed),
                    secondaryText = getString(R.string.wallet_dialog_unlinked_message),
                    secondaryButtonModel = ButtonView.ButtonModel(
                        text = getString(R.string.wallet_got_it_button_text),
                        modifier = Modifier.width(280.dp),
                        style = ButtonView.Styles.PRIMARY,
                        onClick = { walletSettingsViewModel.onDismiss() }
                    )
                )
            }

            // Uses the same single-button layout as SUCCESS but with the unsuccessful title, and
            // its button only dismisses the dialog.
            ResourceStatus.ERROR -> {
                SettingsDialogStateModel(
                    state = ResourceStatus.ERROR,
                    primaryText = getString(R.string.wallet_unlink_unsuccessful),
                    secondaryText = getString(R.string.wallet_unlink_success_msg),
                    secondaryButtonModel = ButtonView.ButtonModel(
                        text = getString(R.string.wallet_got_it_button_text),
                        modifier = Modifier.width(280.dp),
                        style = ButtonView.Styles.PRIMARY,
                        onClick = { walletSettingsViewModel.onDismiss() }
                    )
                )
            }

            // Gives no dialog content while unlinking is in progress, which matches the
            // collector's initial value.
            ResourceStatus.LOADING -> null
            else -> null
        }
    }
}
