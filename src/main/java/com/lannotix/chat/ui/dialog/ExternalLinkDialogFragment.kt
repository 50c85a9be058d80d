package com.lannotix.chat.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lannotix.chat.databinding.FragmentDialogExternalLinkBinding

/** Asks before an external link is opened: continue to it or stay; either choice closes the dialog. */
class ExternalLinkDialogFragment : DialogFragment() {

    var listener: ExternalLinkDialogFragmentListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDialogExternalLinkBinding.inflate(inflater)
        binding.continueButton.setOnClickListener {
            listener?.onContinueClicked()
            dismiss()
        }
        binding.stayButton.setOnClickListener {
            listener?.onStayClicked()
            dismiss()
        }
        return binding.root
    }

    interface ExternalLinkDialogFragmentListener {
        fun onContinueClicked()
        fun onStayClicked()
    }
}
