/*
 * Presents an in-app feedback survey as a bottom sheet, or as a full-screen dialog when the sheet
 * name is "accountdeletion". onCreateView records the view event, inflates the binding, checks the
 * required parameters, asks the view model for the sheet's settings, and then attaches the
 * observers and click handlers. The attached screenshot lives in args.model.imageFileSS. The photo
 * picker, setImageFile, the cross button, showImagePreview and both reaction views all read or
 * write that one field, so an attachment stays in place while the user switches between views.
 */
package com.lannotix.inappfeedback.ui

import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import app.feedback.click.FeedbackHomeObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.inappfeedback.InAppFeedbackViewModel
import com.lannotix.inappfeedback.R
import com.lannotix.inappfeedback.databinding.FragmentFeedbackHomeBinding
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import com.lannotix.inappfeedback.remote.FeedbackReaction
import com.lannotix.inappfeedback.ui.adapters.DetractorOptionsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class InAppFeedbackHomeFragment : BottomSheetDialogFragment() {

    val analytics by inject<AnalyticsWrapper>()
    val viewModel by viewModel<InAppFeedbackViewModel>()
    /**
     * Set in onCreateView, while most members reach it through safe calls that do nothing when it
     * is null.
     */
    var binding: FragmentFeedbackHomeBinding? = null
    val args: InAppFeedbackHomeFragmentArgs by navArgs()


    /**
     * Used for the plain Dialog that onCreateDialog builds for the account deletion sheet.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The comparison is exact and case-sensitive: "accountdeletion" gets a Dialog with
        // getTheme's style, while "AccountDeletion" or any other name gets a BottomSheetDialog.
        return if (args.model.gsheetName == "accountdeletion") Dialog(
            requireContext(),
            theme
        ) else BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        analytics.trackInAppFeedbackSurveyView(args.model.gsheetName)
        binding = FragmentFeedbackHomeBinding.inflate(inflater, container, false)
        // Runs before the settings request, so a missing parameter is tracked before any data is
        // fetched.
        validateData(args.model)
        viewModel.getFeedbackSettings(args.model.gsheetName)
        observe()
        setClicks()
        return binding?.root
    }

    private fun setClicks() {
        binding?.btnAddAttachment?.setOnClickListener {
            launchPickImage()
        }

        // Drops the stored file along with its preview, so a later switch between reaction views
        // does not bring the image back.
        binding?.crossButton?.setOnClickListener {
            args.model.imageFileSS = null
            binding?.btnAddAttachment?.show()
            binding?.tvSsAttachText?.show()
            binding?.crossButton?.hide()
            binding?.screenshotImage?.hide()
            binding?.screenshotImage?.setImageDrawable(null)
        }
    }

    private fun validateData(model: InAppFeedbackWidget) {
        Timber.d(model.toString())
        // isBlank also rejects whitespace: a screenName of " " counts as missing, just like "",
        // and the whole model map is sent with the error.
        if (model.gsheetName.isBlank() || model.screenName.isBlank() || model.product.isBlank()) {
            analytics.trackInAppFeedbackSurveyRequiredParameterError(model.toHashMap())
            findNavController().popBackStack()
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     * They must be attached after the binding is inflated, which onCreateView does.
     */
    private fun observe() {
        // Each time the config arrives, all five reaction icons go back to their inactive state
        // and the sheet takes the config's texts and reactions.
        viewModel.feedbackConfigLiveData.observe(viewLifecycleOwner) {
            binding?.let { setInactiveReactionIcons(it) }
            FeedbackHomeObserver(this, 0)(it)
        }
        viewModel.sendFeedbackLiveData.observe(viewLifecycleOwner, FeedbackHomeObserver(this, 1))
    }

     private fun launchPickImage() {
        photoPickerLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // If copying or decoding throws, the trace is printed and the sheet keeps its
                // current attachment state. The URI log below runs in either case.
                try {
                    val file = copyUriToFile(requireContext(), uri)
                    showImagePreview(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Log.d("PhotoPicker", "Selected URI: $uri")
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }

     /**
      * Shows the detractor list while the message container stays hidden until an option is
      * clicked. A null reaction leaves every text null. A null textAreaSubtitle makes
      * isBlank()==true false, so tvTellMore is shown with null text, whereas "" hides it.
      */
     fun showOptionsView(binding: FragmentFeedbackHomeBinding, reaction: FeedbackReaction?) {
        binding.tvQuestionCareToTell.text = reaction?.title
        val lackingQuesText = reaction?.textAreaTitle
        binding.tvQuestionLacking.text = lackingQuesText
        if (reaction?.textAreaSubtitle?.isBlank() == true) {
            binding.tvTellMore.hide()
        } else {
            binding.tvTellMore.show()
            binding.tvTellMore.text = reaction?.textAreaSubtitle
        }
        val textAreaError = reaction?.textAreaErrorLabel
        binding.tvFeedbackError.text = textAreaError

        val hint = reaction?.textAreaLabel
        binding.feedbackEditText.hint = hint

        val attachLabel = reaction?.fileUploadLabel
        binding.btnAddAttachment.text = attachLabel

        val attachFile = reaction?.fileUploadDescription
        binding.tvSsAttachText.text = attachFile

        binding.rvDetractor.show()
        binding.tvQuestionCareToTell.show()
        binding.tvQuestionLacking.show()
        binding.tvFeedbackError.hide()

        binding.containerOptions.show()
        binding.containerFeedbackMessage.hide()
        binding.tvSsAttachText.show()
        binding.btnAddAttachment.show()
        // Restores a screenshot that was attached under a different reaction, which also hides the
        // attach button that was just shown.
        if (args.model.imageFileSS != null) {
            showImagePreview()
        }
    }
    /**
     * Unlike showOptionsView, this hides the detractor list and the title question and opens the
     * message container right away, with no option click needed.
     */
    fun showMessageView(binding: FragmentFeedbackHomeBinding, reaction: FeedbackReaction?) {
        val lackingQuesText = reaction?.textAreaTitle
        binding.tvQuestionLacking.text = lackingQuesText
        if (reaction?.textAreaSubtitle?.isBlank() == true) {
            binding.tvTellMore.hide()
        } else {
            binding.tvTellMore.show()
            binding.tvTellMore.text = reaction?.textAreaSubtitle
        }
        val textAreaError = reaction?.textAreaErrorLabel
        binding.tvFeedbackError.text = textAreaError

        val attachLabel = reaction?.fileUploadLabel
        binding.btnAddAttachment.text = attachLabel

        val attachFile = reaction?.fileUploadDescription
        binding.tvSsAttachText.text = attachFile

        val hint = reaction?.textAreaLabel
        binding.feedbackEditText.hint = hint
        binding.rvDetractor.hide()
        binding.tvQuestionCareToTell.hide()
        binding.tvQuestionLacking.show()
        binding.tvFeedbackError.hide()

        binding.containerOptions.show()
        binding.containerFeedbackMessage.show()
        binding.tvSsAttachText.show()
        binding.btnAddAttachment.show()
        if (args.model.imageFileSS != null) {
            showImagePreview()
        }
    }

    // Shows the given file, or the stored screenshot when no file is given
    private fun showImagePreview(file: File? = null){
        binding?.screenshotImage?.show()
        binding?.btnAddAttachment?.hide()
        binding?.tvSsAttachText?.hide()
        binding?.crossButton?.show()
        // A passed file wins and replaces the stored one. With no file, the stored screenshot is
        // used, and when both are null the decoder is given a null path.
        val imagePath = file ?: args.model.imageFileSS
        if (file != null) {
            args.model.imageFileSS = file
        }
        val fileSS =BitmapFactory.decodeFile(imagePath?.absolutePath)
        binding?.screenshotImage?.setImageBitmap(fileSS)
    }

    companion object {
        @JvmStatic fun setInactiveReactionIcons(binding: FragmentFeedbackHomeBinding) {
            binding.angryAnimation.setImageResource(R.drawable.ic_iaf_angry_inactive)
            binding.sadAnimation.setImageResource(R.drawable.ic_iaf_sad_inactive)
            binding.okayAnimation.setImageResource(R.drawable.ic_iaf_okay_inactive)
            binding.happyAnimation.setImageResource(R.drawable.ic_iaf_happy_inactive)
            binding.loveAnimation.setImageResource(R.drawable.ic_iaf_love_it_inactive)
        }
    }

    /**
     * Dismisses the sheet, whether it is shown as a bottom sheet or as a full-screen dialog.
     */
    val closeListener = View.OnClickListener { dismiss() }
    val detractorOptionListener = object :DetractorOptionsAdapter.OnDetractorOptionClickedListener{
        override fun onDetractorOptionClicked(optionId: String) {
            // postValue can be called from any thread and delivers the value on the main thread
            // later, so observers see it after this handler returns.
            viewModel.selectedOptionId.postValue(optionId)
            // Selecting an option is what opens the message box in the options view.
            binding?.containerFeedbackMessage?.show()
        }
    }

    // Shows a photo taken or picked outside the photo picker as the attached image
    fun setImageFile(file: File) {
        // Goes through the same path as a picker result, so the file replaces
        // args.model.imageFileSS.
        showImagePreview(file)
    }
}
