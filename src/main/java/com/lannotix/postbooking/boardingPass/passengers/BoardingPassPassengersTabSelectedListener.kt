/*
 * Copies each newly selected tab's position into the shared view model as the selected segment;
 * unselect and reselect events are ignored.
 */
package com.lannotix.postbooking.boardingPass.passengers

import com.google.android.material.tabs.TabLayout

class BoardingPassPassengersTabSelectedListener(
    private val fragment: BoardingPassPassengersTabFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // postValue delivers on the main thread later, and a null tab falls back to position 0.
        fragment.viewModel.currentSelectedSegmentPositionLiveData.postValue(
            tab?.position ?: 0,
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        /*
         *  NO-OP
         */
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        /*
         *  NO-OP
         */
    }
}
