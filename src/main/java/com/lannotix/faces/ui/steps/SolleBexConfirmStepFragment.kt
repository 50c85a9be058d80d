/*
 * Shows the step where a scanned travel document is confirmed, choosing between an editable
 * confirm form and a failure page based on the form passed as the navigation argument. The layout
 * picked in layoutId decides which binding class is inflated, and onViewCreated branches on that
 * class. One branch wires the error page buttons, the other wires the form, the Compose confirm
 * and scan-again buttons, and the skip text. Every retry path clears the view model's travel
 * document data, while confirm pushes the form into the profile. Back presses first ask the
 * activity-scoped view model whether a verified profile was restored.
 */
package com.lannotix.faces.ui.steps

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.lannotix.core.CoreManager
import com.lannotix.core.R as CoreR
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.setHeight
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentStepSolleBexConfirmBinding
import com.lannotix.faces.databinding.LayoutSolleBexConfirmFailedBinding
import com.lannotix.faces.ui.SolleBexConfirmButtons
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.utils.Utils
import com.lannotix.faces.utils.facesOnBackPress
import com.lannotix.faces.utils.facesOnOptionsItemSelected
import com.lannotix.faces.utils.updateErrorType
import com.lannotix.phoenix.pages.FacesErrorPageView

class SolleBexConfirmStepFragment : BaseFragment<ViewDataBinding>() {
    companion object {
        /**
         * Feature name sent with every view and tap event in this fragment and passed to the
         * options-menu handler.
         */
        private const val FEATURE_NAME = "EnrolmentScanDocument"
    }

    /**
     * Activity-scoped, so this state outlives the fragment's view and is shared with other
     * fragments of the host activity that request it.
     */
    val viewModel: FacesViewModel by activityViewModels()

    private val args: SolleBexConfirmStepFragmentArgs by navArgs()

    /**
     * Decided only by the navigation argument. An editable form gets the confirm layout, otherwise
     * the failure layout is used, and onViewCreated then branches on the resulting binding class.
     */
    override val layoutId: Int
        get() = if (args.solleBexForm.isFormEligibleForEdit()) R.layout.fragment_step_travel_doc_confirm
        else R.layout.layout_travel_doc_confirm_failed

    /**
     * Compose state handed to SolleBexConfirmButtons, so the buttons and this fragment read and
     * write the same flag.
     */
    val dialogVisible = mutableStateOf(false)

    override var customStyleId: Int? = CoreR.style.MaterialTheme

