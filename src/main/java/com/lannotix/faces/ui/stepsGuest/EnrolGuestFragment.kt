/*
 * Screen that asks whether to enrol guests. "Maybe later" closes the activity and "yes" moves to
 * the guest detail list. The skip button is shown unless the shared FacesViewModel's
 * shouldShowSkip is false.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentEnrolGuestBinding

class EnrolGuestFragment : BaseFragment<FragmentEnrolGuestBinding>() {
    override val layoutId: Int get() = R.layout.fragment_enrol_guest
    private val facesViewModel by activityViewModels<FacesViewModel>()
    override val toolbarView: Toolbar?
        get() = binding?.toolbar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the host that this fragment takes part in the options menu.
        setHasOptionsMenu(true)

    }

    override var customStyleId: Int? = com.lannotix.core.R.style.MaterialTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null shouldShowSkip counts as true, so the skip button is hidden only when the flag is
        // explicitly false.
        val shouldShowSkip = facesViewModel.shouldShowSkip ?: true
        binding?.apply {
            if (shouldShowSkip){
                maybeLater.show()
            }else{
                maybeLater.hide()
            }
        }

        binding?.apply {
            maybeLater.setOnClickListener {
                // Finishes the whole activity without setting a result, rather than popping back
                // within the navigation graph.
                activity?.finish()
            }
            yesEnroll.setOnClickListener {
                findNavController().navigate(
                    EnrolGuestFragmentDirections.actionGuestEnrolFragmentToGuestEnrolDetailFragment()
                )
            }
        }
    }
}
