/*
 * Shows one setting in a dialog: its key as a label and an editable field filled with the local
 * value, or with the plain value when there is no local value. The close, cancel and edit buttons
 * each get a DialogButtonListener with its own index. newInstance sets the model, the numeric flag
 * and the listener as fields before the dialog is shown. The dialog cannot be dismissed by back
 * press or by an outside tap. onStart stretches the window to full width, centred, with its height
 * fitted to the content.
 */
package com.lannotix.phoenix.utils

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lannotix.phoenix.adapters.SettingsListAdapter
import com.lannotix.phoenix.adapters.SettingsListAdapterListener
import com.lannotix.phoenix.databinding.PhoenixViewDialogBoxBinding
import app.dialog.DialogButtonListener

class DialogBox : DialogFragment() {
    lateinit var binding: PhoenixViewDialogBoxBinding

    var listener: SettingsListAdapterListener? = null
    private var isLong = false
    var model: SettingsListAdapter.Model? = null

    companion object {
        /**
         * The arguments are stored as plain fields on the new instance, not in an arguments
         * bundle.
         */
        fun newInstance(
            model: SettingsListAdapter.Model?,
            isLong: Boolean,
            listener: SettingsListAdapterListener?
        ): DialogBox {
            val dialogBox = DialogBox()
            dialogBox.model = model
            dialogBox.isLong = isLong
            dialogBox.listener = listener
            return dialogBox
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // isCancelable set to false stops dismissal by back press, and the next line stops
        // dismissal by a tap outside the dialog.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent, so its root view is returned as the dialog's
        // content.
        binding = PhoenixViewDialogBoxBinding.inflate(layoutInflater)

        binding.closeIcon.setOnClickListener(DialogButtonListener(this, 0))
        binding.keyText.text = model?.key
        binding.descriptionText.let {
            // For numeric settings, input is limited to digits with an optional minus sign.
            if (isLong) {
                it.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            }
            it.setText(model?.localValue ?: model?.value)
            // The cursor goes to the end of the prefilled text, or to position 0 when the text is
            // null.
            it.setSelection(it.text?.length ?: 0)
        }
        binding.cancelButton.setOnClickListener(DialogButtonListener(this, 1))
        binding.editButton.setOnClickListener(DialogButtonListener(this, 2))

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.run {
            setLayout(width, width)
            // These attributes are assigned after setLayout, so the height here (wrap content) is
            // the one that takes effect.
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                this.width = width
                this.height = height
            }
        }
    }
}
