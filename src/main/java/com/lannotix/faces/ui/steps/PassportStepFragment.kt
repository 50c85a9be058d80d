/*
 * Shows the document-scan step of the enrolment flow, built from a step list, a single button that
 * follows actionPassportStepFragmentToMatchStepFragment, and an optional skip label. It reads
 * state from the activity-scoped FacesViewModel (comingFrom, shouldShowSkip,
 * isCheckInSimplifiedMode, errorCount) to decide whether skipping is offered and whether a
 * verification step is listed. Back presses first try viewModel.restoreVerifiedProfile, and fall
 * through to facesOnBackPress only when that returns false.
 */
package com.lannotix.faces.ui.steps

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.setHeight
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentStepPasportBinding
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.ui.steps.adapters.Step
import com.lannotix.faces.ui.steps.adapters.StepsAdapter
import com.lannotix.faces.utils.Utils
import com.lannotix.faces.utils.addSingleButton
import com.lannotix.faces.utils.facesOnBackPress
import com.lannotix.faces.utils.facesOnOptionsItemSelected
import org.koin.android.ext.android.inject

class PassportStepFragment : BaseFragment<FragmentStepPasportBinding>() {
    val viewModel by activityViewModels<FacesViewModel>()

    override val layoutId: Int
        get() = R.layout.fragment_step_pasport

    /**
     * Before delegating the back press, the callback disables itself, so that a re-dispatched
     * press skips this callback instead of looping back into it.
     */
    override val pressBackCallback: OnBackPressedCallback? = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.restoreVerifiedProfile(this@PassportStepFragment)) {
                isEnabled = false
                this@PassportStepFragment.onBackPressed()
            } else {
                // facesOnBackPress receives the same disable-then-back lambda and decides whether
                // and when to run it.
                this@PassportStepFragment.facesOnBackPress { isEnabled = false; this@PassportStepFragment.onBackPressed() }
            }
        }
    }

    private val navArgs by navArgs<PassportStepFragmentArgs>()

    /**
     * The safe calls make this a no-op when the view binding or the stub's binding is absent; it
     * hides only the no-internet stub's root.
     */
    fun hideStepContent() {
        binding?.stubNoInternetUi?.binding?.root?.hide()
    }

    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, the fragment's onCreateOptionsMenu is not called and the more-actions
        // menu never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_more_actions, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return facesOnOptionsItemSelected(item, ANALYTICS_KEY_LANDING, viewModel, true)
    }

    val analytics by inject<AnalyticsWrapper>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.trackFacesViewEvent(ANALYTICS_KEY_LANDING, "Step Document")
        // A null origin is treated as "Account", which is passed to isFromCheckIn below.
        val comingFrom = viewModel.comingFrom ?: "Account"
        // Skipping is offered unless explicitly disabled or in simplified check-in mode
        val canSkip = !(viewModel.shouldShowSkip == false || viewModel.isCheckInSimplifiedMode)

        binding?.apply {
            composeView.addSingleButton(
                getString(R.string.faces_step_scan_passport)
            ) {
                findNavController().navigate(
                    PassportStepFragmentDirections.actionPassportStepFragmentToMatchStepFragment()
                )
            }

            // Because && binds tighter than ||, this reads (from check-in && canSkip) ||
            // errorCount >= threshold. For example, if the user is not coming from check-in,
            // errorCount is 3 and CoreManager.getInt(KEY_ERROR_COUNT, 3) returns 3, the label is
            // shown.
            val showNoPassportButton =
                FacesMainActivity.isFromCheckIn(comingFrom) && canSkip || viewModel.errorCount >= CoreManager.getInt(
                    KEY_ERROR_COUNT,
                    3
                )
            if (showNoPassportButton) {
                // The bottom bar is raised to double_bottom_height to make room for the skip label
                // under the button.
                val scale = resources.getDimension(R.dimen.double_bottom_height).toInt()
                bottomAppBar.setHeight(scale)
                labelSkip.visibility = View.VISIBLE
            } else {
                labelSkip.visibility = View.GONE
            }

            // The listener is attached even when the label is GONE; it can only fire when the
            // label is visible.
            labelSkip.setOnClickListener {
                viewModel.setNoPassport()
                hideStepContent()
            }

            // Selfie is marked done and the passport step is expanded. The verification step is
            // appended only outside simplified check-in mode, so the adapter receives two or three
            // steps.
            val stepList =
                mutableListOf(
                    Step.getSelfieStep(resources, done = true),
                    Step.getPassportStep(
                        resources,
                        expanded = true
                    ),
                )
            if (!viewModel.isCheckInSimplifiedMode) {
                stepList.add(Step.getVerificationStep(resources))
            }
            rvSteps.adapter = StepsAdapter(
                stepList
            )

            // scanAgain only adds an analytics tap event here; the layout is the same either way.
            if (navArgs.scanAgain) {
                Utils.trackFacesTapEvent(ANALYTICS_KEY_LANDING, "Scan Document")
            }
        }

        // The emitted value is ignored, and every emission hides the stub. Binding the observer to
        // viewLifecycleOwner stops it once the view is destroyed.
        viewModel.currentStepLiveData.observe(viewLifecycleOwner) { currentFace ->
            hideStepContent()
        }
    }

    private companion object {
        /**
         * The CoreManager key for the error-count threshold that makes the skip label appear.
         */
        private const val KEY_ERROR_COUNT = "faces_error_popup_count"
        private const val ANALYTICS_KEY_LANDING = "EnrolmentMultiStepScanDocument"
    }
}
