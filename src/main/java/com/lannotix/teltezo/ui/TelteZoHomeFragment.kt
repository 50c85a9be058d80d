/*
 * Home screen for the user's passes: it shows the active plan, texts from a sheet response, a
 * country-selection prompt and a referral banner, and routes widget clicks. onViewCreated sets
 * flag-driven visibility and click handlers, then attaches observers to the activity-shared
 * TelteZoViewModel. The pass observer hides the loader, installs navigation lambdas on
 * TelteZoHelperClass and reports the status to its listeners. The sheet observer and the
 * selected-pass observer each call bindPlanDetails with the latest value of the other LiveData, so
 * the texts refresh when either one changes.
 */
package com.lannotix.teltezo.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.teltezo.listeners.HomeClickListener
import app.teltezo.listeners.TelteZoHomeObserver
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.loadImageWithoutCache
import com.lannotix.core.utils.show
import com.lannotix.teltezo.R
import com.lannotix.teltezo.TelteZoHelperClass
import com.lannotix.teltezo.databinding.FragmentTelteZoHomeBinding
import com.lannotix.teltezo.model.LobWidgetResponse
import com.lannotix.teltezo.model.PassesForUserResponse
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.model.TelteZoHomeData
import com.lannotix.teltezo.ui.adapters.LobWidgetListAdapter
import com.lannotix.teltezo.viewmodel.TelteZoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements LobWidgetListAdapter.OnActionClicked so a widget list can pass its clicks to
 * onLobButtonClicked.
 */
class TelteZoHomeFragment : BaseFragment<FragmentTelteZoHomeBinding>(), LobWidgetListAdapter.OnActionClicked {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * read and write the same LiveData.
     */
    val viewModel: TelteZoViewModel by sharedViewModel()
    val analyticsWrapper: AnalyticsWrapper by inject()
    /**
     * Registered as a property initializer because Android requires result launchers to be
     * registered before the fragment is created.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    override var customStyleId: Int? = R.style.MaterialTheme

    override val layoutId: Int get() = R.layout.fragment_unlimited_deals_home

    override val toolbarView: Toolbar? get() = binding?.toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsWrapper.trackSuperPlusMyAccountView()
        // The setup is skipped if the binding is null or the fragment is no longer attached to a
        // context.
        binding?.let {
            if (context == null) return@let
            val isCountrySelectionEnabled = CoreManager.isFlagEnabled("android_unlimited_deals_country_selection")
            val countrySelectionMessage = it.tvCountrySelectionMessage
            val countrySelection = it.tvCountrySelection
            // Both country-selection views follow the same flag, so they always appear or
            // disappear together.
            when (isCountrySelectionEnabled) {
                true -> {
                    countrySelection.show()
                    countrySelectionMessage.show()
                }
                false -> {
                    countrySelection.hide()
                    countrySelectionMessage.hide()
                }
            }
            countrySelection.setOnClickListener(HomeClickListener(this, 0))
            val isReferralBannerEnabled =
                CoreManager.isFlagEnabled("android_enable_superplus_referral_banner")
            val referralBanner = it.cardReferralBanner
            // This only hides the banner; with the flag on, its visibility stays as the layout
            // sets it. The click listener below is attached in both cases.
            if (!isReferralBannerEnabled) {
                referralBanner.hide()
            }
            referralBanner.setOnClickListener(HomeClickListener(this, 1))
            val imageReferral = it.imageReferral
            imageReferral.loadImageWithoutCache(
                getString(R.string.ud_reward_box_image_url),
                R.drawable.referral_icon,
                false
            )
        }
        // The observer fields are set at construction, so they exist before this runs. Passes and
        // the selected pass each get a second TelteZoHomeObserver. viewLifecycleOwner removes
        // every observer when the view is destroyed.
        viewModel.userUnlimitedActivePassesAndWidget.observe(viewLifecycleOwner, passesObserver)
        viewModel.getSuperPlusGsheetLiveData().observe(viewLifecycleOwner, superPlusObserver)
        viewModel.userCurrentSelectedActivePass.observe(viewLifecycleOwner, selectedPassObserver)
        viewModel.userUnlimitedActivePassesAndWidget.observe(viewLifecycleOwner, TelteZoHomeObserver(this, 0))
        viewModel.userCurrentSelectedActivePass.observe(viewLifecycleOwner, TelteZoHomeObserver(this, 2))
    }

    /**
     * Handles the LOB selection
     */
    override fun onLobButtonClicked(widget: LobWidgetResponse) {
        val lob = widget.productName.orEmpty()

        analyticsWrapper.trackTelteZoLobClicked(widget.title.orEmpty())

        // Native must be exactly true (null falls to the deeplink branch), and productName must
        // equal "Flight" exactly, case included.
        if(widget.native == true && lob=="Flight"){
            // With no selected pass yet, a default-constructed PassesForUserResponse is passed to
            // the destination.
            val selectedPass = viewModel.userCurrentSelectedActivePass.value ?: PassesForUserResponse()
            // A null hasNameChanged counts as false, so it leads to the activate screen, not the
            // redeem screen.
            when(selectedPass.hasNameChanged){
                true -> {
                    findNavController().navigate(
                        TelteZoHomeFragmentDirections.actionTelteZoHomeFragmentToRedeemPassFragment(
                            "",
                            extraActivePass = selectedPass,
                            extraLobWidget = widget
                        )
                    )
                }
                else -> {
                    findNavController().navigate(
                        TelteZoHomeFragmentDirections.actionTelteZoHomeFragmentToActivatePassFragment(
                            extraActivePass = selectedPass,
                            extraLobWidget = widget
                        )
                    )
                    // This runs after the navigation request, so user data is reloaded while the
                    // activate screen opens.
                    viewModel.callGetUserData()
                }
            }
        }else{
            // No deeplink is opened if the fragment is detached, deeplinkUrl is null, or the
            // bridge is null.
            context?.let { ctx ->
                widget.deeplinkUrl?.let { deeplinkUrl ->
                    TelteZoHelperClass.bridge?.openDeeplink(ctx,
                        deeplinkUrl,
                        widget.title.orEmpty())
                }
            }

            // The failure event depends only on the URL, not on whether the bridge exists; an
            // empty URL is still handed to the bridge above.
            if (widget.deeplinkUrl.isNullOrEmpty()){
                analyticsWrapper.trackUnlimitedLOBRedirectionFailure("Redirection Failure")
            }
        }
    }

