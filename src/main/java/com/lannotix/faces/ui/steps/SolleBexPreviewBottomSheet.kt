/*
 * Shows a bottom sheet that previews the document form. onCreate derives the form status from the
 * current step held by the activity-scoped view model. onCreateView then binds that status to the
 * layout and sets up the update button. onViewCreated observes the current step for as long as the
 * view lives. The view model is scoped to the activity, so the status written here is shared with
 * other fragments of that activity.
 */
package com.lannotix.faces.ui.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.callbacks6.CallbackDispatcher
import app.faces2.BottomSheetShowListener
import chat.ui.callbacks.ClickDispatcher
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.SolleBexForm
import com.lannotix.faces.databinding.BottomSheetSolleBexPreviewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SolleBexPreviewBottomSheet : BottomSheetDialogFragment(), KoinComponent {
    lateinit var binding: BottomSheetSolleBexPreviewBinding
    val facesViewModel: FacesViewModel by activityViewModels()
    val preferenceHelper: IPreferenceHelper by inject()
    val args: SolleBexPreviewBottomSheetArgs by navArgs()
    override fun getTheme(): Int = com.lannotix.core.R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, ahead of onCreateView, so the status LiveData already holds a
        // value when the layout is bound. The form is rebuilt from the current step's profile each
        // time the sheet is created.
        facesViewModel.currentStepLiveData.value?.data?.facesProfile.let {
            facesViewModel.solleBexFormStatusLiveData.value = SolleBexForm.fromFacesProfile(it, false, preferenceHelper.facesId)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener(this, 0))
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            BottomSheetSolleBexPreviewBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        // If there is no form status, none of the setup below runs and the inflated layout is
        // returned unbound.
        facesViewModel.solleBexFormStatusLiveData.value?.let { formStatus ->
            binding.btnUpdatePassport.run {
                // The button starts disabled. Its visibility comes from the form status, and
                // isPassportUpdate picks between the passport and national id labels.
                isEnabled = false
                visibility = formStatus.showIfNationalId()
                text = if (formStatus.isPassportUpdate) resources.getString(R.string.faces_update_passport) else resources.getString(R.string.faces_update_passport_national_id)
                setOnClickListener(
                    ClickDispatcher(
                        this@SolleBexPreviewBottomSheet, 4
                    )
                )
            }
            binding.setFormStatus(facesViewModel.solleBexFormStatusLiveData)
            binding.lifecycleOwner = this
            // The preview's matching state comes from the navigation argument, which falls back to
            // 1 when the key is absent.
            binding.docPreview.binding.photoPassportView.handleMatchingState(args.state)
            binding.executePendingBindings()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        facesViewModel.currentStepLiveData.observe(
            viewLifecycleOwner, CallbackDispatcher(
                this, 2
            )::invoke
        )
    }
}
