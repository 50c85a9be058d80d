/*
 * Reacts to confirmation-step results in a guest fragment. On success it updates the form and
 * toolbar subtitle, then navigates by the returned step number. It also installs the view model's
 * validity callback, which recomputes the compose state from the form. Call addObserver only after
 * the view exists, since observation is tied to viewLifecycleOwner.
 */
package app.faces3

import androidx.navigation.fragment.findNavController
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentStepSolleBexConfirmBinding
import com.lannotix.faces.ui.stepsGuest.SolleBexConfirmStepGuestFragment
import com.lannotix.faces.ui.stepsGuest.SolleBexConfirmStepGuestFragmentDirections
import kotlin.Unit

fun SolleBexConfirmStepGuestFragment.addObserver() {
    docConfirmViewModel.stepStatusLD.observe(viewLifecycleOwner) {
        when (it.status) {
            // Loading and error statuses are ignored; only a success touches the view or
            // navigation.
            Resource.Status.SUCCESS -> {
                (binding as? FragmentStepSolleBexConfirmBinding)?.let { binding ->
                    binding.solleBexForm.hidePhotoPassportView()
                    binding.toolbar.subtitle =
                        (it.data as CurrentStep?)?.facesProfile?.personalInfo?.displayName
                }
                // Null data, a null step or step 3 leaves the screen as it is. Step -1 pops back
                // to manageGuestFragment but keeps that fragment, since inclusive is false. Any
                // unlisted step is logged as an exception and does not navigate.
                when ((it.data as CurrentStep?)?.step) {
                    null -> Unit
                    -1 -> findNavController().popBackStack(R.id.manageGuestFragment, false)
                    2 -> {
                        val direction =
                            SolleBexConfirmStepGuestFragmentDirections.actionPassportConfirmStepGuestFragmentToPassportStepGuestFragment(
                                false, true
                            )
                        findNavController().navigate(direction)
                    }

                    3 -> Unit

                    4 -> {
                        // If the profile has no document type, the match step gets "P".
                        val direction =
                            SolleBexConfirmStepGuestFragmentDirections.actionPassportConfirmStepGuestFragmentToMatchStepGuestFragment(
                                0,
                                (it.data as CurrentStep?)?.facesProfile?.solleBexInfo?.documentType
                                    ?: "P"
                            )
                        findNavController().navigate(direction)
                    }

                    else -> CrashlyticsHolder.logException(
                        Throwable("wrong routing! to ${(it.data as CurrentStep?)?.step}")
                    )
                }
            }
            else -> Unit
        }
    }
    // requireContext throws if the fragment is detached when the view model invokes this callback.
    docConfirmViewModel.isPassportValid = { solleBexForm ->
        composeState.value = solleBexForm.isFormReady(requireContext(), true)
    }
}
