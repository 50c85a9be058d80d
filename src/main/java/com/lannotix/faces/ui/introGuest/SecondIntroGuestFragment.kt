/*
 * Second guest intro screen. It lists four enrolment requirements, shows a ready button that
 * navigates to the guest selfie step, and fades out a ripple background. Two runnables posted to
 * the view drive the fade. onDestroyView removes them and clears view animations so nothing runs
 * against a destroyed view. The shared-element enter transition set in onCreate applies when
 * navigation into this screen shares an element with it.
 */
package com.lannotix.faces.ui.introGuest

import android.animation.Animator
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentIntroSecondBinding
import com.lannotix.faces.ui.intro.adapters.Requirement
import com.lannotix.faces.ui.intro.adapters.RequirementAdapter
import com.lannotix.faces.utils.addSingleButton
import com.lannotix.faces.utils.facesOnOptionsItemSelected

class SecondIntroGuestFragment : BaseFragment<FragmentIntroSecondBinding>() {

  /**
   * Fades with zero duration, so the ripple reaches zero alpha at once when the posted runnable
   * runs.
   */
  private val immediateRunnable = Runnable {
    runHeroRevealAnimation(animationDuration = 0L)
  }

  /**
   * Runs the fade again 200 ms later without setting a duration, so it keeps whatever duration the
   * view's animator already holds.
   */
  private val delayedRunnable = Runnable {
    runHeroRevealAnimation()
  }

  override val layoutId: Int get() = R.layout.fragment_intro_second

  override val toolbarView: Toolbar? get() = binding?.toolbar

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Indicate that this fragment would like to influence the set of actions in the toolbar
    setHasOptionsMenu(true)
    // Inflate the custom transition for Hero slide image
    context?.run {
      sharedElementEnterTransition = TransitionInflater.from(this).inflateTransition(R.transition.shared_image)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    addSingleButton()

    // A fixed size lets RecyclerView skip re-measuring itself when adapter contents change. Nested
    // scrolling is off so the list scrolls with its parent rather than on its own.
    binding?.requirementList?.setHasFixedSize(true)
    binding?.requirementList?.isNestedScrollingEnabled = false

    binding?.run {
      requirementList?.adapter = RequirementAdapter(
        listOf(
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
          )
        )
      )
    }

    // Add hero background animation
    view.run {
      post(immediateRunnable)
      postDelayed(delayedRunnable, 200L)
    }
  }

  override fun onDestroyView() {
    // Removes pending runnables so a fade cannot start after the view is destroyed.
    view?.removeCallbacks(immediateRunnable)
    view?.removeCallbacks(delayedRunnable)
    binding?.run {
      topCorners?.clearAnimation()
      toolbarBackground?.clearAnimation()
      rippleView?.clearAnimation()
    }

    super.onDestroyView()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_more_actions, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return facesOnOptionsItemSelected(
      item,
      "EnrolmentGetReady"
    )
  }

  /**
   * Disabled before forwarding, so the activity's dispatch skips this callback rather than
   * re-entering it.
   */
  override val pressBackCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      isEnabled = false
      requireActivity().onBackPressed()
    }
  }

  private fun addSingleButton() {
    binding?.composeView?.addSingleButton(getString(R.string.faces_i_m_ready), tagAction = {

      findNavController().navigate(
          SecondIntroGuestFragmentDirections.actionSecondIntroGuestFragmentToSelfieStepGuestFragment())

    })
  }

  // Fades out the ripple background and hides it once the animation ends
  private fun runHeroRevealAnimation(animationDuration: Long? = null) {
    // animate() returns the view's ViewPropertyAnimator, so a duration set by an earlier call
    // stays in effect when animationDuration is null. setListener replaces any previous listener.
    // When the fade ends, the ripple is also hidden with hide().
    binding?.rippleView?.animate()?.apply {
      animationDuration?.let { setDuration(it) }
      alpha(0f)
      setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animationRepeat: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
          binding?.rippleView?.hide()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
      })
    }
  }
}
