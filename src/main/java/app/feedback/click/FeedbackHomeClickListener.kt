/*
 * Handles four kinds of click on the in-app feedback home screen, chosen by the action code:
 * picking an image, removing the attached screenshot, submitting the feedback, and confirming a
 * close. All state comes from the fragment: its binding, navigation args model, view model and
 * analytics. The close confirmation's leave button is handled by a ClickDispatcher of kind 11 that
 * receives the dialog and the fragment.
 */
package app.feedback.click

import android.app.Dialog
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import app.clicklisteners.ClickDispatcher
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.inappfeedback.R
import com.lannotix.inappfeedback.ui.InAppFeedbackHomeFragment

class FeedbackHomeClickListener(
    val fragment: InAppFeedbackHomeFragment,
    val action: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        when (action) {
            0 -> {
                // Opens the photo picker limited to images; the result is handled by the
                // fragment's launcher.
                fragment.photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }

            1 -> {
                // Hides the screenshot and its remove button and brings back the attach prompt;
                // this is skipped when the binding is null.
                fragment.binding?.screenshotImage?.hide()
                fragment.binding?.crossButton?.hide()
                fragment.binding?.tvSsAttachText?.show()
                fragment.binding?.btnAddAttachment?.show()
                // The model's screenshot is cleared even when the binding is null.
                fragment.args.model.imageFileSS = null

            }

            2 -> {
                // The submit click is tracked before validation, so blank attempts are tracked
                // too.
                fragment.analytics.trackInAppFeedbackSurveySubmitClicked(fragment.args.model.gsheetName)
                fragment.binding?.let {
                    val feedbackWritten = it.feedbackEditText.text.toString().trim()
                    // Whitespace-only feedback counts as blank and shows a red border with an
                    // error instead of sending.
                    if (feedbackWritten.isBlank()) {
                        it.feedbackEditText.setBackgroundResource(R.drawable.iaf_white_color_background_with_red_border)
                        it.tvFeedbackError.show()
                    } else fragment.viewModel.sendAppFeedback(
                        fragment.args.model,
                        fragment.viewModel.scoreSelected.value ?: "",
                        fragment.viewModel.selectedOptionId.value ?: "",
                        feedbackWritten
                    )
                }
            }

            else -> {
                // Any action code other than 0 to 2 tracks a close and asks for confirmation.
                fragment.analytics.trackInAppFeedbackSurveyCloseClicked(fragment.args.model.gsheetName)
                fragment.context?.let {
                    Dialog(it).apply {
                        setContentView(R.layout.iaf_alert_dialog)
                        // Not cancelable, so the dialog can only be left through one of its two
                        // buttons.
                        setCancelable(false)
                        findViewById<AppCompatButton>(R.id.btn_cancel).setOnClickListener {
                            this.dismiss()
                        }
                        findViewById<AppCompatButton>(R.id.btn_leave_without_feedback).setOnClickListener(
                            ClickDispatcher(11, this, fragment)
                        )
                        this.show()
                    }
                }
            }
        }
    }
}
