/*
 * Holds the settings list screen's three views in final fields that are set once.
 * FragmentSettingsListBindingImpl finds these views in the inflated layout and passes them to the
 * constructor.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The binding of fragment_settings_list, the debug settings screen: its toolbar and the tabs over
 * their pager.
 */
public abstract class FragmentSettingsListBinding extends ViewDataBinding {

    public final TabLayout tabLayoutSettingsList;

    public final Toolbar toolbar;

    public final ViewPager2 viewPagerSettingsList;

    /**
     * _localFieldCount is the number of observable fields the base class tracks. The subclass
     * passes 0 because this layout observes none.
     */
    public FragmentSettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayoutSettingsList, Toolbar toolbar, ViewPager2 viewPagerSettingsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayoutSettingsList = tabLayoutSettingsList;
        this.toolbar = toolbar;
        this.viewPagerSettingsList = viewPagerSettingsList;
    }
}
