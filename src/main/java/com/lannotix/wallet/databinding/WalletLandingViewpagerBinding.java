/*
 * Provides typed inflation of a page layout made of an image and two text views; the constructor
 * takes those views but keeps none of them as fields.
 */
package com.lannotix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.R;

public abstract class WalletLandingViewpagerBinding extends ViewDataBinding {

    public WalletLandingViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView description
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static WalletLandingViewpagerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
        @NonNull
    public static WalletLandingViewpagerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object bindingComponent) {
        // Inflates the wallet_landing_viewpager layout and casts the result. If that layout were
        // bound to another binding class, the cast would throw ClassCastException.
        return (WalletLandingViewpagerBinding)inflateInternal(inflater, R.layout.wallet_landing_viewpager, root, attachToRoot, bindingComponent);
    }
}
