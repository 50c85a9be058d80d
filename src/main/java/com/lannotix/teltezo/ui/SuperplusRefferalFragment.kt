/*
 * Shows a three-step referral "how it works" list, a toolbar titled from the user's first active
 * pass, and tap targets that start referral actions through ReferralClickListener with index 0 or
 * 1. When the view is created it reads the shared TelteZoViewModel's sheet data once, using it for
 * the step texts and the first click listeners and falling back to string resources when that data
 * is absent. Two observers then rebind the view: the pass observer resets the title and the
 * referralLayout listener, and gsheetObserver rebinds both tap targets once sheet data arrives
 * with SUCCESS. Back press returns to TelteZoHomeFragment.
 */
package com.lannotix.teltezo.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.loadImageWithoutCache
import com.lannotix.teltezo.R
import com.lannotix.teltezo.databinding.FragmentSuperplusRefferalBinding
import com.lannotix.teltezo.model.Referralintro
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.ui.adapters.ReferralIntroListAdapter
import com.lannotix.teltezo.viewmodel.TelteZoViewModel
import app.teltezo.listeners.ReferralClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SuperplusRefferalFragment : BaseFragment<FragmentSuperplusRefferalBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_superplus_refferal

    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    val analyticsWrapper = inject<AnalyticsWrapper>()
    /**
     * Scoped to the host activity, so sheet and pass data loaded by other fragments is already
     * available here.
     */
    private val telteZoViewModel by sharedViewModel<TelteZoViewModel>()
    /**
     * Filled on every onViewCreated, so it is cleared first to stop a recreated view from showing
     * six or nine steps.
     */
    private val referralIntros = ArrayList<Referralintro>()

    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabling first lets the dispatcher stop routing back presses to this callback
            // during and after the pop.
            isEnabled = false
            // With inclusive false the home fragment stays on the stack and becomes the visible
            // destination.
            findNavController().popBackStack(R.id.TelteZoHomeFragment, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Snapshot taken once; it is null if the sheet has not loaded yet, and the step texts
        // below are never refreshed from later emissions.
        val gsheetData = telteZoViewModel.getSuperPlusGsheetLiveData().value?.data
        telteZoViewModel.getUserUnlimitedActivePassesAndWidget().observe(
            viewLifecycleOwner
        ) { resource ->
            binding?.let {
                // With no active pass the title becomes an empty string.
                it.toolbar.title = resource?.data?.userActivePassWithWidget?.activePass?.firstOrNull()?.passTitle.orEmpty()
                // Prefers the sheet value current at emission time and falls back to the earlier
                // snapshot.
                it.referralLayout.setOnClickListener(
                    ReferralClickListener(this, telteZoViewModel.getSuperPlusGsheetLiveData().value?.data ?: gsheetData, 0)
                )
            }
        }

        // gsheetObserver is declared further down, but property initializers run at construction,
        // before onViewCreated, so it is already set here.
        telteZoViewModel.getSuperPlusGsheetLiveData().observe(viewLifecycleOwner, gsheetObserver)

        referralIntros.clear()
        referralIntros.add(
            Referralintro(
                getString(R.string.ud_hiw_image_1_url),
                gsheetData?.superPlusReferralHowItWorksStep1 ?: getString(R.string.ud_hiw_1)
            )
        )
        referralIntros.add(
            Referralintro(
                getString(R.string.ud_hiw_image_2_url),
                gsheetData?.superPlusReferralHowItWorksStep2 ?: getString(R.string.ud_hiw_2)
            )
        )
        referralIntros.add(
            Referralintro(
                getString(R.string.ud_hiw_image_3_url),
                gsheetData?.superPlusReferralHowItWorksStep3 ?: getString(R.string.ud_hiw_3)
            )
        )

        binding?.let {
            val data =
                telteZoViewModel.getUserUnlimitedActivePassesAndWidget().value?.data
            // Sets the title at once from the current value instead of waiting for the observer
            // above to emit.
            it.toolbar.title = data?.userActivePassWithWidget?.activePass?.firstOrNull()?.passTitle.orEmpty()

            it.shareIcon.loadImageWithoutCache(
                getString(R.string.ud_friend_image_url),
                R.drawable.ic_friend,
                true
            )

            it.qrCodeImage.loadImageWithoutCache(
                getString(R.string.ud_share_image_url),
                R.drawable.ic_button_share,
                false
            )

            it.referralLayout.setOnClickListener(ReferralClickListener(this, gsheetData, 0))

            it.referralDescription.setOnClickListener {
                findNavController().navigate(R.id.UDMyReferralsFragment)
            }

            // Index 1 distinguishes this target from referralLayout's index 0 inside
            // ReferralClickListener.
            it.stepTwoText.setOnClickListener(ReferralClickListener(this, gsheetData, 1))

            referralIntros.let { referralIntros ->
                val pagerAdapter = ReferralIntroListAdapter(referralIntros)
                it.referralList.apply {
                    // Steps are fixed at three items, and the list does not scroll on its own
                    // inside its parent.
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    adapter = pagerAdapter
                }
            }
        }
    }

    // Rebinds the referral click targets once the sheet content has loaded
    private val gsheetObserver = Observer<Resource<SuperPlusGsheetResponse>> { resource ->
        when (resource.status) {
            // Any other status leaves the listeners from the snapshot or from the pass observer in
            // place.
            Resource.Status.SUCCESS -> binding?.let {
                it.referralLayout.setOnClickListener(ReferralClickListener(this, resource.data, 0))
                it.stepTwoText.setOnClickListener(ReferralClickListener(this, resource.data, 1))
            }
            else -> Unit
        }
    }

}
