/*
 * First intro screen of the guest enrolment flow. It shows a start button that navigates to the
 * second guest intro screen and a privacy text with a clickable, underlined highlight. It also has
 * a toolbar menu whose selections go to a shared helper tagged with this screen's name. Back
 * presses are passed on to the activity.
 */
package com.lannotix.faces.ui.introGuest

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import app.faces.callbacks.PrivacyLinkClickListener
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.setClickableString
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentIntroFirstBinding
import com.lannotix.faces.utils.addSingleButton
import com.lannotix.faces.utils.facesOnOptionsItemSelected

class FirstIntroGuestFragment : BaseFragment<FragmentIntroFirstBinding>() {

  override val layoutId: Int get() = R.layout.fragment_intro_first

  override val toolbarView: Toolbar? get() = binding?.toolbar

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Indicate that this fragment would like to influence the set of actions in the toolbar
    setHasOptionsMenu(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Enabling this flag hides the start button: flag true gives isItemVisible false.
    val isItemVisible = !CoreManager.isFlagEnabled("android_disable_faces_button_enrolment")

    binding?.run {
      composeView.addSingleButton(getString(R.string.faces_get_started), isVisible = isItemVisible) {
        findNavController().navigate(
          FirstIntroGuestFragmentDirections.actionFirstIntroGuestFragmentToSecondIntroGuestFragment())
      }

      //make the text clickable
      val privacyHighlight = tvPrivacy.context.getString(R.string.faces_privacy_policy_highlight)
      // Only the highlight substring is made clickable and underlined, and its click is handled by
      // PrivacyLinkClickListener.
      tvPrivacy.setClickableString(tvPrivacy.context.getString(R.string.faces_privacy_policy_highlight), underline = true, onClick = PrivacyLinkClickListener(tvPrivacy, privacyHighlight, 0))
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_more_actions, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return facesOnOptionsItemSelected(
      item,
      "EnrolmentStart"
    )
  }

  /**
   * Disables itself before forwarding, so the activity's back dispatch skips this callback instead
   * of calling it again in a loop. The next back handler then runs.
   */
  override val pressBackCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      isEnabled = false
      requireActivity().onBackPressed()
    }
  }
}
