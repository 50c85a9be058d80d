/*
 * Reads launch extras from the host activity's intent and seeds the activity-scoped FacesViewModel
 * with them. It then starts a profile fetch, by faces id when one is present and by passenger
 * details otherwise. It forwards every step emitted by the view model to a callback dispatcher,
 * schedules deep-link handling and triggers the app-update check.
 */
package com.lannotix.faces.ui

import android.content.Intent
import app.callbacks3.CallbackDispatcher
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.lannotix.core.CoreManager
import com.lannotix.core.databinding.FragmentSplashBinding
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.isSet
import com.lannotix.core.mvvm.Resource
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R

class SplashFragment :BaseFragment<FragmentSplashBinding>() {
    /**
     * activityViewModels scopes the model to the activity, so other fragments in the same activity
     * share this instance and its state.
     */
    private val viewModelDelegate by activityViewModels<FacesViewModel>()
    override val layoutId: Int get() = R.layout.fragment_splash
    fun getFacesViewModel() = viewModelDelegate


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var bundleData = requireActivity().intent?.extras
        // The true fallback applies only when the activity has no extras. If extras exist without
        // the key, Bundle.getBoolean returns false.
        getFacesViewModel().shouldShowSkip = bundleData?.getBoolean("showSkipButton") ?:true
        // Likewise, the value is null only without extras. A missing key in a present bundle
        // yields 0.
        getFacesViewModel().setSelectedJourneyIdx(bundleData?.getInt("selectedJourneyIdx"))
        getFacesViewModel().setEmailOfActor(bundleData?.getString("emailOfActor"))
        val pnr = bundleData?.getString("pnr")
        // A missing id becomes an empty string, and isSet() then decides which of the two fetches
        // runs.
        val facesId = bundleData?.getString("facesId") ?: ""
        if (facesId.isSet()) {
            getFacesViewModel().fetchFacesProfileForUpdateDoc(facesId= facesId,pnrNumber = pnr)
        } else {
            getFacesViewModel().fetchFacesProfile(
                pnrNumber = pnr,
                firstName = bundleData?.getString("firstName"),
                lastName = bundleData?.getString("lastName"),
                dob = bundleData?.getString("dob")
            )
        }
        // Defaults to "Account" when the extra or the whole bundle is missing.
        getFacesViewModel().comingFrom = requireActivity().intent?.extras?.getString("comingFrom") ?: "Account"


        // Bound to viewLifecycleOwner, so delivery stops once the view is destroyed and resumes
        // for a recreated view.
        getFacesViewModel().currentStepLiveData.observe(viewLifecycleOwner,::onStepChange)
        handleIntent(requireActivity().intent)

        handleAppUpdate()
    }

    private fun handleAppUpdate() {
        CoreManager.handleLobAppUpdate(this.requireContext(), this.parentFragmentManager, "faces", "app")
    }

    private fun handleIntent(intent: Intent) {
        intent.data?.let {
                // Runs only if the view exists, after a 1000 ms delay on the view's message queue.
                view?.postDelayed( {
                    handleDeepLink(it)
                },1000)
        }
    }

    private fun onStepChange(step: Resource<CurrentStep>) {
        // A new dispatcher is built for each emission, with this fragment and the step resource
        // passed through.
        CallbackDispatcher(this, 13).invoke(step)
    }

    private fun handleDeepLink(deeplinkUri: Uri) {

    }
}
