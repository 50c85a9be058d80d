package com.lannotix.chat.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentDialogChatTncBinding
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import org.koin.android.ext.android.inject

/**
 * The chat terms notice. "Got it" records the terms as acknowledged; the terms text opens them in
 * the web view; leaving the dialog any other way tells the listener it was cancelled.
 */
class ChatTncDialogFragment : DialogFragment() {

    interface ChatTncDialogFragmentListener {
        fun onCancelDialog()
    }

    private val preferenceHelper: IPreferenceHelper by inject()
    private var listener: ChatTncDialogFragmentListener? = null

    fun setListener(listener: ChatTncDialogFragmentListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDialogChatTncBinding.inflate(inflater)
        binding.gotItButton.setOnClickListener {
            preferenceHelper.isChatTncAcknowledged = true
            dismiss()
        }
        binding.termsTextView.setOnClickListener {
            dialog?.dismiss()
            openTncUrl()
        }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancelDialog()
    }

    fun openTncUrl() {
        context?.let {
            CoreWebViewFragment.webViewModulesBridge?.open(it, CoreManager.getString("chat_tnc_url"), getString(R.string.terms_and_condition))
        }
    }
}
