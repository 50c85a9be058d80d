/*
 * Shows the outcome of a guest document scan, either as an editable confirmation form or as a
 * failure page. layoutId picks the layout from the navigation argument's isFormEligibleForEdit,
 * and onViewCreated then safe-casts the binding to each possible type, so only the inflated one
 * gets wired. Both screens act through the activity-scoped FacesViewModel. Retry and scan again
 * clear the guest travel document data, confirm updates the guest profile from the form, and skip
 * finishes the activity. composeState starts false, becomes true when the form reports its edit
 * limit, and is handed to the Compose buttons.
 */
package com.lannotix.faces.ui.stepsGuest

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.lannotix.core.R as CoreR
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.setMargin
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentStepSolleBexConfirmBinding
import com.lannotix.faces.databinding.LayoutSolleBexConfirmFailedBinding
import com.lannotix.faces.ui.SolleBexConfirmButtons
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.ui.steps.SolleBexConfirmStepFragmentArgs
import com.lannotix.faces.ui.steps.views.SolleBexFormView
import com.lannotix.faces.utils.Utils
import com.lannotix.faces.utils.facesOnOptionsItemSelected
import com.lannotix.faces.utils.updateErrorType
import com.lannotix.phoenix.pages.FacesErrorPageView
import timber.log.Timber

class SolleBexConfirmStepGuestFragment : BaseFragment<ViewDataBinding>(), SolleBexFormView.InputListener {

    override val layoutId: Int
        get() {
            val currentGuestDocForm = args.solleBexForm
            // This is evaluated when the view is inflated, and onViewCreated handles whichever
            // binding type results by safe casts.
            return if(currentGuestDocForm.isFormEligibleForEdit()) R.layout.fragment_step_travel_doc_confirm else R.layout.layout_travel_doc_confirm_failed
        }

    private val args: SolleBexConfirmStepFragmentArgs by navArgs()

    val composeState = mutableStateOf(false)

    override var customStyleId: Int? = CoreR.style.MaterialTheme

    override val toolbarView: Toolbar?
        get() = binding?.root?.findViewById(R.id.toolbar)

    val viewModel: FacesViewModel by activityViewModels()

    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override val pressBackCallback: OnBackPressedCallback = (object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabling the callback first means the call below is not routed back into this same
            // callback. The activity's next back handling runs instead of looping.
            isEnabled = false
            requireActivity().onBackPressed()
        }
    })

    fun onClickConfirm() {
        val facesProfile = viewModel.currentGuestFacesProfile.value?.data?.facesProfile
        // A missing profile still sends the event. The string template then renders the type as
        // "null", giving "Continue | null".
        Utils.trackFacesTapEvent("EnrolmentScanDocument", "Continue | ${facesProfile?.solleBexInfo?.documentType}")
        viewModel.updateGuestProfileFromForm()
    }

    fun onClickScanAgain() {
        Utils.trackFacesTapEvent("EnrolmentScanDocument", "Scan again")
        viewModel.setGuestTravelDocumentData(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_more_actions, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return facesOnOptionsItemSelected(item, "EnrolmentScanDocument", viewModel, true, isGuestFlow = true)
    }

    override fun onEmailInputFocused() {
        // The cast yields null on the failure layout, so this does nothing there.
        val view = (binding as? FragmentStepSolleBexConfirmBinding)?.scrollView
        view?.run {
            // This returns early when the scroll view has no children. bottom is the content end
            // plus padding, and end is the lowest visible y. For example, bottom 1200+40=1240,
            // height 800 and scrollY 200 give end 1000 and a 240px scroll, while bottom ≤ end
            // scrolls nothing.
            val bottom = (children.lastOrNull()?.bottom ?: return) + paddingBottom
            val end = height + scrollY
            if (bottom > end) smoothScrollBy(0, bottom - end)
        }
    }

    private val issuingCountryClickListener = View.OnClickListener { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to "Account" when no origin was recorded, and the value decides isFromCheckIn
        // below.
        val comingFrom = viewModel.comingFrom ?:"Account"

        (binding as? LayoutSolleBexConfirmFailedBinding)?.apply {
            Utils.trackFacesViewEvent("EnrolmentScanDocument", "Failure")
            val isFromCheckIn = FacesMainActivity.isFromCheckIn(comingFrom)
            errorPage.updateErrorType(viewModel.guestErrorCount,FacesErrorPageView.ErrorType.DOCUMENT_SCAN,isFromCheckIn)
            errorPage.listener = object : FacesErrorPageView.OnButtonClickListener {
                override fun onSolleBexRetry() {
                    // Same reset as onClickScanAgain, without its tap event.
                    viewModel.setGuestTravelDocumentData(null)
                }
                override fun onSelfieRetry() {
                }
                override fun onSkip() {
                    Utils.trackFacesTapEvent("EnrolmentScanDocument", "Skip Faces")
                    // Only the check-in origin gets result 39, set before finishing so that the
                    // caller receives it.
                    if (isFromCheckIn) activity?.setResult(39)
                    activity?.finish()
                }
            }
        }

        (binding as? FragmentStepSolleBexConfirmBinding)?.apply confirmBinding@{
            lifecycleOwner = viewLifecycleOwner
            solleBexForm.apply {
                // The form's inner binding needs its own lifecycle owner as well, or its LiveData
                // expressions would not update.
                binding.lifecycleOwner = viewLifecycleOwner
                this@confirmBinding.setFormStatus(viewModel.solleBexFormStatusLiveData)
                inputListener = this@SolleBexConfirmStepGuestFragment
                // The view model's current form status wins over the navigation argument, which is
                // used only while the LiveData holds no value.
                setInitialState(viewModel.solleBexFormStatusLiveData.value ?: args.solleBexForm,viewModel.isForUpdateSolleBex.not(),viewModel.emailSuggestions)
                setOnIssuingCountryClickedListener(issuingCountryClickListener)
                onEditLimitReached = { composeState.value = true }
                // Applies the pending bindings now instead of on the next frame, so the form shows
                // its state before first layout.
                this@confirmBinding.executePendingBindings()
            }
            viewModel.solleBexFormStatusLiveData.observe(viewLifecycleOwner) { }

            composeView.setContent {
                SolleBexConfirmButtons(
                    composeState,
                    { onClickConfirm() },
                    { onClickScanAgain() }
                )
            }

            // Give the last child of the container a larger bottom margin so it can still be scrolled into view.
            if (!viewModel.isForUpdateSolleBex) {
                descriptionView.children.lastOrNull()?.also {
                    val currentBottomMargin = (it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    // A quarter of the root view's height, so 2000px gives 500. The margin only
                    // grows and is never shrunk below its current value.
                    val desiredBottomMargin = it.rootView.height / 4
                    Timber.d("currentBottomMargin= $currentBottomMargin, desiredBottomMargin= $desiredBottomMargin")
                    if (desiredBottomMargin > currentBottomMargin) {
                        it.apply {
                            // Left, top and right margins are carried over, falling back to 0 when
                            // the params carry no margins.
                            setMargin(
                                left = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                                top = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                                right = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                                bottom = desiredBottomMargin
                            )
                        }
                        Timber.d("Bottom margin adjusted.")
                    }
                }
            }
        }
        viewModel.currentGuestFacesProfile.observe(viewLifecycleOwner) { }
    }
}
