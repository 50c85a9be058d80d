/*
 * Shows the guest enrolment selfie step: a step list, a single take-a-selfie button and an error
 * page with skip and retry actions. Its state comes from navigation arguments and from a
 * FacesViewModel shared with the activity, which supplies comingFrom, the guest profile and the
 * simplified-mode flag. The button, the selfie retry and a scanAgain arrival all call takeSelfie.
 * Skip records a tap event, sets an activity result for check-in callers and finishes the
 * activity.
 */
package com.lannotix.faces.ui.stepsGuest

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
import com.lannotix.core.ui.BaseFragment
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentStepSelfieBinding
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.ui.steps.adapters.Step
import com.lannotix.faces.ui.steps.adapters.StepsAdapter
import com.lannotix.faces.utils.addSingleButton
import com.lannotix.faces.utils.facesOnOptionsItemSelected
import com.lannotix.faces.utils.Utils
import com.lannotix.phoenix.pages.FacesErrorPageView

class SelfieStepGuestFragment : BaseFragment<FragmentStepSelfieBinding>()
{
    override val toolbarView: Toolbar?
        get() = binding?.toolbar
    override val layoutId: Int
        get() = R.layout.fragment_step_selfie
    /**
     * The callback disables itself before calling the activity's onBackPressed, because while
     * enabled the dispatcher would route the press straight back into this callback instead of the
     * default back handling.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true)
    {
        override fun handleOnBackPressed()
        {
            isEnabled = false
            requireActivity().onBackPressed()
        }
    }
    private val args by navArgs<SelfieStepGuestFragmentArgs>()
    val viewModel by activityViewModels<FacesViewModel>()
    /**
     * Defaults to "Account" here and again in onViewCreated when the view model has none; the skip
     * listener reads it at click time, so it sees the value set in onViewCreated.
     */
    private var comingFrom: String = "Account"

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        inflater.inflate(R.menu.menu_more_actions, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // With scanAgain set, the selfie action runs at once, before the base class creates the
        // view.
        if (args.scanAgain) takeSelfie()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return facesOnOptionsItemSelected(item = item, analyticType = "EnrolmentMultiStepSelfie")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        comingFrom = viewModel.comingFrom ?: "Account"

        binding?.apply {
            setCurrentStep(viewModel.currentGuestFacesProfile)
            executePendingBindings()

            composeView.addSingleButton(getString(R.string.faces_take_a_selfie), tagAction = {
                takeSelfie()
            })

            // Selfie and passport steps are always listed; verification is added only outside
            // simplified check-in mode, giving 2 steps in that mode and 3 otherwise.
            val list = mutableListOf(
                Step.getSelfieStep(resources, true),
                Step.getPassportStep(resources)
            )
            if (!viewModel.isCheckInSimplifiedMode) {
                list.add(Step.getVerificationStep(resources))
            }

            rvSteps.adapter = StepsAdapter(
                list
            )

            errorPageView.apply {
                listener = object : FacesErrorPageView.OnButtonClickListener
                {
                    override fun onSkip()
                    {
                        Utils.trackFacesTapEvent("EnrolmentMultiStepSelfie", "Skip Faces")
                        // The result is set only for check-in callers, and before finish so it
                        // goes back when the activity closes.
                        if (FacesMainActivity.isFromCheckIn(comingFrom)) {
                            activity?.setResult(39)
                        }
                        activity?.finish()
                    }

                    override fun onSelfieRetry()
                    {
                        takeSelfie()
                    }

                    override fun onSolleBexRetry()
                    {
                    }
                }

                // Skip starts hidden; its label reads the continue-to-check-in text for check-in
                // callers and the plain skip text otherwise.
                updateSkipButtonVisibility(
                    showSkipBtn = false,
                    updatedBtnText = getString(
                        if (FacesMainActivity.isFromCheckIn(comingFrom)) {
                            R.string.faces_continue_to_checkIn_button
                        } else {
                            R.string.faces_skip_button_text
                        }
                    )
                )
            }
        }

        viewModel.currentGuestFacesProfile.observe(viewLifecycleOwner)
        {
        }
    }

    /**
     * Shared by the button, retry and scanAgain paths; it records the tap under the same analytics
     * screen name the options menu uses.
     */
    fun takeSelfie()
    {
        Utils.trackFacesTapEvent("EnrolmentMultiStepSelfie", "Take a selfie")
    }
}
