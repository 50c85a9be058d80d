/*
 * Shows a full-screen dialog on a transparent background with a terms-and-conditions link and a
 * button that closes it. onCreateDialog sets the window, cancel and key handling. onCreateView
 * wires the clicks, so back, cancel, the button and taps outside the card all dismiss the dialog,
 * while the link opens the terms URL through the shared web-view bridge. onStart applies the
 * full-screen size again once the dialog starts.
 */
package com.lannotix.wallet.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.setClickableString
import com.lannotix.wallet.R
import com.lannotix.wallet.databinding.WalletFragmentBrirazoDialogBinding
import org.koin.android.ext.android.inject

class WalletBrirazoDialogFragment : DialogFragment() {

    private val preferenceHelper: IPreferenceHelper by inject()
    lateinit var binding: WalletFragmentBrirazoDialogBinding

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // Returning true marks every key event as handled, so back is the only key with an effect,
        // and it closes the dialog.
        dialog.setOnKeyListener() { dialog: DialogInterface, keyCode: Int, event: KeyEvent  ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            true
        }
        // Cancelling, for example from an outside touch, also calls the fragment's dismiss.
        dialog.setOnCancelListener() { dialog: DialogInterface ->
            dismiss()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = WalletFragmentBrirazoDialogBinding.inflate(layoutInflater)

        binding.btnGotIt.setOnClickListener {
            dismiss()
        }
        binding.tvTnC.setClickableString(
            resources.getString(R.string.wallet_brirazo_dialog_text_terms_and_conditions),
            R.color.color_4B4FA6
        ) {
            openTncUrl()
        }
        // A tap on the area around the card closes the dialog.
        binding.rootLayout.setOnClickListener {
            dismiss()
        }
        // This empty listener takes taps on the card, so they do not reach rootLayout and close
        // the dialog.
        binding.card.setOnClickListener {
            // Nothing to do here
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The size is set again here so the window fills the screen once its content view is in
        // place.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun openTncUrl() {
        // Nothing opens without an attached context, and the call is skipped when no web-view
        // bridge is registered.
        context?.let { mContext ->
            CoreWebViewFragment.webViewModulesBridge?.open(
                mContext,
                ConstantHolder.getWalletTNCBaseUrl(),
                mContext.getRemoteString(R.string.wallet_webview_text_terms_and_conditions_title)
            )
        }
    }
}
