/*
 * Shows a bottom sheet that asks the user to confirm the name and identification number from a
 * wallet registration form before activating. prepareBottomSheet stores the form in the arguments.
 * walletInfo reads it back lazily, and onViewCreated maps it to display data with remote labels
 * and installs the button handlers. The caller must set listener before the positive button is
 * tapped, because listener is lateinit and only that path uses it. The sheet uses its own theme,
 * and its peek height is stretched to most of the screen.
 */
package com.lannotix.wallet.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lannotix.core.utils.getRemoteString
import com.lannotix.phoenix.widgets.PositiveNegativeButtonListener
import com.lannotix.phoenix.widgets.WalletVerificationData
import com.lannotix.wallet.R
import com.lannotix.wallet.databinding.WalletFragmentInfoVerificationBottomSheetDialogBinding
import com.lannotix.wallet.view.WalletRegistrationForm
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WalletInfoVerificationBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        fun prepareBottomSheet(walletRegistrationForm: WalletRegistrationForm?): WalletInfoVerificationBottomSheetFragment {
            val bottomSheet = WalletInfoVerificationBottomSheetFragment()
            val bundle = Bundle()
            // The form may be null. The sheet then shows no data, and the activate button only
            // closes it.
            bundle.putParcelable("WALLET_REGISTRATION_FORM", walletRegistrationForm)
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }

    lateinit var binding: WalletFragmentInfoVerificationBottomSheetDialogBinding
    lateinit var listener: WalletInfoVerifyClickListener
    /**
     * Lazy, so the form is read from the arguments once, on first use after prepareBottomSheet has
     * set them.
     */
    private val walletInfo: WalletRegistrationForm? by lazy {
        arguments?.getParcelable("WALLET_REGISTRATION_FORM")
    }

    /**
     * Name and number always come from the form. Each label is looked up only while a context is
     * attached and is null otherwise.
     */
    fun mapToWalletInfoVerificationData(walletRegistrationForm: WalletRegistrationForm): WalletVerificationData {
        return WalletVerificationData(
            fullName = walletRegistrationForm.fullName,
            identificationNo = walletRegistrationForm.identificationNumber,
            textFullName = if (context != null) context!!.getRemoteString(R.string.wallet_registration_confirmation_text_full_name) else null,
            textIdentificationNo = if (context != null) context!!.getRemoteString(R.string.wallet_registration_confirmation_text_identification_no) else null,
            descText = if (context != null) context!!.getRemoteString(R.string.wallet_registration_confirmation_text_message_descriptiom) else null,
            titleText = if (context != null) context!!.getRemoteString(R.string.wallet_registration_confirmation_text_message_title) else null,
            btnPositive = if (context != null) context!!.getRemoteString(R.string.wallet_registration_confirmation_button_activate_now) else null,
            btnNegative = if (context != null) context!!.getRemoteString(R.string.wallet_registration_confirmation_button_check_again) else null
        )
    }

    override fun getTheme(): Int = R.style.BaseBottomSheetDialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The peek height is 92% of the screen height converted to pixels. For example, a screen
        // 800 dp tall at density 2.0 gives 800 × 0.92 × 2.0 = 1472 px.
        val dialog = super.onCreateDialog(savedInstanceState)
        // 92% of the screen height, in pixels
        val displayHeight =
            resources.configuration.screenHeightDp * 0.92 * resources.displayMetrics.density
        // The sheet's container view can only be found once the dialog is shown, so the peek
        // height is set in the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.container)
            // The peek height is set only if the container view is found.
            bottomSheet?.let {
                BottomSheetBehavior.from(it).peekHeight = displayHeight.toInt()
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The root is not attached to container, because the dialog attaches it itself.
        binding = WalletFragmentInfoVerificationBottomSheetDialogBinding.inflate(
            LayoutInflater.from(activity), container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a form, the view keeps its default content and only the listener is installed.
        walletInfo?.let {
            binding.walletInfoView.setData(mapToWalletInfoVerificationData(it))
        }
        binding.walletInfoView.setListener(object : PositiveNegativeButtonListener {
            override fun onNegativeClick() {
                dismiss()
            }

            override fun onPositiveClick() {
                // The sheet is dismissed first. The form goes to the listener only if the host
                // activity is still available and a form is present.
                dismiss()
                val activity = activity ?: return
                walletInfo?.let {
                    listener.onActivateClick(activity, it)
                }
            }

        })

    }
}
