package com.lannotix.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lannotix.settings.ui.SettingsFragment

class SettingsListAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
  /**
   * The page count comes from the shared top-level NUM_ITEMS, which SettingsListFragment sets
   * before creating this adapter.
   */
  override fun getItemCount(): Int = NUM_ITEMS

  override fun createFragment(position: Int): Fragment =
    when (position) {
      // Position 0 is the debug page when more than one page is shown, otherwise the settings
      // page. Any position from 1 up gives the settings page.
      0 -> if (NUM_ITEMS > 1) DebugFragment.newInstance() else SettingsFragment.newInstance()
      1 -> SettingsFragment.newInstance()
      else -> SettingsFragment.newInstance()
    }
}
