/*
 * Abstract binding for footer_layout that holds its retry image and progress bar as final fields
 * and offers static inflate helpers; the concrete subclass supplies the two views from the mapped
 * layout.
 */
package com.lannotix.bigrewards.zenlaLinHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FooterLayoutBinding extends ViewDataBinding {
    /**
     * The views arrive already cast by the subclass; they are stored after the superclass
     * constructor has recorded the component, root and local field count.
     */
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
        // The default component is fetched and passed on to the call below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.footer_layout through ViewDataBinding.inflateInternal with the given
     * component; root may be null, and attachToRoot decides whether the inflated view is added to
     * it.
     */
    @Deprecated
    @NonNull
    public static FooterLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object
     component) {
        return ViewDataBinding.<FooterLayoutBinding>inflateInternal(inflater, com.lannotix.bigrewards.zenlaLinHistory.R.layout.footer_layout, root, attachToRoot, component);
    }
}
