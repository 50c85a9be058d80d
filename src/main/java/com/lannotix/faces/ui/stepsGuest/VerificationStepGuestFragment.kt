/*
 * Hosts the guest verification step screen, sharing FacesViewModel with the host activity and
 * adding a toolbar menu and a back-press callback. A click on the solleBex view opens the solleBex
 * preview bottom sheet. A scroll listener on rvSteps watches drag and idle states so that the list
 * can be pulled back from position 3. Menu taps go first to the shared facesOnOptionsItemSelected
 * helper, and only the refresh item is handled locally.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getVisibilityArea
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentStepVerificationBinding
import com.lannotix.faces.utils.facesOnOptionsItemSelected

class VerificationStepGuestFragment :
    BaseFragment<FragmentStepVerificationBinding>() {

    /**
     * Nothing here turns the callback back on, so after the first press every later back press
     * goes straight to the parent handlers.
     */
    override val pressBackCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false /* turn off this callback then back pressed will be handled by fragment's parent (activity /fragment)*/
                requireActivity().onBackPressed()
            }
        }
    /**
     * Scoped to the activity, so fragments of the same activity share one FacesViewModel and its
     * LiveData.
     */
    val viewModel: FacesViewModel by activityViewModels()
    /**
     * Any click through this listener refetches the profile with true, the same call the refresh
     * menu item makes.
     */
    val onGuestItemClickedListener = object : OnUserClicked { override fun onClick() = viewModel.fetchFacesProfile(true) }
    override val layoutId: Int get() = R.layout.fragment_step_verification
    override val toolbarView: Toolbar? get() = binding?.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Uses the no-argument factory, so the bottom sheet receives state 1.
            solleBex.setOnClickListener {
                findNavController().navigate(VerificationStepGuestFragmentDirections.actionVerificationStepGuestFragmentToSolleBexPreviewGuestBottomSheet())
            }
            /**
             * When a drag stops with item 3 fully visible, scroll back to position 2.
             */
            rvSteps.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Cleared on every idle, so the next drag can capture state again.
                private var savedState: Parcelable? = null
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val itemCount = rvSteps.adapter?.itemCount ?: 0
                            // With exactly three items, the last fully visible position is at most
                            // 2, so no scroll happens.
                            if (itemCount > 2) {
                                val lastStepId = 3
                                val layoutManager =
                                    (rvSteps.layoutManager as? LinearLayoutManager)
                                // A non-linear layout manager yields null here, and NO_POSITION
                                // (-1) also fails the test. Example: with four items and positions
                                // 1 to 3 fully visible after a fling, the result is 3 and the list
                                // scrolls toward position 2.
                                if (lastStepId == layoutManager?.findLastCompletelyVisibleItemPosition()) {
                                    rvSteps.smoothScrollToPosition(2)
                                }
                            }
                            savedState = null
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Only the first drag event before an idle can store state.
                            if (savedState == null) {
                                // Null when position 3 has no bound view holder.
                                val viewHolder = rvSteps.findViewHolderForAdapterPosition(3)
                                if (viewHolder?.itemView.getVisibilityArea(false) < 80f) {
                                    val state =
                                        rvSteps.layoutManager?.onSaveInstanceState()
                                    savedState = state
                                }
                            }
                        }
                    }
                }
            })
        }
        viewModel.currentGuestFacesProfile.observe(viewLifecycleOwner, {

        })

        viewModel.facesAssociatePnr.observe(viewLifecycleOwner, {

        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_verification, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val solleBex =
            viewModel.currentStepLiveData.value?.data?.facesProfile?.solleBexInfo
        val alternativeMenuTitle =
            if (solleBex?.documentType == "P" && solleBex.isPassportAboutToExpire()) {
                getString(R.string.faces_update_passport)
            } else getString(
                R.string.faces_update_passport_national_id
            )
        // The shared helper sees the item first, and this method checks its own items only when
        // the helper returns false.
        if (!facesOnOptionsItemSelected(
                item, "EnrolmentScanQRcode", viewModel, true, isGuestFlow = true, updateSolleBexTitle = alternativeMenuTitle)
        ) {
            when (item.itemId) {
                R.id.refresh -> {
                    // Returning true marks the tap as consumed, while unknown ids return false for
                    // other handlers.
                    viewModel.fetchFacesProfile(true)
                    return true
                }
                else -> return false
            }
        } else
            return true
    }

    interface OnUserClicked { fun onClick() }

}
