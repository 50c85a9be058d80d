/*
 * Drives the face verification steps screen: a toolbar menu, a document info card and a
 * RecyclerView whose first row is a title and whose other rows are steps built from the view
 * model's current-step LiveData. Each SUCCESS emission rebuilds the step list, maps each step's
 * status code to a display state and button, attaches a generated QR image to completed steps, and
 * installs a fresh adapter. The PNR LiveData separately refills the info card. Row taps, the
 * document card and the back button navigate away, while the refresh item and
 * onItemClickedListener call fetchFacesProfile(true) to re-request the profile.
 */
package com.lannotix.faces.ui.steps

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getVisibilityArea
import com.lannotix.faces.FacesViewModel
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentStepVerificationBinding
import com.lannotix.faces.databinding.LayoutItemStepContentBinding
import com.lannotix.faces.databinding.LayoutQrcodeStepsTitleBinding
import com.lannotix.faces.ui.steps.FaceStepStatus.*
import com.lannotix.faces.utils.Utils
import com.lannotix.faces.utils.facesOnBackPress
import com.lannotix.faces.utils.facesOnOptionsItemSelected

class VerificationStepFragment : BaseFragment<FragmentStepVerificationBinding>() {
    override val layoutId: Int get() = R.layout.fragment_step_verification

    val viewModel by activityViewModels<FacesViewModel>()

    /**
     * Hands a forced profile re-fetch to whoever holds the listener; any new profile reaches the
     * screen through currentStepLiveData.
     */
    val onItemClickedListener = object : OnUserClicked { override fun onClick() = viewModel.fetchFacesProfile(true) }

    interface OnUserClicked { fun onClick() }

