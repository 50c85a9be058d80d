/*
 * Shows the settings screens in a tabbed pager. A production release shows only the settings page
 * with the tab strip hidden; any other build shows a debug page and a settings page with tabs. The
 * shared page count is set before the adapter is created, because the adapter reads it for both
 * its item count and its first page.
 */
package com.lannotix.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.BaseFragment
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentSettingsListBinding
import com.google.android.material.tabs.TabLayoutMediator

class SettingsListFragment : BaseFragment<FragmentSettingsListBinding>() {

  private var adapter: SettingsListAdapter? = null
  /**
   * Tab titles are indexed by pager position.
   */
  val tabTitles = arrayOf("Debug Info", "Settings")


  companion object {
    const val DEFAULT_TAB_INDEX = 0
  }

  override val layoutId: Int get(){
    return R.layout.fragment_settings_list
  }
  override val toolbarView: Toolbar? get() {
    return binding?.toolbar
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val isProduction = CoreManager.isProductionRelease

      binding?.tabLayoutSettingsList?.visibility = if (isProduction) View.GONE else View.VISIBLE
    // This writes the file-level count that SettingsListAdapter reads, so it must run before the
    // adapter is attached. The value is shared, so the last fragment to set it wins.
    NUM_ITEMS = if (isProduction) 1 else 2


    adapter = SettingsListAdapter(this)
    binding?.let { appBinding->

      appBinding.viewPagerSettingsList.offscreenPageLimit = 1
      appBinding.viewPagerSettingsList.adapter = adapter

      // The mediator requires the pager to already have its adapter when attach is called, which
      // is why it comes after the adapter assignment.
      TabLayoutMediator(appBinding.tabLayoutSettingsList, appBinding.viewPagerSettingsList) { tab,
        position ->
        tab.text = tabTitles[position]
      }.attach()

    }
  }
}
