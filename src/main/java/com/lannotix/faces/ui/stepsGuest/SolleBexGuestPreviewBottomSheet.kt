/*
 * Shows a full-height bottom sheet that previews the guest's form, built from the current guest
 * profile held in the activity-scoped FacesViewModel. onCreate seeds `solleBexFormStatusLiveData`
 * from the profile as it is at that moment. onCreateView reads that seeded value once to set up
 * the update-passport button, then hands the LiveData itself to data binding. onViewCreated then
 * rebuilds the form status whenever the guest profile changes, and the binding redraws. If
 * onCreate leaves a null status, onCreateView skips all button and binding setup.
 */
package com.lannotix.faces.ui.stepsGuest

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.FacesProfile
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.SolleBexForm
import com.lannotix.faces.databinding.BottomSheetSolleBexPreviewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * KoinComponent is what lets `inject()` below resolve PreferenceHelper.
 */
class SolleBexGuestPreviewBottomSheet: BottomSheetDialogFragment() , KoinComponent{
    /**
     * Because this instance is scoped to the activity, the profile and form status are shared with
     * other screens of the same activity.
     */
    val facesViewModel: FacesViewModel by activityViewModels()
    val preferenceHelper: PreferenceHelper by inject()

    /**
     * When the caller supplies no state, it defaults to 1.
     */
    val args: SolleBexGuestPreviewBottomSheetArgs by navArgs()
    override fun getTheme(): Int {
        return com.lannotix.core.R.style.BottomSheetDialogTheme
    }

    lateinit var binding: BottomSheetSolleBexPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any link in this chain may be null; a null profile is then passed straight to
        // fromFacesProfile.
        val currentGuestLiveData = facesViewModel.currentGuestFacesProfile.value
        val currentStep: CurrentStep? = currentGuestLiveData?.data
        val facesProfile: FacesProfile? = currentStep?.facesProfile
        facesViewModel.solleBexFormStatusLiveData.value = SolleBexForm.fromFacesProfile(
            facesProfile,
            false,
            preferenceHelper.facesId
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Expand the sheet fully once the dialog is shown
        setOnShowListener {
            // If the Material sheet container is not found, the listener does nothing and the
            // sheet keeps its default height.
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the root view itself.
        binding = BottomSheetSolleBexPreviewBinding.inflate(
            LayoutInflater.from(requireContext()), container, false
        )
        // Everything in this block is skipped when no form status exists yet. In that case the
        // button keeps its layout defaults and the layout gets no form status.
        facesViewModel.solleBexFormStatusLiveData.value?.let { formStatus ->
            binding.btnUpdatePassport.apply {
                // Enabled state, visibility and text are taken from the form status as read here,
                // and are not refreshed when the LiveData changes later.
                isEnabled = false
                visibility = formStatus.showIfNationalId()
                // When isPassportUpdate is true the button uses the passport label; otherwise it
                // uses the national-ID variant.
                text = when (formStatus.isPassportUpdate) {
                    true -> resources.getString(R.string.faces_update_passport)
                    false -> resources.getString(R.string.faces_update_passport_national_id)
                }
                setOnClickListener {
                    findNavController().navigate(
                        SolleBexGuestPreviewBottomSheetDirections.actionSolleBexPreviewBottomSheetToPassportStepFragment()
                    )
                }
            }
            // Passing the LiveData rather than its value, together with a lifecycle owner, lets
            // layout expressions update whenever the value changes.
            binding.setFormStatus(facesViewModel.solleBexFormStatusLiveData)
            binding.lifecycleOwner = this
            // The state argument, 1 when none was passed, sets the matching state of the passport
            // photo view.
            binding.docPreview.binding.photoPassportView.handleMatchingState(args.state)
            // Applies the bindings now rather than on the next frame, so the first draw already
            // shows the form.
            binding.executePendingBindings()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers its current value when the observer becomes active, so the status is
        // recomputed at least once. A missing profile sets the status to null.
        facesViewModel.currentGuestFacesProfile.observe(viewLifecycleOwner) {
            facesViewModel.solleBexFormStatusLiveData.value =
                it.data?.facesProfile?.let { facesProfile -> SolleBexForm.fromFacesProfile(facesProfile, false, preferenceHelper.facesId) }
        }
    }


}
