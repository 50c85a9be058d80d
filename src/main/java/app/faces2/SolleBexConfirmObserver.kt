/*
 * Observes values for the SolleBex confirm step, with the expected value type fixed by action.
 * Mode 0 handles a successful current-step result: it refreshes the form and toolbar, then routes
 * on the step number. Any other mode decides from the form's readiness whether the confirm dialog
 * shows.
 */
package app.faces2

import androidx.navigation.fragment.findNavController
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.SolleBexForm
import com.lannotix.faces.databinding.FragmentStepSolleBexConfirmBinding
import com.lannotix.faces.ui.steps.SolleBexConfirmStepFragment
import com.lannotix.faces.ui.steps.SolleBexConfirmStepFragmentDirections

 class SolleBexConfirmObserver(
    private val fragment: SolleBexConfirmStepFragment,
    private val action: Int
) : (Any?) -> Unit {


    /**
     * Action 0 expects a Resource of CurrentStep. Any other value expects a SolleBexForm. An
     * argument of another type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val result = p1 as Resource<CurrentStep?>
                // Only SUCCESS is handled; loading and error results change nothing.
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        val step = result.data
                        // If the binding is absent or of another type, the view update is skipped,
                        // but routing still runs.
                        val binding = fragment.binding as? FragmentStepSolleBexConfirmBinding
                        binding?.let {
                            it.solleBexForm.hidePhotoPassportView()
                            // With a null step this sets the subtitle to null.
                            it.toolbar.subtitle = step?.facesProfile?.personalInfo?.displayName
                        }
                        if (step != null) {
                            // -1 finishes the host activity, 2 goes back to scan again, 3 stays
                            // and 4 moves to the match step. Any other number is only logged, with
                            // no navigation.
                            when (step.step) {
                                -1 -> fragment.activity?.finish()
                                2 -> fragment.findNavController().navigate(
                                    SolleBexConfirmStepFragmentDirections.actionPassportConfirmStepFragmentToPassportStepFragment(
                                        scanAgain = true
                                    )
                                )

                                // Step 3 stays on this screen
                                3 -> {}
                                // A missing document type falls back to "P".
                                4 -> fragment.findNavController().navigate(
                                    SolleBexConfirmStepFragmentDirections.actionPassportConfirmStepFragmentToMatchStepFragment(
                                        docType = step.facesProfile?.solleBexInfo?.documentType
                                            ?: "P"
                                    )
                                )

                                else -> CrashlyticsHolder.logException(Throwable("wrong routing! to " + step.step))
                            }
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                val info = p1 as SolleBexForm
                // isFormReady is always called with true, and its result is written straight into
                // dialogVisible.
                fragment.dialogVisible.value = info.isFormReady(fragment.requireContext(), true)
            }
        }
    }
}
