/*
 * Holds typed references to the views of layout_personalised_widget: a headline text view and a
 * RecyclerView. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, and a concrete subclass passes the located views to the
 * constructor.
 */
package com.lannotix.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.homepage.R;

public abstract class LayoutPersonalisedWidgetBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView headlineText;

    @NonNull
    public final RecyclerView personalisedWidgetList;

    /**
     * The base setup runs first, and then the two view references are stored.
     */
    public LayoutPersonalisedWidgetBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView headlineText, RecyclerView personalisedWidgetList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headlineText = headlineText;
        this.personalisedWidgetList = personalisedWidgetList;
    }

    @NonNull
    public static LayoutPersonalisedWidgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPersonalisedWidgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.layout_personalised_widget into root, attaching it only if
        // attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<LayoutPersonalisedWidgetBinding>inflateInternal(inflater, R.layout.layout_personalised_widget, root, attachToRoot, component);
    }
}
