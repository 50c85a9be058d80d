/*
 * Shows the settings screen for a wallet and runs a confirmed unlink through the bridge held by
 * BrirazoLiteManager. onViewCreated reads the wallet type from the hosting activity's intent. The
 * Compose content uses that type to choose the screen's mode. The dialog's confirm button starts
 * the unlink call, and observeBrirazoUnlink turns each state the bridge emits into the loading
 * dialog, the shared loading flag, or finishing the activity. onDestroy then clears the bridge's
 * unlink state.
 */
package com.brirazo.libs.ui.fragment

import app.ui.actions.SettingsActions
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.lifecycleScope
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.R
import com.brirazo.libs.models.State
import com.brirazo.libs.ui.components.ButtonView.ButtonModel
import com.brirazo.libs.ui.screens.DialogView
import com.brirazo.libs.ui.screens.SettingsScreen
import com.tallevel.litecore.models.WalletType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SettingsFragment : BaseFragment() {

    /**
     * This is lateinit, so reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var walletType: WalletType
    /**
     * The flow observer writes this flag and the dialog button reads it, both to show progress and
     * to ignore clicks while an unlink is in flight.
     */
    val loading = mutableStateOf(false)

    @Composable
    override fun FragmentContent() {
        // This uses remember rather than rememberSaveable, so the open state is lost when the
        // composition is recreated, for example on a configuration change.
        val openUnlinkBrirazoDialog = remember { mutableStateOf(false) }

        // Keyed on Unit, so it starts once per entry into composition. The collector runs in
        // the view lifecycle's scope, not in the effect's scope.
        LaunchedEffect(Unit) {
            observeBrirazoUnlink()
        }

        // The first argument is true only for WalletType.FULL. The back callback finishes the
        // whole activity, not just this fragment.
        SettingsScreen(
            walletType == WalletType.FULL,
            {
                requireActivity().finish()
            },
            remember { {
                openUnlinkBrirazoDialog.value = true
            } },
            SettingsActions(this, 0),
            SettingsActions(this, 1),
        )

        if (openUnlinkBrirazoDialog.value) {
            DialogView(
                title = getString(R.string.brirazo_settings_unlink_brirazo),
                description = getString(R.string.brirazo_settings_unlink_dialog_subtitle),
                buttonModel = ButtonModel(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                    isLoading = loading.value,
                    text = getString(R.string.brirazo_settings_unlink_dialog_btn),
                    onClick = {
                        if (loading.value != true) {
                            // The call's outcome is not read here. It arrives through the unlink
                            // flow that observeBrirazoUnlink collects. If the bridge is null, the
                            // safe call makes the click do nothing.
                            lifecycleScope.launch {
                                BrirazoLiteManager.brirazoLiteSdkBridge
                                    ?.callUnlinkBriraZo()
                            }
                        }
                    }
                ),
                buttonText = getString(R.string.brirazo_settings_unlink_dialog_btn),
                icon = painterResource(R.drawable.brirazo_unlink),
                iconContentDescription = "",
                secondaryButtonText = getString(R.string.brirazo_cancel),
                onSecondaryButtonClicked = remember { { openUnlinkBrirazoDialog.value = false } },
                onButtonClicked = remember { { openUnlinkBrirazoDialog.value = false } },
            )
        }
    }

    private fun observeBrirazoUnlink() {
        viewLifecycleOwner.lifecycleScope.launch {
            // If the bridge or its flow is null, nothing is collected and the dialog never leaves
            // its idle state. collectLatest cancels the handling of a state when a newer one
            // arrives.
            BrirazoLiteManager.brirazoLiteSdkBridge?.getUnLinkBriraZoFlow()?.collectLatest {
                when (it.state) {
                    State.INITIAL -> {
                        hideLoadingDialog()
                        loading.value = false
                    }

                    // On SUCCESS the loading flag is left true, because the activity finishes
                    // anyway.
                    State.SUCCESS -> {
                        hideLoadingDialog()
                        requireActivity().finish()
                    }

                    State.ERROR -> {
                        hideLoadingDialog()
                        loading.value = false
                    }

                    State.LOADING -> {
                        showLoadingDialog()
                        loading.value = true
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs when the fragment is destroyed, not when its view is, so the unlink state
        // outlives view recreation.
        BrirazoLiteManager.brirazoLiteSdkBridge?.resetUnlinkFlowData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val extras = requireActivity().intent.extras
        // If the extras are missing, the "walletType" key is absent, or the value is not a
        // WalletType, the result falls back to NEW. API 33 and above use the typed getSerializable
        // overload.
        walletType = if (extras != null) {
            (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable("walletType", WalletType::class.java)
            } else {
                extras.getSerializable("walletType") as? WalletType
            }) ?: WalletType.NEW
        } else {
            WalletType.NEW
        }
    }
}
