/*
 * Shows a full-screen dialog that can't be cancelled and that asks the user to add a nickname,
 * passing its events to a listener supplied by the host. The dialog is built with no title and a
 * transparent background, and onStart applies the match-parent size again. Both the back key and
 * the close image go to the same back-pressed callback. Until setListener is called, every event
 * is dropped.
 */
package com.lannotix.chat.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.lannotix.chat.databinding.FragmentDialogAddNicknameBinding

class AddNicknameDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogAddNicknameBinding
    /**
     * Stays null until setListener is called; the ?. calls turn events into no-ops until then.
     */
    private var listener: AddNicknameDialogFragmentListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestWindowFeature must run before the dialog gets its content, so it is called
            // here rather than in onCreateView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // With cancelling turned off, the back key doesn't dismiss the dialog, so the key
            // listener below is the only response to it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Returning true consumes the back key and leaves dismissal to the host's callback.
            // Other keys return false and get default handling.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    listener?.onAddNicknameDialogBackPressed()
                    true
                } else false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogAddNicknameBinding.inflate(layoutInflater)
        binding.addNicknameButton.setOnClickListener {
            listener?.onAddNicknameButtonClicked()
        }
        binding.closeImage.setOnClickListener {
            listener?.onAddNicknameDialogBackPressed()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, so the full-screen size is applied here as well as in
        // onCreateDialog.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    fun setListener(addNicknameDialogFragmentListener: AddNicknameDialogFragmentListener) {
        listener = addNicknameDialogFragmentListener
    }

    interface AddNicknameDialogFragmentListener {
        fun onAddNicknameButtonClicked()
        fun onAddNicknameDialogBackPressed()
    }

    companion object
}
