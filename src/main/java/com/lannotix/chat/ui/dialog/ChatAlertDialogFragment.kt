package com.lannotix.chat.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.lambdas.ClickActionListener
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentAlertDialogBinding
import com.lannotix.core.utils.hide

/** The chat screens' alert: a title, a message and one button that closes it. */
class ChatAlertDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAlertDialogBinding.bind(
            inflater.inflate(R.layout.fragment_alert_dialog, container, false)
        )
        binding.dialogTitle.text = arguments?.getString(TITLE_ARG)
        binding.dialogMessage.text = arguments?.getString(MESSAGE_ARG)
        binding.buttonDelete.text = arguments?.getString(BUTTON_ARG)
        binding.buttonDelete.setOnClickListener(ClickActionListener(this, 26))
        binding.buttonCancel.hide()
        return binding.root
    }

    companion object {
        private const val TITLE_ARG = "title"
        private const val MESSAGE_ARG = "message"
        private const val BUTTON_ARG = "button"

        fun newInstance(title: String, message: String, button: String) =
            ChatAlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_ARG, title)
                    putString(MESSAGE_ARG, message)
                    putString(BUTTON_ARG, button)
                }
            }
    }
}
