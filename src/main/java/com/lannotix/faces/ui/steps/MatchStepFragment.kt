/*
 * Shows the face-match step in one of three layouts (loading, success or failed), chosen by the
 * type of matchBinding, and connects each layout to the activity-scoped FacesViewModel.
 * onViewCreated reads the current step once to label the document chip and to bind the success or
 * failed layout. It then observes the association and step LiveData to show an error dialog, hide
 * the loading stubs, animate the error page and pass every step update to CallbackDispatcher. Back
 * presses first try to restore a verified profile and otherwise go through facesOnBackPress. The
 * success buttons either navigate to the verification step or finish the activity with result code
 * 39.
 */
package com.lannotix.faces.ui.steps

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.SharedElementCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import chat.ui.callbacks.CallbackDispatcher
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.show
import com.lannotix.faces.FacesProfile
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentStepMatchFailedBinding
import com.lannotix.faces.databinding.FragmentStepMatchLoadingBinding
import com.lannotix.faces.databinding.FragmentStepMatchSucessBinding
import com.lannotix.faces.ui.MatchStepButtons
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.utils.Utils
import com.lannotix.faces.utils.facesOnBackPress
import com.lannotix.faces.utils.facesOnOptionsItemSelected
import com.lannotix.faces.utils.updateErrorType
import com.lannotix.phoenix.pages.FacesErrorPageView

