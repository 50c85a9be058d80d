/*
 * Shows the wallet settings screen, where the user can open the profile, start a PIN change, open
 * the terms, and see or copy the wallet id. A tap on the PIN or terms row sets a flag and starts
 * work in the view model, which is shared across the activity. The matching observer acts only on
 * SUCCESS while its flag is set, then clears the flag. This matters because LiveData hands its
 * last value to each new observer, so a SUCCESS left over from earlier work would otherwise
 * navigate as soon as the view is created.
 */
package com.lannotix.wallet.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.core.mvvm.Status
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.databinding.WalletFragmentWalletSettingsBinding
import java.util.Locale

class WalletSettingsFragment : BaseFragment<WalletFragmentWalletSettingsBinding>() {

    /**
     * Scoped to the activity, so any fragment of the same activity using activityViewModels sees
     * the same LiveData values.
     */
    private val viewModel: WalletViewModel by activityViewModels()

    /**
     * True only from a tap on tncView until the next onboarding SUCCESS. It lives on the fragment,
     * not the view, so it survives view recreation.
     */
    private var tncRequested = false

    /**
     * True only from a tap on changePinView until the next PIN check SUCCESS.
     */
    private var pinChangeRequested = false

    override val toolbarView: Toolbar? get() = binding?.toolbarSettings

    override val layoutId: Int get() = R.layout.wallet_fragment_wallet_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpClick()

        // Only a SUCCESS from the PIN check after a tap on changePinView opens the OTP screen.
        // LOADING and ERROR do nothing here.
        viewModel.validatePinActionLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (!pinChangeRequested) return@Observer
                    // Cleared before navigating, so the same SUCCESS redelivered when this view
                    // comes back does not open the OTP screen a second time.
                    pinChangeRequested = false
                    findNavController().navigate(
                        WalletSettingsFragmentDirections.actionSettingsFragmentToWalletVerifyOtpFrgament()
                    )
                }
                else -> {}
            }
        })

        // Only a SUCCESS from onboarding after a tap on tncView opens the terms URL. LOADING and
        // ERROR do nothing here.
        viewModel.onBoardingLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (!tncRequested) return@Observer
                    tncRequested = false
                    // If no terms URL is configured, nothing opens, but the flag is still cleared.
                    iConfigManager.getTncUrl()?.let { url ->
                        iRouter.route(Open(url = url))
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Called from onViewCreated. With a null binding, no listener is set and no text is written.
     */
    fun setUpClick() {
        binding?.profileView?.setOnClickListener {
            WalletSettingsFragmentDirections.actionSettingsFragmentToWalletUserProfile()
                .apply {
                    findNavController().navigate(this)
                }
        }

        binding?.changePinView?.setOnClickListener {
            pinChangeRequested = true
            viewModel.validatePin(activity = requireActivity())
        }

        binding?.tncView?.setOnClickListener {
            tncRequested = true
            viewModel.onBoarding(activity = requireActivity())
        }

        // The wallet id is filled into the remote string. With no context, the text is set to
        // null.
        binding?.pocketId?.text = context?.let { ctx ->
            getRemoteString(
                ctx,
                R.string.wallet_settings_text_pocket_id,
                iPreferenceHelper.walletId
            )
        }

        binding?.copyContainer?.setOnClickListener {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the raw wallet id, not the formatted text shown in pocketId.
            val clip = ClipData.newPlainText("walletId", iPreferenceHelper.walletId)
            clipboard.setPrimaryClip(clip)
            // Lowercased with Locale.ROOT, so the result does not depend on the device language;
            // for example, a Turkish locale would turn "I" into a dotless "ı".
            Toast.makeText(
                context,
                getRemoteString(
                    it.context,
                    R.string.wallet_common_text_copied
                ).lowercase(Locale.ROOT),
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
