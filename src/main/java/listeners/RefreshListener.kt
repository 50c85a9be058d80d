package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lannotix.home.view.HomeFragmentV2
import com.lannotix.home.viewmodel.fetchHomePageData
import com.lannotix.mobile.databinding.FragmentHomeV2Binding

/**
 * Pull-to-refresh on the home page: logs the refresh, clears the publisher view when banner ads are
 * used, then forces a fresh home page fetch.
 */
class RefreshListener(
    private val fragment: HomeFragmentV2,
    private val binding: FragmentHomeV2Binding
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.handleAnalytics()
        fragment.listener?.onPullToRefreshCalled()
        if (fragment.homePageViewModel.isGoogleNativeAdsEnabled().not()) {
            fragment.listener?.clearPublisherView()
        }
        fragment.homePageViewModel.checkIfVerificationRequired()
        fragment.homePageViewModel.fetchHomePageData(true)
    }
}
