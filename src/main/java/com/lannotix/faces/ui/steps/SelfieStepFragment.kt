/*
 * Shows the selfie step of the Faces enrolment flow: a list of steps, a take-a-selfie button, an
 * optional skip label and an error page, and it logs an analytics event for each tap. Its state
 * comes from the activity-scoped FacesViewModel. onViewCreated copies comingFrom from that model,
 * decides whether skip is shown, builds the step list and then wires the listeners. skipFaces,
 * reached from the label or from the error page, finishes the activity and sets a result first
 * only for check-in entry. A currentStepLiveData observer re-applies the error page's skip button
 * visibility.
 */
package com.lannotix.faces.ui.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.setHeight
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentStepSelfieBinding
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.ui.steps.adapters.Step
import com.lannotix.faces.ui.steps.adapters.StepsAdapter
import com.lannotix.faces.utils.Utils
import com.lannotix.faces.utils.addSingleButton
import com.lannotix.faces.utils.facesOnOptionsItemSelected
import com.lannotix.phoenix.pages.FacesErrorPageView

/**
 * Selfie step screen in Faces flow.
 */
class SelfieStepFragment : BaseFragment<FragmentStepSelfieBinding>() {

    /**
     * Read lazily from the fragment's arguments Bundle through SelfieStepFragmentArgs.fromBundle,
     * so a missing key comes through as false.
     */
    private val navArgs by navArgs<SelfieStepFragmentArgs>()

    /**
     * Scoped to the hosting activity, so this fragment shares comingFrom, errorCount and the step
     * LiveData with other fragments of that activity.
     */
    val viewModel by activityViewModels<FacesViewModel>()

    /**
     * Coming from page/module name from which user accessed Faces.
     */
    var comingFrom: String = "Account"

    override val layoutId: Int
        get() = R.layout.fragment_step_selfie

    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    /**
     * The callback disables itself before delegating, so the activity's back dispatch does not
     * route the press to this same callback again and loop. The press then proceeds as if this
     * fragment had no handler.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            Utils.trackFacesTapEvent("EnrolmentMultiStepSelfie", "Back")
            requireActivity().onBackPressed()
        }
    }

    /**
     * Skip Faces flow, act as per from where Face flow was accessed.
     */
    fun skipFaces() {
        Utils.trackFacesTapEvent("EnrolmentMultiStepSelfie", "Skip Faces")
        // Only check-in entry sets result 39 before finishing. Any other origin finishes with
        // whatever result the activity already holds.
        if (FacesMainActivity.isFromCheckIn(comingFrom)) {
            activity?.setResult(39)
        }
        activity?.finish()
    }

    fun takeSelfie() {
        Utils.trackFacesTapEvent("EnrolmentMultiStepSelfie", "Take a selfie")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected below are not invoked
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_more_actions, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu handling and its tracking go to a shared helper, tagged with this step's screen
        // name.
        return facesOnOptionsItemSelected(item, "EnrolmentMultiStepSelfie")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        navArgs.scanAgain

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.trackFacesViewEvent("EnrolmentMultiStepSelfie", "Step Selfie")

        // A null in the view model falls back to "Account", which is also the field's initial
        // value.
        comingFrom = viewModel.comingFrom ?: "Account"
        // Null counts as allowed. Skip is hidden only when the model holds exactly false or when
        // simplified check-in mode is on; for example, null with simplified mode off gives true.
        val shouldShowSkip = viewModel.shouldShowSkip != false && !viewModel.isCheckInSimplifiedMode

        binding?.apply {
            // Binds the step LiveData into the layout and then flushes pending bindings at once,
            // so the views reflect it before the remaining setup runs.
            setCurrentStep(viewModel.currentStepLiveData)
            executePendingBindings()

            composeView.addSingleButton(
                text = getString(R.string.faces_take_a_selfie),
                tagAction = { takeSelfie() }
            )

            // The list has two steps in simplified check-in mode and three otherwise. The selfie
            // step is built with true as its flag.
            val steps = mutableListOf(
                /* Step for selfie. */
                Step.getSelfieStep(resources, true),
                /* Step for passport. */
                Step.getPassportStep(resources)
            )
            if (!viewModel.isCheckInSimplifiedMode) {
                /* Step For verification */
                steps.add(Step.getVerificationStep(resources))
            }
            val adapter = StepsAdapter(steps)
            rvSteps.adapter = adapter

            val isFromCheckinFlow = FacesMainActivity.isFromCheckIn(comingFrom)

            // The label shows for check-in entry with skip allowed, or after enough errors from
            // any origin. If the lookup for faces_error_popup_count yields 3, an errorCount of 3
            // shows the label even when shouldShowSkip is false.
            if ((isFromCheckinFlow && shouldShowSkip) ||
                viewModel.errorCount >= CoreManager.getInt("faces_error_popup_count", 3)) {
                // Re-size bottom navigation bar if skip button is shown.
                bottomAppBar.setHeight(resources.getDimension(R.dimen.double_bottom_height).toInt())
                labelSkip.visibility = View.VISIBLE
            } else {
                labelSkip.visibility = View.GONE
            }

            // The listener is set in both branches, but a view marked GONE receives no clicks.
            labelSkip.setOnClickListener { skipFaces() }

            errorPageView.apply {
                listener = object : FacesErrorPageView.OnButtonClickListener {
                    override fun onSelfieRetry() {
                        takeSelfie()
                    }

                    override fun onSkip() {
                        skipFaces()
                    }

                    override fun onSolleBexRetry() {
                        // Nothing to do
                    }
                }
                // The error page's skip button starts hidden. The observer below is what later
                // applies shouldShowSkip.
                updateSkipButtonVisibility(
                    false, getString(
                        if (FacesMainActivity.isFromCheckIn(comingFrom)) {
                            R.string.faces_continue_to_checkIn_button
                        } else {
                            R.string.faces_skip_button_text
                        }
                    )
                )
            }
        }

        // Runs on each step change while the view lives, and once at once if the LiveData already
        // holds a value. Each run applies shouldShowSkip to the error page's button, labelled as
        // continue to check-in for check-in entry and as skip otherwise.
        viewModel.currentStepLiveData.observe(viewLifecycleOwner) {
            binding?.errorPageView?.updateSkipButtonVisibility(
                shouldShowSkip, getString(
                    if (FacesMainActivity.isFromCheckIn(comingFrom)) {
                        R.string.faces_continue_to_checkIn_button
                    } else {
                        R.string.faces_skip_button_text
                    }
                )
            )
        }
    }
}
