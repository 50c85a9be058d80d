/*
 * Loads a segment's boarding pass details, then ends loading and opens the boarding pass page.
 */
package com.lannotix.avalon.ui

import com.lannotix.avalon.models.Segment

internal suspend fun AvalonViewModel.runBoardingPass(segment: Segment, navigation: AvalonNavigation) {
        // Stays null if the record locator or last name is missing.
        val boardingPassData = segment.recordLocator?.let { recordLocator ->
            segment.lastName?.let { lastName ->
                fetchBoardingPassDetails(recordLocator, lastName)
            }
        }
        setLoading(false)
        navigation.navigateToBoardingPassPage(segment, boardingPassData)
}
