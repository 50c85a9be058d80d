package com.lannotix.faces.ui.intro

import android.animation.Animator
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentIntroSecondBinding
import com.lannotix.faces.ui.intro.adapters.Requirement
import com.lannotix.faces.ui.intro.adapters.RequirementAdapter
import com.lannotix.faces.utils.Utils
import com.lannotix.faces.utils.addSingleButton
import com.lannotix.faces.utils.facesOnOptionsItemSelected

class SecondIntroFragment : BaseFragment<FragmentIntroSecondBinding>() {
    val viewModel: FacesViewModel by activityViewModels()
    private val delayedAnimationTask = Runnable { runHeroRevealAnimation() }
    /**
     * Each binding access is null-checked, so if the view is gone when this runs, the fades are
     * skipped.
     */
    private val animationTask = Runnable {
        binding?.topCorners?.animate()?.alpha(1f)?.start()
        binding?.toolbarBackground?.animate()?.alpha(1f)?.start()
    }

    /**
     * Disabling first keeps the activity's back handling from looping back into this callback.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            Utils.trackFacesTapEvent("EnrolmentGetReady", "Back")
            requireActivity().onBackPressed()
        }
    }

    override val layoutId: Int get() = R.layout.fragment_intro_second
    override val pressBackCallback: OnBackPressedCallback get() = backPressedCallback
    override val toolbarView: Toolbar? get() = binding?.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The transition is only set when the fragment already has a context; otherwise the shared
        // image gets no enter transition.
        context?.let {
            val transition = TransitionInflater.from(it).inflateTransition(R.transition.shared_image)
            sharedElementEnterTransition = transition
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_more_actions, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        // Both tasks are removed while the view still exists, before super.onDestroyView, so a
        // fade or hide queued in onViewCreated is dropped if the view goes away within the 200 ms
        // delay.
        view?.removeCallbacks(animationTask)
        view?.removeCallbacks(delayedAnimationTask)
        binding?.topCorners?.clearAnimation()
        binding?.toolbarBackground?.clearAnimation()
        binding?.rippleView?.clearAnimation()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = facesOnOptionsItemSelected(
            item = item,
            analyticType = "EnrolmentGetReady"
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen name sent with the view event gets a check-in suffix when the view model
        // marks the flow as coming from check-in.
        Utils.trackFacesViewEvent(
                "EnrolmentGetReady",
                if (viewModel.isFromCheckIn) "Enrolment Get Ready | checkin" else "Enrolment Get Ready"
        )

        binding?.composeView?.addSingleButton(
                text = getString(R.string.faces_i_m_ready),
                tagAction = {
                    val destination = SecondIntroFragmentDirections
                            .actionSecondIntroFragmentToSelfieStepFragment()
                    findNavController().navigate(destination)
                }
        )

        // The list's own size is declared independent of adapter changes, and nested scrolling is
        // off so it does not scroll apart from its parent.
        binding?.requirementList?.setHasFixedSize(true)
        binding?.requirementList?.isNestedScrollingEnabled = false
        binding?.requirementList?.apply {
            // Four fixed requirements; only the person and travel-document items carry a
            // description line.
            adapter = RequirementAdapter(
                    listItems = listOf(
                            Requirement(
                                    iconId = R.drawable.faces_ic_wifi,
                                    title = getString(R.string.faces_stable_internet)
                            ),
                            Requirement(
                                    iconId = R.drawable.ic_person_cartoon,
                                    title = getString(R.string.faces_you_of_course),
                                    desc = getString(R.string.faces_must_be_18)
                            ),
                            Requirement(
                                    iconId = R.drawable.ic_passport,
                                    title = getString(R.string.faces_valid_travel_doc),
                                    desc = getString(R.string.faces_valid_passport_desc)
                            ),
                            Requirement(
                                    iconId = R.drawable.ic_sun,
                                    title = getString(R.string.faces_be_in_well)
                            ),
                    )
            )
        }

        // The fade-in is posted to run after the current message-loop turn, and the ripple
        // fade-out follows 200 ms later through PRESTART_DELAY.
        view.post(animationTask)
        view.postDelayed(delayedAnimationTask, PRESTART_DELAY)
    }

    // Fades the ripple overlay out and hides it once the animation ends
    private fun runHeroRevealAnimation() {
        // The end listener reads binding again, so if the view was destroyed before the fade
        // finished, the hide is skipped.
        binding?.rippleView?.animate()?.alpha(0f)?.setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                // Do Nothing
            }

            override fun onAnimationEnd(animation: Animator) {
                binding?.rippleView?.hide()
            }

            override fun onAnimationCancel(animation: Animator) {
                // Do Nothing
            }

            override fun onAnimationStart(animation: Animator) {
                // Do Nothing
            }
        })?.start()
    }

    companion object {
        /**
         * Milliseconds between posting the fade-in and starting the ripple fade-out.
         */
        const val PRESTART_DELAY = 200L
    }
}