    override val toolbarView: Toolbar?
        get() = binding?.root?.findViewById<Toolbar>(R.id.toolbar)


    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created.
     */
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->

        }

    /**
     * Leaves at once when restoreVerifiedProfile returns true, otherwise hands the exit to
     * facesOnBackPress. On both paths the callback disables itself first so the onBackPressed that
     * follows is not caught by it again.
     */
    override val pressBackCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.restoreVerifiedProfile(this@SolleBexConfirmStepFragment)) {
                isEnabled = false
                onBackPressed()
            } else {
                facesOnBackPress {
                    isEnabled = false
                    onBackPressed()
                }
            }
        }

    }

    private val issuingCountryClickedListener = View.OnClickListener {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the more-actions menu does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_more_actions, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return facesOnOptionsItemSelected(item, FEATURE_NAME, viewModel, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to "Account" when no origin was recorded. The value is only used through
        // isFromCheckIn.
        val comingFrom: String = viewModel.comingFrom ?: "Account"

        // A missing flag counts as true, but simplified check-in mode always hides the skip
        // option.
        val shouldShowSkip =
                (viewModel.shouldShowSkip ?: true) && !viewModel.isCheckInSimplifiedMode

        when (binding) {
            is LayoutSolleBexConfirmFailedBinding -> {
                Utils.trackFacesViewEvent(FEATURE_NAME, "Failure")
                val binding = binding as LayoutSolleBexConfirmFailedBinding
                val isCheckin = FacesMainActivity.isFromCheckIn(comingFrom)
                val errorPage = binding.errorPage
                errorPage.updateErrorType(
                    viewModel.errorCount, FacesErrorPageView.ErrorType.DOCUMENT_SCAN, isCheckin
                )

                errorPage.listener = object : FacesErrorPageView.OnButtonClickListener {
                    override fun onSkip() {
                        Utils.trackFacesTapEvent(FEATURE_NAME, "Skip Faces")
                        // Only check-in callers get result code 39 before the activity closes.
                        // Other callers finish without a result being set here.
                        if (isCheckin) activity?.setResult(39)
                        activity?.finish()
                    }

                    override fun onSolleBexRetry() {
                        // Clearing the document data is the whole retry action, because this
                        // fragment performs no navigation itself.
                        viewModel.setTravelDocumentData(null)
                    }

                    override fun onSelfieRetry() {
                    }
                }
            }
            is FragmentStepSolleBexConfirmBinding -> {
                Utils.trackFacesViewEvent(FEATURE_NAME, "Scan Preview")
                val binding = (binding as FragmentStepSolleBexConfirmBinding).apply {
                    lifecycleOwner = viewLifecycleOwner
                    solleBexForm.binding.lifecycleOwner = viewLifecycleOwner
                    setFormStatus(viewModel.solleBexFormStatusLiveData)
                    // A status already held by the view model wins over the form passed as the
                    // navigation argument.
                    val initialState =
                            viewModel.solleBexFormStatusLiveData.value ?: args.solleBexForm
                    solleBexForm.setInitialState(initialState)
                    solleBexForm.setOnIssuingCountryClickedListener(issuingCountryClickedListener)
                    solleBexForm.onEditLimitReached = {
                    }
                    // Forces the bindings to evaluate now, so the form shows its initial state
                    // before the next frame.
                    this.executePendingBindings()
                }

                viewModel.solleBexFormStatusLiveData.observe(viewLifecycleOwner) {
                }
                binding.composeView.setContent {
                    SolleBexConfirmButtons(
                        dialogVisible,
                        { onClickConfirm() },
                        { onClickScanAgain() })
                }

                // Skip option is shown for check-in users or after repeated errors
                val isCheckin = FacesMainActivity.isFromCheckIn(comingFrom)
                val descriptionText = binding.descriptionText
                // Skip is shown when a check-in caller may skip, or once errorCount reaches the
                // CoreManager value for faces_error_popup_count, which defaults to 3. With that
                // default, an errorCount of 3 shows it even outside check-in, while 2 shows it
                // only for check-in.
                if ((isCheckin && shouldShowSkip) || viewModel.errorCount >= CoreManager.getInt(
                        "faces_error_popup_count", 3
                    )
                ) {
                    // The bottom bar is only enlarged to this dimension in the branch where the
                    // skip text becomes visible.
                    binding.bottomAppBar.setHeight(
                        this.resources.getDimension(R.dimen.double_triple_bar_height).toInt()
                    )
                    descriptionText.visibility = View.VISIBLE
                } else {
                    descriptionText.visibility = View.GONE
                }

                // Set even when the text is gone. It matches the error page's onSkip but sends no
                // tracking event.
                descriptionText.setOnClickListener {
                    if (isCheckin) activity?.setResult(39)
                    activity?.finish()
                }
            }
        }

        viewModel.currentStepLiveData.observe(viewLifecycleOwner) {
        }

    }

    fun onClickConfirm() {
        val facesProfile = viewModel.currentStepLiveData.value?.data?.facesProfile
        // String concatenation turns a missing profile or document type into the text null in this
        // label.
        Utils.trackFacesTapEvent(FEATURE_NAME, "Continue | " + facesProfile?.solleBexInfo?.documentType)
        viewModel.updateProfileFromForm()
    }

    fun onClickScanAgain() {
        Utils.trackFacesTapEvent(FEATURE_NAME, "Scan again")
        viewModel.setTravelDocumentData(null)
    }
}
