/*
 * Serves as the abstract data-binding class for the account activity layout, forwarding the
 * binding component, root view and observed-field count to ViewDataBinding.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityAccountBinding extends ViewDataBinding {

    public ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView btnBack, FragmentContainerView fragmentContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
