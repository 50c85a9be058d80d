/*
 * Reports each selected onboarding carousel page to analytics by its title, through the fragment's
 * analytics wrapper; the scroll and scroll-state callbacks do nothing.
 */
package com.lannotix.teltezo.ui

import androidx.viewpager.widget.ViewPager
import com.lannotix.teltezo.model.OnBoardingCarousels

class CarouselPageChangeListener(
    private val carousels: List<*>,
    private val fragment: TelteZoOnboardingFragment
):ViewPager.OnPageChangeListener{

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Throws if the position is past the list end or the item there is not an
        // OnBoardingCarousels.
        val carousel = (carousels[position] as OnBoardingCarousels)
        fragment.analyticsWrapper.trackTelteZoOnBoardingScreen(carousel.title?:"")
    }
}
