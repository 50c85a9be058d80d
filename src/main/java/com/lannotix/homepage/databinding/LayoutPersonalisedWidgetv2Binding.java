/*
 * Holds typed references to the views of layout_personalised_widgetv2: a RecommendedContentView
 * for the product cards, a LottieAnimationView for the shimmer, and a top ConstraintLayout. The
 * static inflate methods inflate that layout through ViewDataBinding.inflateInternal, and the
 * concrete subclass supplies the located views to the constructor.
 */
package com.lannotix.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.homepage.R;
import com.lannotix.phoenix.widgets.RecommendedContentView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class LayoutPersonalisedWidgetv2Binding extends ViewDataBinding {
    @NonNull
    public final RecommendedContentView productCards;

    @NonNull
    public final LottieAnimationView recommendationShimmer;

    @NonNull
    public final ConstraintLayout topView;

    /**
     * The views arrive in the order productCards, shimmer, topView, and the base setup runs before
     * they are stored.
     */
    public LayoutPersonalisedWidgetv2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, RecommendedContentView productCards,
        LottieAnimationView recommendationShimmer, ConstraintLayout topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productCards = productCards;
        this.recommendationShimmer = recommendationShimmer;
        this.topView = topView;
    }

    @NonNull
    public static LayoutPersonalisedWidgetv2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The call below passes the default component on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPersonalisedWidgetv2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.layout_personalised_widgetv2 into root, attached only when
        // attachToRoot is true, and returns its binding typed as this class.
        return ViewDataBinding.<LayoutPersonalisedWidgetv2Binding>inflateInternal(inflater, R.layout.layout_personalised_widgetv2, root, attachToRoot, component);
    }
}
