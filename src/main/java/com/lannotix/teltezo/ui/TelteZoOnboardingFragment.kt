/*
 * Runs the onboarding screen for unlimited deals. onCreateView handles the app-update check,
 * settles which country code onboarding uses, and starts the gsheet and passes loads on the view
 * model. onViewCreated then wires the terms, FAQ and country-selection clicks and attaches the
 * passes and notify-me observers. The view model and analytics wrapper are public so that helper
 * listeners can reach them through this fragment.
 */
package com.lannotix.teltezo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.callbacks7.CallbackDispatcher
import app.teltezo.listeners.OnboardingObserver
import app.teltezo.listeners.TncFaqClickListener
import app.teltezo.listeners.TelteZoOnboardingClickListener
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.teltezo.R
import com.lannotix.teltezo.databinding.FragmentTelteZoOnboardingBinding
import com.lannotix.teltezo.model.OnBoardingCarousels
import com.lannotix.teltezo.model.TncFaq
import com.lannotix.teltezo.viewmodel.TelteZoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TelteZoOnboardingFragment : BaseFragment<FragmentTelteZoOnboardingBinding>() {

    /**
     * Shared with the hosting activity through Koin's sharedViewModel, so loaded values outlive
     * this fragment and are seen by other fragments of that activity.
     */
    val viewModel: TelteZoViewModel by sharedViewModel()

    val analyticsWrapper by inject<AnalyticsWrapper>()

    override val layoutId = R.layout.fragment_unlimited_deals_onboarding

    override var customStyleId: Int? = R.style.MaterialTheme

    var countrySelectionShown = false

    override val toolbarView: Toolbar?
        get() = binding?.toolbar


    // The shared handler classes pick their behaviour by the index passed last.
    val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(this, 12)::onActivityResult
    )

    /**
     * Created once per fragment instance and reused each time a new view is created, since both
     * observe against viewLifecycleOwner.
     */
    private val passesObserver = OnboardingObserver(this, 0)

    private val notifyMeObserver = OnboardingObserver(this, 1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context?.let { CoreManager.handleLobAppUpdate(it,parentFragmentManager, "unlimited_deals", "teltezo") }
        // Falls back to the general country code when no onboarding code is stored or the
        // selection flag is off; with the flag off, any earlier choice is overwritten on every
        // view creation.
        if(iPreferenceHelper.telteZoCountryCode.isEmpty() || !CoreManager.isFlagEnabled("android_unlimited_deals_country_selection"))
            iPreferenceHelper.telteZoCountryCode = iPreferenceHelper.countryCode

        viewModel.getSuperPlusGsheet(context)
        // Passes true only when the shared view model holds no passes value yet; a value kept from
        // an earlier visit gives false.
        viewModel.getPasses(viewModel.userUnlimitedActivePassesAndWidget.value == null)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here, so it is null if the gsheet load started in onCreateView has not
        // delivered yet, and the terms and FAQ listeners then get null data.
        val data = viewModel.getSuperPlusGsheetLiveData().value?.data
        context?.let {
            val tnc = TncFaq(
                it,
                language = viewModel.getLocaleLowerCase()
            )
            binding?.apply {
                // Index 0 and 1 pick the terms and FAQ behaviour of the one listener class.
                tvTermsAndConditions.setOnClickListener(TncFaqClickListener(this@TelteZoOnboardingFragment, tnc, data, 0))
                tvFaq.setOnClickListener(TncFaqClickListener(this@TelteZoOnboardingFragment, tnc, data, 1))
            }
        }

        binding?.apply {
            coordinatorLayout.hide()
            tvCountrySelection.hide()
            tvCountrySelection.setOnClickListener(TelteZoOnboardingClickListener(this@TelteZoOnboardingFragment, 0))
        }

        // Both observers are tied to the view lifecycle, so they detach when the view is destroyed
        // and re-attach without duplicates on the next onViewCreated.
        viewModel.getImmutableNotifyMeLiveData().observe(viewLifecycleOwner, notifyMeObserver)

        viewModel.userUnlimitedActivePassesAndWidget.observe(viewLifecycleOwner, passesObserver)
    }

    /**
     * Built lazily from the fragment's arguments bundle through
     * TelteZoOnboardingFragmentArgs.fromBundle on first access.
     */
    val navArgs: TelteZoOnboardingFragmentArgs by navArgs()

    /**
     * Tracks each onboarding carousel page the user lands on, by its title, while the screen is
     * resumed; pages turned behind another screen are not tracked.
     */
    fun setUpViewPagerIndicator(
        carouselData: List<OnBoardingCarousels>,
        lifecycle: LifecycleOwner
    ): ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (lifecycle.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // An out-of-range position or a null title is tracked as an empty title instead of
                // throwing.
                analyticsWrapper.trackTelteZoOnBoardingScreen(carouselData.getOrNull(position)?.title ?: "")
            }
        }
    }

}
