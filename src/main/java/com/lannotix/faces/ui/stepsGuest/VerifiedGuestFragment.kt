/*
 * Shows the verified-guest screen and temporarily restyles the host window while its view exists.
 * onCreateView saves the window's system UI flags and bar colours, then switches to an
 * edge-to-edge layout with transparent bars. onDestroyView puts the saved values back, so the two
 * calls must stay paired. Because content now draws under the status bar, the toolbar is padded by
 * the status bar inset. The menu passes the document info from the activity-scoped view model to
 * facesOnOptionsItemSelected, and the guest profile picture loads once the profile arrives
 * successfully.
 */
package com.lannotix.faces.ui.stepsGuest

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentVerifiedBinding
import com.lannotix.faces.utils.facesOnOptionsItemSelected
import com.google.android.material.bottomsheet.BottomSheetBehavior

class VerifiedGuestFragment : BaseFragment<FragmentVerifiedBinding>() {
    /**
     * Scoped to the host activity, so the step and guest profile data are shared with the
     * activity's other fragments rather than owned by this fragment.
     */
    private val viewModel by activityViewModels<FacesViewModel>()
    /**
     * These three fields are filled in onCreateView and read back in onDestroyView. A null value,
     * for example when no activity is attached, makes the restore skip that setting.
     */
    var savedSystemUiVisibility: Int? = null
    var savedStatusBarColor: Int? = null
    var savedNavigationBarColor: Int? = null

    override val layoutId: Int get() = R.layout.fragment_verified
    override val toolbarView: Toolbar? get() = binding?.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_more_actions_white, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Remember the current window appearance, then draw edge-to-edge with transparent bars
        savedSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility
        savedStatusBarColor = activity?.window?.statusBarColor
        savedNavigationBarColor = activity?.window?.navigationBarColor
        // These flags lay the content out behind the status and navigation bars. The toolbar inset
        // listener in onViewCreated compensates for this.
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        activity?.window?.statusBarColor = Color.TRANSPARENT
        activity?.window?.navigationBarColor = Color.TRANSPARENT

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Put back the window appearance from before this screen
        savedSystemUiVisibility?.let { activity?.window?.decorView?.systemUiVisibility = it }
        savedStatusBarColor?.let { activity?.window?.statusBarColor = it }
        savedNavigationBarColor?.let { activity?.window?.navigationBarColor = it }
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val travelDocumentInfo =
            viewModel.currentStepLiveData.value?.data?.facesProfile?.solleBexInfo
        val documentType = travelDocumentInfo?.documentType ?: "P"
        return facesOnOptionsItemSelected(
            item,
            "EnrolmentComplete",
            viewModel,
            true,
            isGuestFlow = true,
            updateSolleBexTitle = if (travelDocumentInfo != null && travelDocumentInfo.documentType == "P" && travelDocumentInfo.isPassportAboutToExpire()
            ) {
                getString(R.string.faces_update_passport)
            } else {
                getString(R.string.faces_update_passport_national_id)
            },
            manageGuestsEnabled = CoreManager.isFlagEnabled("android_faces_manage_guests")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The toolbar takes the status bar's top inset as its top padding so it is not hidden
            // under the transparent status bar. The insets are returned unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(toolbar) { toolbarView, insets ->
                val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                toolbarView.updatePadding(top = statusBars.top)
                insets
            }
            solleBex.setOnClickListener {
                // Opens the preview bottom sheet with its "state" argument set to STATE_EXPANDED.
                findNavController().navigate(
                    VerifiedGuestFragmentDirections.actionVerifiedGuestFragmentToPassportPreviewGuestBottomSheet(
                        state = BottomSheetBehavior.STATE_EXPANDED
                    )
                )
            }
        }
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed.
        // Statuses other than SUCCESS are ignored.
        viewModel.currentGuestFacesProfile.observe(viewLifecycleOwner) { profile ->
            when (profile.status) {
                Resource.Status.SUCCESS -> {
                    // launchWhenResumed holds the load until the fragment is resumed. The safe
                    // cast means nothing loads if the host is not FacesMainActivity.
                    lifecycleScope.launchWhenResumed {
                        (requireActivity() as? FacesMainActivity)?.loadPicture(
                            imageFileName = profile.data?.profilePictureFileName,
                            defaultImage = null,
                            root = requireView(),
                            imageView = binding?.ivPassport
                        )
                    }
                }
                else -> Unit
            }
        }
    }

}
