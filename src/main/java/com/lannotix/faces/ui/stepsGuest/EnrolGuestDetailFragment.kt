/*
 * Shows the guests linked to the booking and sends the user into the enrolment step each guest has
 * reached. It shares FacesViewModel with the activity: it reads facesProfileByPnr and writes
 * currentGuestFacesProfile before each navigation, so the next screen can read the chosen guest.
 * The LiveData observer turns ERROR into a snackbar, LOADING into a loading dialog, and SUCCESS
 * into either the adapter's list or a direct jump to the passport step. Row clicks and the
 * continue action reach the fragment through the OnUserClicked listener handed to
 * EnrolGuestAdapter.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.FacesProfile
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentDetailEnrolGuestBinding
import com.lannotix.faces.ui.steps.adapters.EnrolGuestAdapter
import timber.log.Timber

class EnrolGuestDetailFragment : BaseFragment<FragmentDetailEnrolGuestBinding>() {
    override val layoutId: Int get() = R.layout.fragment_detail_enrol_guest
    private val facesViewModel by activityViewModels<FacesViewModel>()
    override val toolbarView: Toolbar?
        get() = binding?.toolbar
    lateinit var adapter: EnrolGuestAdapter
    override var customStyleId: Int? = com.lannotix.core.R.style.MaterialTheme

    /**
     * Disabling itself before delegating lets the activity run its normal back handling; while
     * still enabled, the activity's back dispatch would call this callback again.
     */
    override val pressBackCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            requireActivity().onBackPressed()
        }
    }

    /**
     * Callbacks that EnrolGuestAdapter calls for a tapped guest row and for the continue action.
     */
    interface OnUserClicked {
        fun onUserClickedItemClicked(contact: CurrentStep)
        fun continueToCheckIn()
    }

    private val onItemClickedListener = object : OnUserClicked {
        override fun continueToCheckIn() {
            // Result code 39 goes to whichever caller started the activity, and the activity then
            // closes.
            activity?.setResult(39)
            activity?.finish()

        }

        override fun onUserClickedItemClicked(contact: CurrentStep) {
            // postValue hands the value to the main thread later, while the empty-list branches
            // below use value, which assigns at once.
            facesViewModel.currentGuestFacesProfile.postValue(Resource.success(contact))

            // Steps 0 and 1 open the intro screen and step 2 the passport screen; any other step
            // navigates nowhere, though the profile has already been posted.
            when (contact.step) {
                0,1 -> {

                    findNavController().navigate(
                        EnrolGuestDetailFragmentDirections.guestEnrolDetailFragmentToFirstIntroGuestFragment()
                    )
                }
                2 -> {
                    findNavController().navigate(
                        EnrolGuestDetailFragmentDirections.guestEnrolDetailFragmentToPassportStepGuestFragment()
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = EnrolGuestAdapter(onItemClickedListener)
        // Resets the shared error counter each time this view is created.
        facesViewModel.guestErrorCount = 0
        binding?.apply {
            val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            guestRv.layoutManager = manager
            guestRv.adapter = adapter
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and start again
        // on the new view.
        facesViewModel.facesProfileByPnr.observe(viewLifecycleOwner) {
            binding?.apply {
                when (it.status) {
                    Resource.Status.ERROR -> {
                        Timber.d(it.message)
                        // The dialog is hidden and the snackbar shown only when the error has a
                        // message and the binding still has a root view.
                        it.message?.let { it1 -> binding?.root?.let { it2 ->
                            hideLoadingDialog()

                            showSnackBar(it1)
                        } }
                    }
                    Resource.Status.LOADING -> {
                        showLoadingDialog()
                    }
                    Resource.Status.SUCCESS -> {
                        // With no guest profiles the flow goes straight to the passport step
                        if (it.data != null) {
                            if (it.data.isNullOrEmpty()) {
                                hideLoadingDialog()
                                // Step -1 with a new FacesProfile is written before navigating,
                                // and fromCamera is passed as true.
                                facesViewModel.currentGuestFacesProfile.value = Resource.success(CurrentStep(-1, FacesProfile()))
                                findNavController().navigate(
                                    EnrolGuestDetailFragmentDirections.guestEnrolDetailFragmentToPassportStepGuestFragment(
                                        true
                                    )
                                )
                            } else {
                                hideLoadingDialog()
                                // The second argument is true only when every guest has step 6;
                                // the list is not empty here, because that case is handled above.
                                adapter.submitList(it.data, it.data.all { guest -> guest.step == 6 })
                            }
                        } else {
                            hideLoadingDialog()
                            facesViewModel.currentGuestFacesProfile.value = Resource.success(CurrentStep(-1, FacesProfile()))
                            findNavController().navigate(
                                EnrolGuestDetailFragmentDirections.guestEnrolDetailFragmentToPassportStepGuestFragment(
                                    true
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