    /**
     * Null once binding is null, so the base class gets no toolbar then.
     */
    override val toolbarView: Toolbar? get() = binding?.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_verification, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The update label depends on the current profile: only a "P" document whose
     * isPassportAboutToExpire() is true gets the passport label. A non-"P" document, or no
     * profile, passport or data at all, keeps the passport/national ID label.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val facesProfile = viewModel.currentStepLiveData.value?.data?.facesProfile
        val passport = facesProfile?.solleBexInfo
        var updatePassport = getString(R.string.faces_update_passport_national_id)
        passport?.run {
            updatePassport = if (documentType == "P" && isPassportAboutToExpire()) {
                getString(R.string.faces_update_passport)
            } else {
                getString(R.string.faces_update_passport_national_id)
            }
        }
        // The shared handler gets the first chance at the item; when it consumes it, the refresh
        // check below is skipped.
        if (facesOnOptionsItemSelected(
                item,
                "EnrolmentScanQRcode",
                viewModel,
                true,
                isGuestFlow = false,
                updateSolleBexTitle = updatePassport,
                manageGuestsEnabled = CoreManager.isFlagEnabled("android_faces_manage_guests")
            )
        ) {
            return true
        }
        // Unhandled items return false, so other menu handlers can still see them.
        return if (item.itemId == R.id.refresh) {
            viewModel.fetchFacesProfile(true)
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the fragment comes back from the back stack.
        Utils.trackFacesViewEvent("EnrolmentScanQRcode", "QR Code")

        binding?.run {
            solleBex.setOnClickListener { onSolleBexClick(it) }
            // Pulls the list back to the last step when the QR code item is left partly visible
            rvSteps.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Set during a drag only when item 3 is below the visibility threshold, and
                // cleared on idle; while non-null, later DRAGGING states skip the check.
                var layoutManagerState: Parcelable? = null
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            rvSteps.adapter?.run {
                                // Needs more than two rows, meaning at least two step rows after
                                // the title row, before the snap applies.
                                if (itemCount > 2) {
                                    rvSteps.layoutManager?.run {
                                        if (this is LinearLayoutManager) {
                                            // Scrolls back to position 2 only when position 3 is
                                            // the last fully visible row at rest.
                                            if (findLastCompletelyVisibleItemPosition() == 3) {
                                                rvSteps.smoothScrollToPosition(2)
                                            }
                                        }
                                    }
                                }
                            }
                            layoutManagerState = null
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> if (layoutManagerState == null) {
                            val holder = rvSteps.findViewHolderForAdapterPosition(3)?.itemView
                            // Measures how much of the row at adapter position 3 is on screen;
                            // when that row is not laid out, the view passed in is null.
                            val fullyVisible = holder.getVisibilityArea(false)
                            if (fullyVisible < 80f) {
                                layoutManagerState = rvSteps.layoutManager?.onSaveInstanceState()
                            }
                        }
                    }
                }
            })
        }

        viewModel.currentStepLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A success with no data or no profile leaves the current UI unchanged.
                    val facesProfile = resource.data?.facesProfile ?: return@observe
                    // Ends up as the first step whose status is pending, processing or failed;
                    // each row receives its id as the active step, or null when every step is
                    // completed or unknown.
                    var verificationStep: FaceStep? = null
                    // Holds one passport item, and onEachIndexed numbers it from 1, so it is
                    // looked up as step 1. When findStep returns null, the item keeps its default
                    // state.
                    val steps = listOf(
                        StepContentItem(
                            FaceStep.STEP_PASSPORT,
                            getString(R.string.faces_passport),
                            getString(R.string.faces_take_passport),
                            getString(R.string.faces_submit)
                        )
                    ).onEachIndexed { stepNumber, data ->
                        val step = findStep(facesProfile, stepNumber + 1) ?: return@onEachIndexed
                        data.step = step
                        // A status code matching none of these branches leaves the item's state
                        // and button as constructed.
                        when (step.statusCode) {
                            // A pending or processing step shows a disabled button but can still
                            // become the active step.
                            PENDING.value,
                            PROCESSING.value -> {
                                data.stepState = StepState.NOT_STARTED
                                data.buttonEnabled = false
                                if (verificationStep == null) {
                                    verificationStep = step
                                }
                            }
                            FAILED.value -> {
                                data.stepState = StepState.RETRY
                                data.buttonEnabled = true
                                data.button = getString(R.string.faces_retry)
                                if (verificationStep == null) {
                                    verificationStep = step
                                }
                            }
                            COMPLETED.value -> {
                                data.stepState = StepState.COMPLETED
                                data.buttonEnabled = false
                            }
                            UNKNOWN.value -> {
                                data.stepState = StepState.NOT_STARTED
                                data.buttonEnabled = false
                            }
                        }
                    }
                    binding!!.layoutSolleBexInfo.solleBexInfo = facesProfile.solleBexInfo
                    // Any documentType other than "P", including null, gets the government ID
                    // title.
                    if (facesProfile.solleBexInfo?.documentType == "P") {
                        binding!!.solleBexTitle.setText(R.string.faces_passport)
                    } else {
                        binding!!.solleBexTitle.setText(R.string.faces_govt_issued_id)
                    }
                    val navBox = ContextCompat.getColor(requireContext(), R.color.navBox)
                    // Completed steps get a QR image. getFile uses the same 1-based numbering as
                    // findStep, so index 0 asks for file 1, and a null file leaves fileURI unset.
                    steps.forEachIndexed { index, step ->
                        if (step.step?.statusCode == COMPLETED.value) {
                            // The file's toString() becomes the QR content, passed with 212, 212,
                            // the navBox colour and white.
                            this@VerificationStepFragment.viewModel.getFile(index + 1)?.run {
                                steps[index].fileURI =
                                    this@VerificationStepFragment.viewModel.faceViewModelHelper.generateQRCode(
                                        toString(),
                                        212, 212,
                                        navBox, Color.WHITE
                                    )
                            }
                        }
                    }
                    // A new adapter is set on every emission and captures this emission's steps
                    // and verificationStep, replacing the old list wholesale.
                    binding!!.rvSteps.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                        // Row 0 is the title (type 0); every other row is a step (type 1).
                        override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

                        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
                            0 -> {
                                val binding: LayoutQrcodeStepsTitleBinding = inflateBinding(LayoutQrcodeStepsTitleBinding::inflate, R.layout.layout_qrcode_steps_title, parent)
                                QRTitleVH(binding)
                            }
                            else -> {
                                val binding: LayoutItemStepContentBinding = inflateBinding(LayoutItemStepContentBinding::inflate, R.layout.layout_item_step_content, parent)
                                STepContentVH(binding)
                            }
                        }

                        // Step rows are offset by the title row, so position 1 binds steps[0]. The
                        // row callback maps a route constant to a direction, and unknown routes
                        // navigate nowhere.
                        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
                            is STepContentVH -> holder.bind(steps[position - 1], verificationStep?.id) { route ->
                                val direction = when (route) {
                                    StepContentItem.STEP_ROUTE_PASSPORT_STEP -> VerificationStepFragmentDirections.actionVerificationStepFragmentToPassportStepFragment()
                                    // A retry opens the passport step with scanAgain set to true.
                                    StepContentItem.STEP_RETRY_PASSPORT_STEP -> VerificationStepFragmentDirections.actionVerificationStepFragmentToPassportStepFragment(scanAgain = true)
                                    StepContentItem.STEP_ROUTE_VERIFIED -> VerificationStepFragmentDirections.actionVerificationStepFragmentToVerifiedFragment()
                                    else -> null
                                }
                                direction?.let { findNavController().navigate(it) }
                            }
                            else -> Unit
                        }

                        // One more than the step count, for the title row.
                        override fun getItemCount() = steps.size.inc()
                    }
                }
                // Errors and loading are only logged, and the list keeps whatever adapter it last
                // had.
                Resource.Status.ERROR -> log("onError ${resource.status}")
                Resource.Status.LOADING -> log("onLoading ${resource.status}")
                else -> Unit
            }
        }

        // Only successful PNR results update the card; invalidateAll() makes the binding
        // re-evaluate all its expressions with the new record.
        viewModel.facesAssociatePnr.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                binding?.layoutSolleBexInfo?.pnrRecord = resource.data
                binding?.layoutSolleBexInfo?.invalidateAll()
            }
        }
    }

    private fun onSolleBexClick(v: View) {
        // Opens the document preview sheet with the default state argument of 1.
        findNavController().navigate(VerificationStepFragmentDirections.actionVerificationStepFragmentToSolleBexPreviewBottomSheet())
    }

    /**
     * Returns the same callback instance each time.
     */
    override val pressBackCallback: OnBackPressedCallback get() = backPressedCallback

    /**
     * Enabled from creation, so it handles back as long as it is registered.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            facesOnBackPress(getString(R.string.faces_going_back), getString(R.string.faces_verify_at_airport)) {
                // Inclusive pop removes introFragment as well as everything above it.
                findNavController().popBackStack(R.id.introFragment, true)
            }
        }
    }
}