    /**
     * Updates the screen texts from gSheet data
     */
    fun bindPlanDetails(passData: PassesForUserResponse?, gSheetTexts: SuperPlusGsheetResponse?) {
        // A null sheet response leaves all previously bound texts as they were.
        if (gSheetTexts == null) return
        binding?.tvCountrySelectionMessage?.text = gSheetTexts.cantSeePlan
        binding?.tvCountrySelection?.text = gSheetTexts.changeCountry
        binding?.tvReferralBannerText?.text = gSheetTexts.superPlusReferralWidgetHeading
        binding?.tvReferralBannerHeading?.text = gSheetTexts.superPlusReferralWidgetSubHeading
        binding?.buyNewPassButton?.text = gSheetTexts.buyAnewPassButton
        binding?.tvCurrentPlanChange?.text = gSheetTexts.changePlanButton
        // The plan title is used as the format argument; for example, the format "You are using
        // %s" with title "Gold" gives "You are using Gold". A null title leaves the old text.
        passData?.passTitle?.let {
            binding?.tvCurrentPlanTitle?.text = String.format(
                gSheetTexts.youAreUsingPlanName.orEmpty(),
                it
            )
        }
        // If sayHi is null, the R.string.ud_hi resource is used as the format string.
        binding?.tvUserName?.text = String.format(
            gSheetTexts.sayHi ?: getString(R.string.ud_hi),
            iPreferenceHelper.userFirstName
        )
    }

    /**
     * It returns early when the resource or its data is null, so the loader stays visible until
     * real data arrives.
     */
    private val passesObserver = Observer<Resource<TelteZoHomeData>?> { data ->
        val passesData = data?.data?.userActivePassWithWidget ?: return@Observer
        TelteZoHelperClass.hideLoader()
        // Both lambdas are replaced on every emission and capture this fragment's NavController.
        TelteZoHelperClass.buyNewPlanInterface = {
            findNavController().navigate(
                TelteZoHomeFragmentDirections.actionTelteZoHomeToUpgradePlanBottomSheet(
                    upgradeDialogScreenType = UPGRADE_DIALOG_BUY_PLAN
                )
            )
        }
        TelteZoHelperClass.changePlanInterface = {
            findNavController().navigate(
                TelteZoHomeFragmentDirections.actionTelteZoHomeToUpgradePlanBottomSheet(
                    false,
                    true,
                    upgradeDialogScreenType = UPGRADE_DIALOG_CHANGE_PLAN
                )
            )
        }
        // A null or empty activePass list reports false; otherwise the helper's isSuperPlusUser
        // value is passed to both listeners.
        if (passesData.activePass.isNullOrEmpty()) {
            TelteZoHelperClass.apply {
                listener?.onSuperPlusStatus(false)
                superPlusListener?.onSuperPlusStatus(false)
            }
        } else {
            val superPlusStatus = TelteZoHelperClass.isSuperPlusUser
            TelteZoHelperClass.apply {
                listener?.onSuperPlusStatus(superPlusStatus)
                superPlusListener?.onSuperPlusStatus(superPlusStatus)
            }
        }

    }

    /**
     * It binds with whatever pass is selected now; if none is selected, only the plan title is
     * skipped.
     */
    private val superPlusObserver = Observer<Resource<SuperPlusGsheetResponse>?> { data ->
        bindPlanDetails(viewModel.userCurrentSelectedActivePass.value, data?.data)
    }

    /**
     * It binds only once the sheet LiveData holds a resource; a resource with null data makes
     * bindPlanDetails return at once.
     */
    private val selectedPassObserver = Observer<PassesForUserResponse?> { activePass ->
        viewModel.getSuperPlusGsheetLiveData().value?.let { data ->
            bindPlanDetails(activePass, data.data)
        }
    }

    /**
     * It returns the same activity-scoped instance as viewModel.
     */
    val telteZoViewModel: TelteZoViewModel get() = viewModel
}
