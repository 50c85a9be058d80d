/*
 * Shows a full-screen invite prompt for one named user that only its own buttons can close.
 * newInstance puts the name in the arguments, onCreateView reads it into the message text, and the
 * send button passes it to the listener found in onAttach before dismissing.
 */
package com.lannotix.chat.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import com.lannotix.chat.R
import com.lannotix.chat.databinding.DialogUserInviteBinding

class UserInviteDialog : DialogFragment() {

    private var name: String? = null
    private lateinit var binding: DialogUserInviteBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred; the host context is the fallback.
        listener = parentFragment as? UserInviteDialogListener
            ?: context as? UserInviteDialogListener
    }

    private var listener: UserInviteDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogUserInviteBinding.inflate(layoutInflater)
        // With no arguments or no name, the message keeps its layout text and the send button only
        // dismisses.
        arguments?.let { args ->
            name = args.getString(NAME_ARG)
            name?.let {
                binding.messageText.text = getString(R.string.txt_non_airasia, it)
            }
        }
        binding.closeButton.setOnClickListener { dismiss() }
        binding.sendButton.setOnClickListener {
            // The listener stays null when neither the parent fragment nor the host context
            // implements the interface; the dialog closes anyway.
            name?.let { listener?.onSendChatUserInviteClicked(it) }
            dismiss()
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(STYLE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            // Together with the next line, this keeps back presses and outside touches from
            // closing the dialog.
            this@UserInviteDialog.isCancelable = false
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Repeats the full-screen size from onCreateDialog each time the dialog starts.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    companion object {
        private const val NAME_ARG = "name"

        fun newInstance(name: String) =
            UserInviteDialog().apply {
                arguments = Bundle().apply { putString(NAME_ARG, name) }
            }
    }

    interface UserInviteDialogListener {
        fun onSendChatUserInviteClicked(name: String)
    }
}
