/*
 * Observes current-step results on the verification screen in one of two modes. Both modes show a
 * loading dialog while loading. Mode 0 hides it on success, error or GOOD and then routes on the
 * step number. Any other mode opens the guest enrol detail screen only on success.
 */
package app.faces2

import androidx.navigation.fragment.findNavController
import com.lannotix.core.mvvm.Resource
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.ui.steps.VerificationStepFragment
import com.lannotix.faces.ui.steps.VerificationStepFragmentDirections
import com.lannotix.faces.ui.steps.adapters.Step
import com.lannotix.faces.ui.steps.adapters.StepsAdapter

 class VerificationObserver(
    private val fragment: VerificationStepFragment,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The cast happens before the mode check, so both modes need a Resource argument; any
        // other type throws ClassCastException.
        val result = p1 as Resource<CurrentStep?>
        when (action) {
            0 -> {
                when (result.status) {
                    // ERROR and GOOD are treated like SUCCESS, so routing runs on whatever data
                    // comes with the result.
                    Resource.Status.SUCCESS, Resource.Status.ERROR, Resource.Status.GOOD -> {
                        fragment.hideLoadingDialog()
                        val step = result.data
                        // A null step only hides the dialog.
                        if (step != null) {
                            // -1 finishes the host activity, and 2 opens the passport step with no
                            // arguments.
                            when (step.step) {
                                -1 -> fragment.activity?.finish()
                                2 -> fragment.findNavController().navigate(
                                    VerificationStepFragmentDirections.actionVerificationStepFragmentToPassportStepFragment()
                                )

                                // Rejected: show every step as rejected and scroll to the verification step
                                5 -> {
                                    // Rebuilds the list with the selfie, passport and verification
                                    // steps all marked rejected, plus a blank entry. The
                                    // verification entry gets the profile's QR bitmap if there is
                                    // one.
                                    fragment.binding?.rvSteps?.let {
                                        val adapter = StepsAdapter(
                                            listOf(
                                                Step.getSelfieStep(
                                                    fragment.resources,
                                                    isReject = true
                                                ),
                                                Step.getPassportStep(
                                                    fragment.resources,
                                                    isReject = true
                                                ),
                                                Step.getVerificationStep(
                                                    fragment.resources,
                                                    isReject = true,
                                                    qrCodeBitmap = step.facesProfile?.qrCodeBitmap
                                                ),
                                                Step.blank
                                            ),
                                            fragment.viewModel,
                                            fragment.onItemClickedListener,
                                            null
                                        )
                                        it.adapter = adapter
                                    }
                                    // Index 2 is the verification entry, the third item in the
                                    // list built above.
                                    fragment.binding?.rvSteps?.scrollToPosition(2)
                                }

                                // 6 opens the verified screen; any other number only shows a
                                // toast.
                                6 -> fragment.findNavController().navigate(
                                    VerificationStepFragmentDirections.actionVerificationStepFragmentToVerifiedFragment()
                                )

                                else -> fragment.showToast("wrong routing! to " + step.step)
                            }
                        }
                    }

                    Resource.Status.LOADING -> fragment.showLoadingDialog()
                    else -> {}
                }
            }

            else -> {
                // In this mode only SUCCESS navigates; ERROR and GOOD just hide the dialog.
                when (result.status) {
                     Resource.Status.LOADING -> fragment.showLoadingDialog()
                    Resource.Status.SUCCESS->{
                    fragment.hideLoadingDialog()
                    fragment.findNavController().navigate(
                    VerificationStepFragmentDirections.actionVerificationStepFragmentToGuestEnrolDetailFragment()
                    )
                }

                    Resource.Status.ERROR, Resource.Status.GOOD -> fragment.hideLoadingDialog()
                     else -> {}
                }

            }
        }

    }
}
