/*
 * Shows the guest face-match result by configuring whichever binding `matchBinding` holds: a
 * loading layout, a success layout or a failed layout. On creation it enables the options menu and
 * a shared-image enter transition. In `onViewCreated` it reads a snapshot of the guest profile
 * from the activity-scoped `FacesViewModel` to label the document chip and the title. It then
 * wires either the QR and check-in buttons or the error page's skip and retry actions. Two
 * LiveData observers later hide the loading stubs and refresh the title as new data arrives.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.app.SharedElementCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.isSet
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentStepMatchFailedBinding
import com.lannotix.faces.databinding.FragmentStepMatchLoadingBinding
import com.lannotix.faces.databinding.FragmentStepMatchSucessBinding
import com.lannotix.faces.ui.MatchStepButtons
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.utils.Utils
import com.lannotix.faces.utils.facesOnOptionsItemSelected
import com.lannotix.faces.utils.updateErrorType
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.pages.FacesErrorPageView

class MatchStepGuestFragment :
    MatchStepGuestFragmentWrapper<FragmentStepMatchLoadingBinding, FragmentStepMatchSucessBinding, FragmentStepMatchFailedBinding>() {
    val viewModel by activityViewModels<FacesViewModel>()
    /**
     * The callback turns itself off before calling the activity's back handling, so the dispatcher
     * does not route the same press back into this callback again.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            requireActivity().onBackPressed()
        }
    }

    /**
     * Only the loading layout has this stub, so the other layouts make this a no-op; the safe
     * calls also skip it while the stub has no inflated binding.
     */
    private fun hideFirstLoadingView() {
        when (matchBinding) {
            is FragmentStepMatchLoadingBinding -> {
                (matchBinding as FragmentStepMatchLoadingBinding).stubSomethingWentWrong.binding?.root?.hide()
            }
        }
    }

    private fun hideSecondLoadingView() {
        when (matchBinding) {
            is FragmentStepMatchLoadingBinding -> {
                (matchBinding as FragmentStepMatchLoadingBinding).stubNoInternetUi.binding?.root?.hide()
            }
        }
    }

    /**
     * The failed layout exposes no toolbar here, so it gets null.
     */
    override val toolbarView: Toolbar?
        get() = when (matchBinding) {
            is FragmentStepMatchLoadingBinding -> (matchBinding as FragmentStepMatchLoadingBinding).toolbar
            is FragmentStepMatchSucessBinding -> (matchBinding as FragmentStepMatchSucessBinding).toolbar
            else -> null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, `onCreateOptionsMenu` and `onOptionsItemSelected` are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
        // With no attached context, no shared-element transition is set and the view appears
        // without the image animation.
        context?.let { ctx ->
            sharedElementEnterTransition =
                TransitionInflater.from(ctx)
                    .inflateTransition(R.transition.shared_image)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_more_actions, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = facesOnOptionsItemSelected(
        item,
        "EnrolmentMultiStepVerification",
        viewModel,
        true,
        isGuestFlow = true,
    )

    /**
     * Sets result code 39, the same code the failure page's skip uses when the flow came from
     * check-in, then closes the activity.
     */
    fun onClickContinueCheckIn() {
        Utils.trackFacesTapEvent("EnrolmentMultiStepVerification", "Redirect to check-in")
        activity?.setResult(39)
        activity?.finish()
    }

    fun onClickGenerateQr() {
        Utils.trackFacesTapEvent("EnrolmentMultiStepVerification", "Generate QR Code")
        findNavController().navigate(
            MatchStepGuestFragmentDirections.actionMatchStepGuestFragmentToVerificationStepGuestFragment()
        )
    }

    /**
     * Called once the shared-element transition ends; this `setContent` replaces the composition
     * already set in `onViewCreated` with the same buttons.
     */
    private fun setupComposeView(binding: FragmentStepMatchSucessBinding) {
        binding.composeView.setContent {
            // The first flag is the inverse of simplified check-in mode.
            MatchStepButtons(
                viewModel.isCheckInSimplifiedMode.not(),
                viewModel.isFromCheckIn,
                { onClickGenerateQr() },
                { onClickContinueCheckIn() },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentGuestFacesProfile = viewModel.currentGuestFacesProfile.value?.data
        val facesProfile = currentGuestFacesProfile?.facesProfile
        // Defaults to "Account" when the view model has no origin; only the failed branch uses it,
        // to decide check-in behaviour.
        val comingFrom =
            viewModel.comingFrom ?: "Account"
        val binding = matchBinding
        val documentType = facesProfile?.solleBexInfo?.documentType
        // "IC" maps to the national ID label; any other set value, for example "P", maps to the
        // passport label.
        if (documentType != null && documentType.isSet()) {
            val docTypeText = if (documentType == "IC") {
                getString(R.string.faces_doc_national_id)
            } else {
                getString(R.string.faces_passport)
            }
            // Only the loading and success layouts carry the photo chip, so the failed layout
            // keeps no document label.
            if (binding is FragmentStepMatchLoadingBinding) {
                binding.photoPassport.setSolleBexChipText(docTypeText)
            }
            if (binding is FragmentStepMatchSucessBinding) {
                binding.photoPassport.setSolleBexChipText(docTypeText)
            }
        }
        when (matchBinding) {
            is FragmentStepMatchSucessBinding -> {
                with(matchBinding as FragmentStepMatchSucessBinding) {
                    // The QR block stays hidden until the enter transition has moved the shared
                    // image into place, and only then is it shown.
                    setEnterSharedElementCallback(object : SharedElementCallback() {
                        override fun onSharedElementEnd(
                            sharedElementNames: List<String?>,
                            sharedElements: List<View?>,
                            sharedElementSnapshots: List<View?>,
                        ) {
                            super.onSharedElementEnd(
                                sharedElementNames,
                                sharedElements,
                                sharedElementSnapshots,
                            )
                            qrBlock.show()
                            setupComposeView(this@with)
                        }
                    })

                    // This uses the profile snapshot taken at view creation; the observer below
                    // overwrites the title if a later successful load brings a name.
                    facesProfile?.personalInfo?.displayName?.let {
                        tvTitle.text = getString(
                            R.string.faces_enrolment_successful_for,
                            it,
                        )
                    }

                    composeView.setContent {
                        MatchStepButtons(
                            viewModel.isCheckInSimplifiedMode.not(),
                            viewModel.isFromCheckIn,
                            { onClickGenerateQr() },
                            { onClickContinueCheckIn() },
                        )
                    }
                }
            }
            is FragmentStepMatchFailedBinding -> {
                with(matchBinding as FragmentStepMatchFailedBinding) {
                    // The result of this call chooses the error page variant and decides whether
                    // skipping returns result 39 to the caller.
                    val fromCheckIn = FacesMainActivity.isFromCheckIn(comingFrom)
                    errorPageView.updateErrorType(
                        errorCount = viewModel.guestErrorCount,
                        errorType = FacesErrorPageView.ErrorType.FACE_MATCH,
                        isFromCheckIn = fromCheckIn,
                    )

                    errorPageView.listener = object : FacesErrorPageView.OnButtonClickListener {
                        override fun onSkip() {
                            Utils.trackFacesTapEvent(
                                "EnrolmentMultiStepScanDocument",
                                "Skip Faces",
                            )
                            // Outside check-in, skipping just closes the activity without setting
                            // a result.
                            if (fromCheckIn) {
                                activity?.setResult(39)
                            }
                            activity?.finish()
                        }

                        override fun onSolleBexRetry() {
                            // Clears the stored travel document data so the document step can be
                            // retried.
                            viewModel.setGuestTravelDocumentData(null)
                        }

                        override fun onSelfieRetry() {
                        }
                    }
                }
            }
        }

        // Each emission hides both loading stubs, whatever its value.
        viewModel.facesAssociatePnr.observe(viewLifecycleOwner) {
            hideFirstLoadingView()
            hideSecondLoadingView()
        }
        // `binding` was captured at creation, so the title changes only when that layout is the
        // success one, the resource status is SUCCESS and a display name is present.
        viewModel.currentGuestFacesProfile.observe(viewLifecycleOwner) { resource ->
            val displayName = resource?.data?.facesProfile?.personalInfo?.displayName
            if (resource?.status == Resource.Status.SUCCESS &&
                binding is FragmentStepMatchSucessBinding &&
                displayName != null
            ) {
                binding.tvTitle.text = getString(
                    R.string.faces_enrolment_successful_for,
                    displayName,
                )
            }
        }
    }

    /**
     * Public entry points that let callers outside this fragment hide the two loading stubs.
     */
    fun hideLoadingContent() = hideFirstLoadingView()

    fun hideLoadingIndicator() = hideSecondLoadingView()
}
