/*
 * Abstract binding for the activity_call_main_sendbird layout, with static inflate helpers that
 * hand inflation to the data binding runtime under the default or a given component.
 */
package com.lannotix.sendbird_call.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lannotix.sendbird_call.R;

public abstract class ActivityCallMainSendbirdBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the implementing
     * class passes 0.
     */
    public ActivityCallMainSendbirdBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflation goes through the overload below, with the default component.
     */
    public static ActivityCallMainSendbirdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCallMainSendbirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned
        // binding's root view to a hierarchy itself.
        return ViewDataBinding.<ActivityCallMainSendbirdBinding>inflateInternal(inflater, R.layout.activity_call_main_sendbird,
                null, false, component);
    }
}
