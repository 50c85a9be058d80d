package com.lannotix.bigrewards.zenlaLinHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for footer_layout. It exposes the retry icon and the load-state progress bar, and
 * the Impl subclass supplies the actual views.
 */
public abstract class FooterLayoutBinding extends ViewDataBinding {
    public FooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
     , AppCompatImageView ivRetry, ProgressBar loadStateProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRetry = ivRetry;
        this.loadStateProgress = loadStateProgress;
    }
    public final AppCompatImageView ivRetry;
    public final ProgressBar loadStateProgress;
    @NonNull
    public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result of getDefaultComponent is discarded. The call below always passes a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @NonNull
    public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object
     component) {
        // Inflates footer_layout. When attachToRoot is true, the inflated layout is added to root.
        return ViewDataBinding.<FooterLayoutBinding>inflateInternal(inflater, com.lannotix.bigrewards.zenlaLinHistory.R.layout.footer_layout, root, attachToRoot, component);
    }
}
