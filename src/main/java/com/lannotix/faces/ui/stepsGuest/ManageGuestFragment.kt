/*
 * Lists the guest face profiles fetched through the activity-scoped FacesViewModel and sends a
 * tapped guest to the screen for its current step. On view creation it turns on guest mode, starts
 * the fetch, and observes guestFacesProfile to fill the adapter and show or hide the loader. Taps
 * reach the fragment through the OnUserClicked listener given to the adapter. That listener stores
 * the chosen guest in currentGuestFacesProfile before navigating. Pressing back turns guest mode
 * off and clears the fetched list.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.core.R.style
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Resource.Status.ERROR
import com.lannotix.core.mvvm.Resource.Status.LOADING
import com.lannotix.core.mvvm.Resource.Status.SUCCESS
import com.lannotix.core.ui.BaseFragment
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.FacesProfile
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R.layout
import com.lannotix.faces.databinding.FragmentGuestManageBinding
import com.lannotix.faces.ui.steps.adapters.ManageGuestAdapter

class ManageGuestFragment :
  BaseFragment<FragmentGuestManageBinding>() {
  override var customStyleId: Int? = style.MaterialTheme
  override val layoutId: Int
    get() = layout.fragment_guest_manage
  override val toolbarView: Toolbar?
    get() {
      return binding?.toolbar
    }

  private val facesViewModel by activityViewModels<FacesViewModel>()
  lateinit var adapter: ManageGuestAdapter

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Stays true until back is pressed; the view model is activity-scoped, so other fragments of
    // the activity see the flag.
    facesViewModel.isGuest = true
    adapter = ManageGuestAdapter(onItemClickedListener)
    facesViewModel.fetchFacesProfileCreatedByFaceId()
    binding?.apply {
      val mLayoutManager = LinearLayoutManager(context)
      manageGuestsRv.layoutManager = mLayoutManager
      manageGuestsRv.adapter = adapter
    }


    // A null value, posted when leaving, has no status and falls to the else branch, so the list
    // and loader stay as they are.
    facesViewModel.guestFacesProfile.observe(viewLifecycleOwner) {
      when (it?.status) {
        SUCCESS -> {
          showLoader(false)
          // Null data is passed on as null; otherwise a fresh mutable copy of the list is
          // submitted.
          adapter.submitList(it.data?.toMutableList())
        }
        ERROR -> {
          showLoader(false)
        }
        LOADING -> {
          showLoader(true)
        }
        else -> Unit
      }
    }
  }

  override val pressBackCallback: OnBackPressedCallback =
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        // Handle the back button event
        this.isEnabled = false
        facesViewModel.isGuest = false
        // Clears the shared list so a later visit does not first show the previous guests.
        facesViewModel.guestFacesProfile.postValue(null)
        requireActivity().onBackPressed()
      }
    }

  interface OnUserClicked {
    fun onUserClickedItemClicked(contact: CurrentStep)
    fun onAddNewGuest()

  }

  private val onItemClickedListener = object : ManageGuestFragment.OnUserClicked {
    override fun onUserClickedItemClicked(contact: CurrentStep) {
      // Posted before navigating so the destination can read the chosen guest; steps other than 2,
      // 5 and 6 store it but stay here.
      facesViewModel.currentGuestFacesProfile.postValue(Resource.success(contact))
      when (contact.step) {
        // Default arguments are used, so fromCamera and scanAgain are both false.
        2 -> findNavController().navigate(ManageGuestFragmentDirections.actionManageGuestFragmentToPassportStepGuestFragment())
        5 -> findNavController().navigate(ManageGuestFragmentDirections.actionManageGuestFragmentToVerificationStepGuestFragment())
        6 -> findNavController().navigate(ManageGuestFragmentDirections.actionManageGuestFragmentToVerifiedGuestFragment())

      }
    }

    override fun onAddNewGuest() {
      // A new guest starts at step 0 with an empty profile and begins at the first intro screen.
      facesViewModel.currentGuestFacesProfile.postValue(Resource.success(CurrentStep(step = 0,FacesProfile())))
      findNavController().navigate(ManageGuestFragmentDirections.actionManageGuestFragmentToFirstIntroGuestFragment())
    }
  }

  /** The page's loading dialog, shown while the guests are fetched. */
  private fun showLoader(show: Boolean) {
    if (show) showLoadingDialog() else hideLoadingDialog()
  }
}
