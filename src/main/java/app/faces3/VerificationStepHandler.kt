/*
 * Drives the guest verification screen from two view-model streams: step status and guest
 * enrolment. While the step status is loading, a dialog is shown. Any other status hides it and
 * routes by the returned step, either navigating away or, for step 5, rebuilding the step list
 * with the QR code. Enrolment success navigates to the enrolment detail screen. Both observers
 * share one loading dialog, so either one can hide a dialog the other showed.
 */
package app.faces3

import androidx.navigation.fragment.findNavController
import com.lannotix.core.mvvm.Resource
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.R
import com.lannotix.faces.ui.steps.adapters.Step
import com.lannotix.faces.ui.steps.adapters.StepsAdapter
import com.lannotix.faces.ui.stepsGuest.VerificationStepGuestFragment
import com.lannotix.faces.ui.stepsGuest.VerificationStepGuestFragmentDirections
import kotlin.Unit
import kotlin.collections.listOf

fun VerificationStepGuestFragment.addObserver() {
    viewModel.stepStatusLiveData.observe(viewLifecycleOwner) {
        when (it.status) {
            Resource.Status.LOADING -> showLoadingDialog()
            else -> {
                // Routing runs on error as well as success, so an error that still carries data
                // with a step also navigates.
                hideLoadingDialog()
                // Null data or a null step does nothing. Step -1 pops back to manageGuestFragment
                // without removing it.
                when ((it.data as CurrentStep?)?.step) {
                    null -> Unit
                    -1 -> findNavController().popBackStack(R.id.manageGuestFragment, false)
                    2 -> {
                        val direction =
                            VerificationStepGuestFragmentDirections.actionVerificationStepGuestFragmentToPassportStepGuestFragment()
                        findNavController().navigate(direction)
                    }
                    // Replaces the adapter with four fixed entries so that the verification entry,
                    // third in the list, can show the profile's QR bitmap.
                    5 -> {
                        binding?.let { binding ->
                            binding.rvSteps?.let { rvSteps ->
                                // Generate new stepList
                                val stepList = listOf(
                                    Step.getSelfieStep(resources, false, true),
                                    Step.getPassportStep(resources, false, true),
                                    Step.getVerificationStep(resources, true, false, (it.data as CurrentStep?)?.facesProfile?.qrCodeBitmap),
                                    Step.blank
                                )
                                // Create StepAdaptor to update the view
                                rvSteps.adapter =
                                    StepsAdapter(
                                        stepList,
                                        viewModel,
                                        null,
                                        onGuestItemClickedListener
                                    )
                            }
                        }
                        // Scroll to the position 2
                        binding?.rvSteps?.scrollToPosition(2)
                    }
                    // Step 6 goes to the verified screen. Any unlisted step, such as 3, only shows
                    // a toast naming it.
                    6 -> {
                        val direction =
                            VerificationStepGuestFragmentDirections.actionVerificationStepGuestFragmentToVerifiedGuestFragment()
                        findNavController().navigate(direction)
                    }
                    else -> showToast("wrong routing! to ${(it.data as CurrentStep?)?.step}")
                }
            }
        }
    }
    // Enrolment failure only hides the dialog and leaves the user on this screen.
    viewModel.guestEnrolLiveData.observe(viewLifecycleOwner) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                hideLoadingDialog()
                val direction =
                    VerificationStepGuestFragmentDirections.actionVerificationStepGuestFragmentToGuestEnrolDetailFragment()
                findNavController().navigate(direction)
            }
            Resource.Status.LOADING -> showLoadingDialog()
            else -> hideLoadingDialog()
        }
    }
}
