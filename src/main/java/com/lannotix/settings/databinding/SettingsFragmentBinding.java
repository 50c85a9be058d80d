/*
 * Base type for a data binding that stores the SettingsPageView passed at construction in the
 * final, public settingsView field, beside the root view kept by ViewDataBinding.
 */
package com.lannotix.settings.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.pages.SettingsPageView;

public abstract class SettingsFragmentBinding extends ViewDataBinding {

    public final SettingsPageView settingsView;

    public SettingsFragmentBinding(Object bindingComponent, View root, int localFieldCount, SettingsPageView settingsView) {
        super(bindingComponent, root, localFieldCount);
        this.settingsView = settingsView;
    }
}
