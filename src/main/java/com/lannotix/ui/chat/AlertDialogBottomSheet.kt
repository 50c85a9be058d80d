/*
 * Shows a bottom sheet with a title, a message, a delete button and a cancel button. newInstance
 * stores the two texts in the fragment arguments, onCreate reads them back and onViewCreated puts
 * them on screen. Delete calls the current DialogClickListener, if there is one, and then
 * dismisses, while cancel only dismisses. The listener comes from setListener or, in onAttach,
 * from a host that implements the interface, and onDetach clears it.
 */
package com.lannotix.ui.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.lannotix.mobile.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AlertDialogBottomSheet : BottomSheetDialogFragment() {

    private var title: String? = null
    private var message: String? = null

    companion object {

        @JvmStatic
        fun newInstance(title: String?, message: String?): AlertDialogBottomSheet {
            val fragment = AlertDialogBottomSheet()

            // Keeping the texts in arguments rather than in fields lets them survive when the
            // system recreates the fragment.
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            fragment.arguments = args

            return fragment
        }

    }


    private var clickListener: DialogClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // A missing key yields null, which the text views later show as empty.
        if (args != null) {
            title = args.getString("title")
            message = args.getString("message")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(2131558561, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatTextView>(R.id.dialogTitle).text =
            title
        requireView().findViewById<AppCompatTextView>(R.id.dialogMessage).text =
            message

        // The listener runs before dismiss, while the sheet is still attached and onDetach has not
        // yet cleared the listener.
        requireView().findViewById<AppCompatTextView>(R.id.buttonDelete).setOnClickListener {
            clickListener?.onDeleteClick()
            dismiss()
        }
        requireView().findViewById<AppCompatTextView>(R.id.buttonCancel).setOnClickListener {
            dismiss()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host context or parent fragment that implements DialogClickListener becomes the
        // listener. Otherwise the one set through setListener is kept; a sheet restored without
        // one has none, and delete then only dismisses.
        if (context is DialogClickListener) {
            this.clickListener = context
        } else if (parentFragment is DialogClickListener) {
            this.clickListener = parentFragment as DialogClickListener
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference stops a detached sheet from holding on to its former host.
        clickListener = null
    }


    /** Sets the listener a fragment host hands in before showing the sheet. */
    fun setListener(listener: DialogClickListener) {
        clickListener = listener
    }

    interface DialogClickListener {
        fun onDeleteClick()
    }
}
