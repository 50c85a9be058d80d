/*
 * Holds typed references to the views of the item_personalised_widget layout: two text views, a
 * card and a constraint layout, so callers can reach them without looking views up by id. Callers
 * get an instance from the static inflate methods, which pass the layout id to
 * ViewDataBinding.inflateInternal. A concrete subclass finds the views and hands them to the
 * constructor, which stores them in the final fields.
 */
package com.lannotix.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.homepage.R;

public abstract class ItemPersonalisedWidgetBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView buttonTitle;

    @NonNull
    public final AppCompatTextView primaryTitle;

    @NonNull
    public final CardView rideContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The base constructor takes the component, the root and the count of observed fields before
     * the view fields are set.
     */
    public ItemPersonalisedWidgetBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView buttonTitle, AppCompatTextView primaryTitle,
        CardView rideContainer, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonTitle = buttonTitle;
        this.primaryTitle = primaryTitle;
        this.rideContainer = rideContainer;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ItemPersonalisedWidgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and passed on. The three-argument inflate
        // below receives it as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates R.layout.item_personalised_widget into root, attaching it only when
     * attachToRoot is true, and returns the binding created for it, typed as this class.
     */
    @NonNull
    @Deprecated
    public static ItemPersonalisedWidgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPersonalisedWidgetBinding>inflateInternal(inflater, R.layout.item_personalised_widget, root, attachToRoot, component);
    }
}
