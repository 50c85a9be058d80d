/*
 * Shows a toolbar over a tabbed pager of favourites, with one tab for each line of business in
 * favouriteLobs. The navigation args supply lat, long and countryCode, which go into the pager
 * adapter, and lob, which picks the tab to open first. Each tab title comes from
 * FavouritesHelper.getName for the entry at the same index as the page. After a short delay the
 * chosen tab and page are selected together.
 */
package com.lannotix.favourites

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.lannotix.core.CoreManager
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.getRemoteString
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentFavouritesTabBinding
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FavouritesTabFragment : BaseFragment<FragmentFavouritesTabBinding>() {

    val args by navArgs<FavouritesTabFragmentArgs>()
    private lateinit var pagerAdapter: FavouritesTabAdapter

    // Remote-configured lines of business, falling back to hotels, limited to the supported ones
    val favouriteLobs = ((CoreManager.getJsonArray("android_favourites_lob_list")
        .asList<String>() ?: listOf("HOTEL")).takeIf {
            it.isNotEmpty()
        } ?: listOf("HOTEL"))
        .filter {
            // The HOTEL fallback applies only before this filter, so if no configured entry is in
            // FAV_LOB_LIST, the list ends up empty.
            it in FavouritesHelper.FAV_LOB_LIST
        } as ArrayList

    override val layoutId: Int get() = R.layout.fragment_favourites_tab

    override val toolbarView: Toolbar? get() = binding?.toolbar

    override val visibleViewArgument: VisibleScreenModel get() = VisibleScreenModel(
        "account-favourites",
        "ACCOUNT",
        "accounts"
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            toolbar.title = context?.getRemoteString(R.string.favourites_text_title_toolbar)

            with(args){
                pagerAdapter = FavouritesTabAdapter(
                    this@FavouritesTabFragment,
                    lat,
                    long,
                    countryCode)
            }

            // ViewPager2 keeps one page on each side of the current page alive.
            favouritesViewPager.offscreenPageLimit = 1
            favouritesViewPager.adapter = pagerAdapter
            // Tab titles index favouriteLobs by the same position the adapter uses for its pages,
            // so the two must stay in the same order.
            TabLayoutMediator(favTabLayout, favouritesViewPager) { tab, position ->
                tab.text = FavouritesHelper.getName(
                    FavouritesLobData(
                        lob = favouriteLobs[position],
                        fav = null
                    )
                )
            }.attach()

            // lob maps to a list index, and -1 (entry not present) falls back to 0. For example,
            // with favouriteLobs = ["GALMERO"] and lob "aa-hotel", indexOf("HOTEL") gives -1, so
            // the first tab opens.
            val initialTab = when (args.lob) {
                "aa-hotel" -> favouriteLobs.indexOf("HOTEL")
                "galmero" -> favouriteLobs.indexOf("GALMERO")
                else -> 0
            }.let { index ->
                if (index != -1) index else 0
            }

            // The launch runs on the fragment's lifecycle scope and waits 200 ms. The binding is
            // read again after the wait, so nothing is touched if it has become null by then.
            lifecycleScope.launch {
                delay(200L)
                binding?.also {
                    // Both the tab and the pager item are set, and the pager scrolls smoothly to
                    // the target index.
                    val tab = it.favTabLayout.getTabAt(initialTab)
                    tab?.select()
                    it.favouritesViewPager.setCurrentItem(initialTab, true)
                }
            }
        }
    }

}
