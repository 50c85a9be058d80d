/*
 * Abstract data-binding base for the carousel item layout, holding four child views as final
 * fields and offering inflation entry points. Callers use inflate, which resolves the layout
 * through the data-binding runtime. The concrete subclass supplies the views in constructor order.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.LabelsView;

public abstract class PhoenixItemCarouselsBinding extends ViewDataBinding {
    @NonNull
    public final LabelsView labels;
    @NonNull
    public final TextView pagerDescription;
    @NonNull
    public final AvatarView pagerImage;
    @NonNull
    public final TextView pagerLabel;

    /**
     * Arguments must arrive in this order (labels, description, image, label), because the
     * generated subclass passes them positionally from its binding-array slots.
     */
    public PhoenixItemCarouselsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LabelsView labels, TextView pagerDescription, AvatarView pagerImage, TextView pagerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labels = labels;
        this.pagerDescription = pagerDescription;
        this.pagerImage = pagerImage;
        this.pagerLabel = pagerLabel;
    }

    @NonNull
    public static PhoenixItemCarouselsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The call below passes the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout resource with the given component, which may be null, and returns its
     * binding; attachToRoot true adds the view to root.
     */
    @NonNull
    @Deprecated
    public static PhoenixItemCarouselsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PhoenixItemCarouselsBinding>inflateInternal(inflater, R.layout.phoenix_item_carousels, root, attachToRoot, component);
    }

}
