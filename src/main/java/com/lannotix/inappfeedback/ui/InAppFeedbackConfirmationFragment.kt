/*
 * Shows a thank-you confirmation after feedback is sent, built entirely from the navigation
 * arguments. onCreateDialog picks a plain full-screen Dialog when the widget's gsheetName is
 * "accountdeletion" and a BottomSheetDialog otherwise, and onViewCreated then fills the title,
 * description and close button from the same arguments. The clickable part of the description is
 * the model's avaTitle, or the iaf_bo string when that is null or empty, and its click goes to
 * AvaChatLauncher. The close button only dismisses the dialog.
 */
package com.lannotix.inappfeedback.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.lannotix.chat.viewmodel.AVAEncryptedDataViewModel
import com.lannotix.core.ui.BaseBottomSheetDialogFragment
import com.lannotix.core.utils.setClickableString
import com.lannotix.inappfeedback.R
import com.lannotix.inappfeedback.databinding.FragmentFeedbackConfirmationBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.java.KoinJavaComponent

/**
 * Feedback confirmation: a full-screen dialog for account deletion, a bottom sheet otherwise.
 * The description gets a clickable AVA link.
 */
class InAppFeedbackConfirmationFragment :
    BaseBottomSheetDialogFragment<FragmentFeedbackConfirmationBinding>() {

    /**
     * Read lazily from the fragment's arguments bundle, so it only works once arguments are set;
     * onCreateDialog is the first place that reads it.
     */
    private val navArgs: InAppFeedbackConfirmationFragmentArgs by navArgs()
    internal val avaViewModel: AVAEncryptedDataViewModel? =
        KoinJavaComponent.getOrNull(AVAEncryptedDataViewModel::class.java)

    override val layoutId: Int get() = R.layout.fragment_feedback_confirmation
    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Any other gsheetName, including an empty one, gets the bottom sheet with its own style,
        // and only this full-screen branch uses getTheme.
        return if (navArgs.widgetModal.gsheetName == "accountdeletion") {
            Dialog(requireContext(), theme)
        } else {
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding()?.apply {
            val model = navArgs.model

            titleText.text = model?.title

            tvDescriptionThankYou.text = model?.description

            // An avaTitle of "" falls back to iaf_bo exactly as null does, and a null model leaves
            // title and description empty while still using iaf_bo.
            tvDescriptionThankYou.setClickableString(model?.avaTitle.takeIf {!it.isNullOrEmpty()} ?: run { getString(R.string.iaf_bo) } , R.color.color_purple, onClick = AvaChatLauncher(this@InAppFeedbackConfirmationFragment, model))

            closeButton.text = navArgs.btnText

            closeButton.setOnClickListener { dismiss() }
        }
    }

    interface InAppFeedbackBridge{

        fun openAvaChatActivity(activity: Activity, cipheredText: String)
    }

    companion object{
        var bridge : InAppFeedbackBridge?=null
    }
}
