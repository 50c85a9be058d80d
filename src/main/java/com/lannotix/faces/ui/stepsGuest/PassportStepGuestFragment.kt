/*
 * Shows the guest-flow passport step as a list with selfie marked done and passport expanded, plus
 * one button that starts travel-document scanning through BaseFaces. State comes from the
 * activity-scoped FacesViewModel. In simplified check-in mode the verification step is left out,
 * and an info banner may show an error message taken from the activity intent. For the view's
 * lifetime, every update of the current guest profile is passed to a CallbackDispatcher together
 * with this fragment and the caller's origin.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import chat.ui.callbacks.CallbackDispatcher
import com.lannotix.core.mvvm.Resource
import com.lannotix.faces.BaseFaces
import com.lannotix.faces.CurrentStep
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentStepPasportBinding
import com.lannotix.faces.ui.steps.adapters.Step
import com.lannotix.faces.ui.steps.adapters.StepsAdapter
import com.lannotix.faces.utils.FacesConstants
import com.lannotix.faces.utils.Utils
import com.lannotix.faces.utils.addSingleButton
import com.lannotix.faces.utils.facesOnOptionsItemSelected
import com.lannotix.phoenix.extensions.visible
import org.koin.android.ext.android.inject

class PassportStepGuestFragment : BaseFragment<FragmentStepPasportBinding>() {
  override val layoutId: Int get() = R.layout.fragment_step_pasport

  /**
   * Scoped to the activity, so fragments of the same activity share this instance and its state.
   */
  val viewModel: FacesViewModel by activityViewModels()
  val navArgs: PassportStepGuestFragmentArgs by navArgs()

  val analytics: AnalyticsWrapper by inject()

  /**
   * Starts enabled; on a back press it disables itself before re-dispatching, so the activity's
   * back handling passes this callback by instead of calling it again in a loop.
   */
  private val backPressedCallback: OnBackPressedCallback =
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        isEnabled = false
        requireActivity().onBackPressed()
      }
    }

  override val pressBackCallback: OnBackPressedCallback? get() {
    return backPressedCallback
  }

  /**
   * Null whenever the binding is null, that is before the view exists or after it is destroyed.
   */
  override val toolbarView: Toolbar? get() = binding?.toolbar

  fun getFacesViewModel(): FacesViewModel = viewModel

  /**
   * Does nothing when the binding, the stub or the stub's inner binding is null.
   */
  fun hideStepContent() {
    binding?.stubNoInternetUi?.binding?.root?.hide()
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this flag the framework does not call onCreateOptionsMenu for this fragment, and the
    // menu never appears.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_more_actions, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {

    // Delegates menu handling with the scan-document screen name and the guest-flow flag set.
    return facesOnOptionsItemSelected(
      item,
      "EnrolmentMultiStepScanDocument",
      getFacesViewModel(),
      true,
      isGuestFlow = true
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Falls back to "Account" when the view model has no origin; the value is read once here, so
    // the observer below keeps it even if comingFrom changes later.
    val comingFrom = viewModel.comingFrom ?: "Account"
    binding?.let { binding ->
      binding.composeView.addSingleButton(
        text = getString(R.string.faces_step_scan_passport),
        tagAction = {
          BaseFaces.getInstance()
            .onScanTravelDocument(navHostFragment = this, cardComingFromGuest = true)
        })

      // Mutable because a verification step may be appended; the order is selfie, passport, then
      // verification when present.
      val stepsGuest: MutableList<Step> = mutableListOf<Step>(
        Step.getSelfieStep(
          resources = resources,
          done = true
        ),
        Step.getPassportStep(
          resources = resources,
          expanded = true
        )
      )
      // Exactly one branch runs: the list gets a third step, or the banner is set up and the list
      // stays at two steps.
      if (!viewModel.isCheckInSimplifiedMode) {
        stepsGuest.add(
          Step.getVerificationStep(
            resources = resources
          )
        )

      } else {

        // Null unless the intent carries an errorCode extra that getStringRes maps to a string
        // resource; an unmapped code also gives null.
        val message = activity?.intent?.extras?.getString(
          "errorCode"
        )?.let { errorCode ->
          FacesConstants.SolleBexError.getStringRes(errorCode)?.let { id ->
            resources.getString(id)
          }
        }
        binding.infoBanner.setMessage(message)
        // The banner is shown only when message.isSet() is true.
        binding.infoBanner.visible(message.isSet())

      }
      binding.rvSteps.adapter = StepsAdapter(stepsGuest)
      // The tap event is tracked only when the scanAgain navigation argument is true.
      if (navArgs.scanAgain) {
        Utils.trackFacesTapEvent(
          "EnrolmentMultiStepScanDocument",
          "Scan Document"
        )
      }
    }

    // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the handler
    // never runs against a dead binding.
    viewModel.currentGuestFacesProfile.observe(viewLifecycleOwner)
    { faces -> faces!!.handleGuestMatchStatus(this, comingFrom) }

  }

  /** The guest profile's answer on this step, handled by the lambda dispatcher's case for this fragment. */
  private fun Resource<CurrentStep>.handleGuestMatchStatus(fragment: PassportStepGuestFragment, comingFrom: String) {
    CallbackDispatcher(13, fragment, comingFrom).invoke(this)
  }
}
