/*
 * Binding type for a sign-up landing pager page whose layout holds a description text and an
 * image. An instance comes from inflating R.layout.sign_up_landing_viewpager through
 * ViewDataBinding.inflateInternal and casting the result. The constructor hands the component,
 * root and local field count to ViewDataBinding and declares no view fields.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.mobile.R;

public abstract class SignUpLandingViewpagerBinding extends ViewDataBinding {

    /**
     * root may be null; then LayoutInflater returns the page unattached, without layout params
     * from a parent.
     */
    @NonNull
    public static SignUpLandingViewpagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is looked up and passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SignUpLandingViewpagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates sign_up_landing_viewpager. The three-argument overload passes the default
        // component.
        return (SignUpLandingViewpagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sign_up_landing_viewpager, root, attachToRoot, component);
    }

    /**
     * The subclass supplies description from mapped entry 2 and ivSignUpLanding from entry 1.
     */
    public SignUpLandingViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView description, AppCompatImageView ivSignUpLanding) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
