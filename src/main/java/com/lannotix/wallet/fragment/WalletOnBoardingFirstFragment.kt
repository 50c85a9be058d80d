/*
 * Shows a two-page wallet onboarding carousel, built from drawables and remotely resolved title
 * and description strings, and leads the user onward to OTP generation. On view creation the page
 * list feeds the adapter, the pager's scroll progress drives the page indicator, and a screen view
 * is tracked. The start button navigates to the OTP screen, and back closes the whole activity.
 */
package com.lannotix.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.wallet.R
import com.lannotix.wallet.adapter.WalletLandingAdapter
import com.lannotix.wallet.data.OnBoardingWalletDetails
import com.lannotix.wallet.databinding.WalletLayoutFragmentOnboardingWalletBinding
import org.koin.android.ext.android.inject

class WalletOnBoardingFirstFragment : BaseFragment<WalletLayoutFragmentOnboardingWalletBinding>() {
    /**
     * Stays null when the fragment has no context at creation time, in which case the pager
     * receives a null adapter.
     */
    private var adapter: WalletLandingAdapter? = null
    private val analyticsWrapper: AnalyticsWrapper by inject()
    override val toolbarView: Toolbar? get() {
        return binding?.toolbar
    }

    companion object {
        const val initialIndex = 0
    }

    @Suppress("JoinDeclarationAndAssignment")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onboardingWalletList: ArrayList<OnBoardingWalletDetails> = ArrayList()
        // Title and description come through context?, so both are null if the fragment is
        // detached.
        val firstObject = OnBoardingWalletDetails(
            R.drawable.wallet_onboarding_image_one,
            context?.getRemoteString(R.string.wallet_onboarding_text_first_title,),
            context?.getRemoteString(R.string.wallet_onboarding_text_first_description)
        )

        val secondObject = OnBoardingWalletDetails(
            R.drawable.wallet_onboarding_image_two,
            context?.getRemoteString(R.string.wallet_onboarding_text_second_title),
            context?.getRemoteString(R.string.wallet_onboarding_text_second_description)
        )


        onboardingWalletList.add(firstObject)
        onboardingWalletList.add(secondObject)


        // The third argument is passed as true for both onboarding pages.
        adapter = context?.let { WalletLandingAdapter(it, onboardingWalletList, true) }

        binding?.viewPager?.setAdapter(adapter)//Pass in your adapter
        binding?.pagerIndicator?.setHighlighterViewDelegate { highlighter, unselected ->
            return@setHighlighterViewDelegate//modify your highlighter view here
        }
        //Set unselected view's behavior override
        binding?.pagerIndicator?.setUnselectedViewDelegate { selected, unselected ->
            return@setUnselectedViewDelegate //modify the unselected view here
        }

        // Forwards partial swipe progress so the indicator moves with the finger, not only when a
        // page settles.
        binding?.viewPager?.setOnIndicatorProgress { selectingPosition, progress ->
            //Callback to indicate the progress between views
            // where progress = [0f, 1f] and selectingPosition = [0, indicatorCount)
            binding?.pagerIndicator?.onPageScrolled(
                selectingPosition, progress
            )
        }//Callback to indicate the progress between views

        // Reads the pager's indicator count after the adapter has been set.
        binding?.viewPager?.let { binding?.pagerIndicator?.updateIndicatorCounts(it.indicatorCount) }

        // Runs on every view creation, so returning to this screen logs another view event.
        analyticsWrapper.trackPocketGetStartedScreenView()
        binding?.getStartedButton?.setOnClickListener{
            findNavController().navigate(WalletOnBoardingFirstFragmentDirections.
            actionWalletOnBoardingToOtpGeneratedFragment())
        }
    }



    /**
     * Hands back the same callback instance each time rather than creating a new one.
     */
    override fun getPressBackCallback(): OnBackPressedCallback {
        return pressBackCallback
    }

    override val layoutId: Int get() {
        return R.layout.wallet_layout_fragment_onboarding_wallet
    }


    private val pressBackCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disables itself first so this callback does not intercept the back press again
                // while the activity finishes.
                isEnabled = false
                activity?.finish()
            }
        }


}