class MatchStepFragment : MatchStepFragmentWrapper<FragmentStepMatchLoadingBinding,
    FragmentStepMatchSucessBinding,
    FragmentStepMatchFailedBinding>() {
    val viewModel: FacesViewModel by activityViewModels()

    /**
     * Starts enabled. Both branches disable it before dispatching back again, so the re-dispatched
     * press is not caught by this same callback in a loop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When restoreVerifiedProfile returns true, back goes through the fragment's
            // onBackPressed helper and the facesOnBackPress flow is skipped.
            if (viewModel.restoreVerifiedProfile(this@MatchStepFragment)) {
                this.isEnabled = false
                this@MatchStepFragment.onBackPressed()
                return
            }

            facesOnBackPress {
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }

    override val pressBackCallback: OnBackPressedCallback get() = backPressedCallback

    /**
     * Only the loading and success layouts have a toolbar. The failed layout and a null binding
     * both give null.
     */
    override val toolbarView: Toolbar? get() {
        return when (matchBinding) {
            is FragmentStepMatchLoadingBinding -> (matchBinding as FragmentStepMatchLoadingBinding).toolbar
            is FragmentStepMatchSucessBinding -> (matchBinding as FragmentStepMatchSucessBinding).toolbar
            else -> null
        }
    }

    /**
     * Hides the root of the stubSomethingWentWrong stub. It does nothing unless the loading layout
     * is bound and the stub's binding exists.
     */
    fun hideLoadingContent(){
        val noInternetContent = (matchBinding as? FragmentStepMatchLoadingBinding)?.stubSomethingWentWrong?.binding?.root
        noInternetContent?.hide()
    }

    /**
     * Hides the root of the stubNoInternetUi stub, under the same conditions as
     * hideLoadingContent.
     */
    fun hideLoadingIndicator(){
        val noInternetContent = (matchBinding as? FragmentStepMatchLoadingBinding)?.stubNoInternetUi?.binding?.root
        noInternetContent?.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        // If there is no context, no shared-element enter transition is set.
        context?.also {
            sharedElementEnterTransition =
                TransitionInflater.from(it).inflateTransition(R.transition.shared_image)
        }
    }

    // region Options Menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_more_actions, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu handling goes to the shared helper with this screen's name and the view model, and
        // its Boolean decides whether the item is consumed.
        return facesOnOptionsItemSelected(
            item,
            "EnrolmentMultiStepVerification",
            viewModel,
            true,
        )
    }
    // endregion

    //region Ui
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This reads a single snapshot and does not observe. If there is no step value yet, the
        // profile is null, so the chip label and the success title are skipped.
        val successResource = viewModel.currentStepLiveData.value
        val accountProfile = successResource?.data?.facesProfile
        // Falls back to "Account" when the view model has no value. Only the failed layout uses
        // it.
        var comingFrom = viewModel.comingFrom ?: "Account"
        val binding = matchBinding

        binding?.also { viewBinding ->
            accountProfile?.solleBexInfo?.documentType?.also {
                // "IC" maps to the national ID label and any other set value maps to the passport
                // label. Only the loading and success layouts have photoPassport, so the failed
                // layout is left alone.
                if (it.isSet()) {
                    val docType = if (it == "IC") {
                        getString(R.string.faces_doc_national_id)
                    } else {
                        getString(R.string.faces_passport)
                    }
                    (viewBinding as? FragmentStepMatchLoadingBinding)?.photoPassport?.setSolleBexChipText(
                        docType,
                    )
                    (viewBinding as? FragmentStepMatchSucessBinding)?.photoPassport?.setSolleBexChipText(
                        docType,
                    )
                }
            }
        }

        if (binding is FragmentStepMatchSucessBinding) {
            bindSuccessStep(accountProfile)
        } else if (binding is FragmentStepMatchFailedBinding) {
            bindFailedStep(view,comingFrom)
        }

        // Only ERROR is handled. It shows a dialog whose OK button finishes the activity, and no
        // dialog is shown when the context is null.
        viewModel.facesAssociatePnr.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.ERROR -> {
                    context?.let {
                        AlertDialog.Builder(it)
                            .setTitle(getString(R.string.faces_oops))
                            .setMessage(resource.message)
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                activity?.finish()
                            }
                            .show()
                    }
                }
                else -> {
                }
            }
        }
        // LiveData also delivers the latest value to a newly active observer, so the current step
        // is processed here again as well as every later update.
        viewModel.currentStepLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    hideLoadingContent()
                }
                Resource.Status.ERROR -> {
                    hideLoadingContent()
                    hideLoadingIndicator()
                    // The slide-up animation only plays when the failed layout is bound, and the
                    // error-page cast yields null otherwise.
                    val alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
                    (binding as? FragmentStepMatchFailedBinding)?.errorPageView?.startAnimation(alphaAnimation)
                }
                else -> {
                }
            }
            // The lambda dispatcher's case for this fragment routes by the step and shows the photos.
            CallbackDispatcher(7, this, binding).invoke(it)
        }
    }

    /**
     * The cast assumes the failed layout, which holds because the only call is guarded by that
     * type check.
     */
    private fun bindFailedStep(view: View, comingFrom: String) {
        (matchBinding as FragmentStepMatchFailedBinding).errorPageView.also { failedView ->
            val fromCheckIn = FacesMainActivity.isFromCheckIn(comingFrom)
            // viewModel.errorCount and the check-in origin decide how the FACE_MATCH error page is
            // shown.
            failedView.updateErrorType(
                viewModel.errorCount,
                FacesErrorPageView.ErrorType.FACE_MATCH,
                fromCheckIn
            )
            // All taps on this page are tracked under the screen name
            // "EnrolmentMultiStepScanDocument".
            fun trackAction(type: String){
                val screenName = "EnrolmentMultiStepScanDocument"
                Utils.trackFacesTapEvent(screenName, type)
            }
            failedView.listener = object : FacesErrorPageView.OnButtonClickListener {
                override fun onSelfieRetry() {
                }

                // When the flow came from check-in, result code 39 is set before finishing.
                // Otherwise the activity finishes without setting a result here.
                override fun onSkip() {
                    trackAction("Skip Faces")
                    if (fromCheckIn) {
                        activity?.setResult(39)
                    }
                    activity?.finish()
                }

                // Only clears the travel document data in the view model. This method does not
                // navigate.
                override fun onSolleBexRetry() {
                    viewModel.setTravelDocumentData(null)
                }
            }
        }
    }

    private fun bindSuccessStep(accountProfile: FacesProfile?) {
        val viewBinding = matchBinding as FragmentStepMatchSucessBinding
        // Once the shared-element enter transition ends, the QR block is shown and the Compose
        // buttons are set again.
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                super.onSharedElementEnd(
                    sharedElementNames,
                    sharedElements,
                    sharedElementSnapshots,
                )
                viewBinding.qrBlock.show()
                setupComposeView(viewBinding)
            }
        })

        accountProfile?.personalInfo?.displayName?.also { displayName ->
            viewBinding.tvTitle.text = getString(R.string.faces_enrolment_successful_for, displayName)
        }

        // Content is also set right away, so the buttons appear even if the transition callback
        // never fires.
        setupComposeView(viewBinding)
    }

    private fun setupComposeView(viewBinding: FragmentStepMatchSucessBinding) {
        viewBinding.composeView.setContent {
            // Both flags are read from the view model inside setContent each time the content is
            // set.
            val showSkip = !viewModel.isCheckInSimplifiedMode
            val isFromCheckin = viewModel.isFromCheckIn
            MatchStepButtons(
                showSkip,
                isFromCheckin,
                ::onClickGenerateQr,
                ::onClickContinueCheckIn,
            )
        }
    }

    fun onClickContinueCheckIn() {
        Utils.trackFacesTapEvent("EnrolmentMultiStepVerification", "Redirect to check-in")
        // Uses the same result code 39 as the check-in skip path.
        activity?.setResult(39)
        activity?.finish()
    }

    fun onClickGenerateQr() {
        Utils.trackFacesTapEvent("EnrolmentMultiStepVerification", "Generate QR Code")
        findNavController().navigate(MatchStepFragmentDirections.actionMatchStepFragmentToVerificationStepFragment())
    }
    //end region
}
