/*
 * Shows the first enrolment intro screen: it reports view and landing analytics, adds a
 * get-started button that opens the second intro screen, shows a skip label only in one case, and
 * makes the privacy text clickable for analytics. The entry source, the skip preference and the
 * simplified mode come from the activity-scoped FacesViewModel, so they hold whatever the host
 * activity set before this view was created. Back presses are tagged under the EnrolmentStart
 * analytics name and then handed on to the activity.
 */
package com.lannotix.faces.ui.intro

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.setClickableString
import com.lannotix.core.utils.setHeight
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentIntroFirstBinding
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.utils.Utils
import com.lannotix.faces.utils.addSingleButton
import com.lannotix.faces.utils.facesOnOptionsItemSelected
import org.koin.android.ext.android.inject

class FirstIntroFragment : BaseFragment<FragmentIntroFirstBinding>() {
    private val viewModel: FacesViewModel by activityViewModels()
    private val analyticsWrapper: AnalyticsWrapper by inject()

    /**
     * Disables itself before calling the activity's back handling, so that call passes to the next
     * handler instead of re-entering this callback and tracking the tap a second time.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            Utils.trackFacesTapEvent("EnrolmentStart", "Back")
            requireActivity().onBackPressed()
        }
    }

    override val layoutId: Int get() = R.layout.fragment_intro_first
    override val pressBackCallback: OnBackPressedCallback get() = backPressedCallback
    override val toolbarView: Toolbar? get() = binding?.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_more_actions, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = facesOnOptionsItemSelected(
            item = item,
            analyticType = "EnrolmentStart"
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null source is reported as Account, both in the view event and in the landing tracker.
        val sentFrom = viewModel.comingFrom ?: "Account"
        // Elvis binds tighter than &&, so this reads (shouldShowSkip ?: true) && not simplified
        // mode; for example, a null skip value outside simplified mode gives true, while any value
        // in simplified mode gives false.
        val showSkip = viewModel.shouldShowSkip ?: true && !viewModel.isCheckInSimplifiedMode
        Utils.trackFacesViewEvent("EnrolmentStart", sentFrom)
        analyticsWrapper.trackFacesLanding(sentFrom)

        binding?.apply {
            // The remote flag is inverted: when the disable flag is on, the button is still added
            // but is not enabled.
            val isEnabled = CoreManager.isFlagEnabled("android_disable_faces_button_enrolment").not()

            composeView.addSingleButton(
                    text = getString(R.string.faces_get_started),
                    tagAction = {
                        val destination = FirstIntroFragmentDirections
                                .actionFirstIntroFragmentToSecondIntroFragment()
                        findNavController().navigate(directions = destination)
                    },
                    isEnabled = isEnabled
            )

            val isCheckInSourceFromCheckIn = FacesMainActivity.isFromCheckIn(sentFrom)
            // Skip appears only for a check-in source with skip allowed, and only in that case is
            // the bottom bar grown to the double height to make room for it.
            when {
                isCheckInSourceFromCheckIn && showSkip -> {
                    bottomAppBar.setHeight(resources.getDimension(R.dimen.double_bottom_height).toInt())
                    labelSkip.visibility = View.VISIBLE
                }

                else -> labelSkip.visibility = View.GONE
            }

            // Skip triggers the activity's back handling rather than navigating anywhere itself.
            labelSkip.setOnClickListener { requireActivity().onBackPressed() }

            // The same highlight string serves both as the clickable span and as the label sent
            // with the tap event.
            val policyText = tvPrivacy.context.getString(R.string.faces_privacy_policy_highlight)
            tvPrivacy.setClickableString(
                    clickableValue = tvPrivacy.context.getString(R.string.faces_privacy_policy_highlight),
                    underline = true,
                    onClick = {
                        Utils.trackFacesTapEvent("EnrolmentStart", policyText)
                    }
            )
        }
    }
}
