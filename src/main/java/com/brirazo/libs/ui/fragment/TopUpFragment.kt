/*
 * Shows the top-up Compose screen for the account number in the navigation arguments and sends a
 * screen-view analytics event. The wallet type is read from the hosting activity's intent in
 * onViewCreated and reaches the screen as a Lite flag, so walletType must be set before
 * composition first reads it. The screen's three callbacks navigate up, pop the back stack or
 * finish the activity.
 */
package com.brirazo.libs.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.ui.screens.TopUpScreen
import com.tallevel.litecore.models.WalletType

class TopUpFragment : Fragment() {

    private val args by navArgs<TopUpFragmentArgs>()

    lateinit var walletType: WalletType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                TopUpScreen(
                    args.accNo,
                    {
                        findNavController().navigateUp()
                    },
                    {
                        findNavController().popBackStack()
                    },
                    {
                        requireActivity().finish()
                    },
                    walletType == WalletType.LITE
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().intent.extras?.let {
            walletType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("walletType", WalletType::class.java)
            } else {
                // Older API levels use the untyped call with a safe cast, so a value of another
                // type also falls back to NEW, as do missing extras.
                it.getSerializable("walletType") as? WalletType
            } ?: WalletType.NEW
        } ?: run {
            walletType = WalletType.NEW
        }

        // No event is sent while the bridge is null; for a Lite wallet the label reads topup|LITE.
        BrirazoLiteManager.brirazoLiteSdkBridge?.sendAnalyticsEvent(
            "screen_view",
            "brirazo|duitnowtopup",
            "topup|${walletType.name}",
            "Topup page",
            true
        )
    }
}
