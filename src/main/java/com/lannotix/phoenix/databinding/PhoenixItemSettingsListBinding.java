/*
 * Abstract data-binding base for the settings list item layout, exposing an icon, the item's root
 * layout, a switch, and key and value text views. Its subclass casts binding-array slots into the
 * constructor arguments, and inflate goes through the data-binding runtime with the layout
 * resource.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.TextView;

public abstract class PhoenixItemSettingsListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView dialogIcon;
    /**
     * Holds the layout's root ConstraintLayout, not a child of it.
     */
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final com.lannotix.phoenix.components.SwitchView switchView;
    @NonNull
    public final TextView keyText;
    @NonNull
    public final TextView valueText;

    /**
     * itemLayout is set from the argument named root, not from _root; the subclass passes the root
     * view for both.
     */
    public PhoenixItemSettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ConstraintLayout clKeyValue, AppCompatImageView dialogIcon,
         ConstraintLayout root, com.lannotix.phoenix.components.SwitchView switchView, TextView keyText, TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogIcon = dialogIcon;
        this.itemLayout = root;
        this.switchView = switchView;
        this.keyText = keyText;
        this.valueText = valueText;
    }

    @NonNull
    public static PhoenixItemSettingsListBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The call below passes the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoenixItemSettingsListBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates with the given component, which may be null; attachToRoot true attaches the
        // view to root, as with LayoutInflater.
        return ViewDataBinding.<PhoenixItemSettingsListBinding>inflateInternal(inflater, R.layout.phoenix_item_settings_list, root, attachToRoot, component);
    }

}
