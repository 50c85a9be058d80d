/*
 * Declares the home widget item binding, which inflates item_widget through ViewDataBinding. It
 * holds a HomeWidgetsViewModel and final references to the card, avatar, image, two linear
 * layouts, header, rating bar and fourteen label texts. The constructor receives every view in
 * parameter order and keeps the ones exposed as fields; the view model is set afterwards through
 * the abstract setViewModel, which an implementation supplies. The three-argument inflate supplies
 * the default binding component and delegates to the four-argument one.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lannotix.home.viewmodel.HomeWidgetsViewModel;
import com.lannotix.mobile.R;

/**
 * Sub class of {@link androidx.databinding.ViewDataBinding},
 * Layout binding for a home widget item
 */
public abstract class ItemWidgetBinding extends ViewDataBinding {
    /**
     * Not final, and null until setViewModel is called, so code that reads it before then must
     * expect null.
     */
    public HomeWidgetsViewModel mViewModel;
    public final androidx.cardview.widget.CardView cardView;
    public final com.lannotix.phoenix.components.AvatarView avatarView;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    /**
     * primaryLayout and secondaryLayout are the two LinearLayout sections passed in by the caller.
     */
    public final android.widget.LinearLayout primaryLayout;
    public final android.widget.LinearLayout secondaryLayout;
    public final com.lannotix.core.ui.views.FontableTextView headerText;
    public final android.widget.RatingBar ratingBar;
    /**
     * Fourteen label texts, first to fourteenth, each taken as is from the constructor argument of
     * the same name.
     */
    public final com.lannotix.core.ui.views.FontableTextView firstLabelText;
    public final com.lannotix.core.ui.views.FontableTextView secondLabelText;
    public final com.lannotix.core.ui.views.FontableTextView thirdLabelText;
    public final com.lannotix.core.ui.views.FontableTextView fourthLabelText;
    public final com.lannotix.core.ui.views.FontableTextView fifthLabelText;
    public final com.lannotix.core.ui.views.FontableTextView sixthLabelText;
    public final com.lannotix.core.ui.views.FontableTextView seventhLabelText;
    public final com.lannotix.core.ui.views.FontableTextView eighthLabelText;
    public final com.lannotix.core.ui.views.FontableTextView ninthLabelText;
    public final com.lannotix.core.ui.views.FontableTextView tenthLabelText;
    public final com.lannotix.core.ui.views.FontableTextView eleventhLabelText;
    public final com.lannotix.core.ui.views.FontableTextView twelfthLabelText;
    public final com.lannotix.core.ui.views.FontableTextView thirteenthLabelText;
    public final com.lannotix.core.ui.views.FontableTextView fourteenthLabelText;

    /**
     * Arguments follow a fixed order that callers must match: several share a type, so a swap
     * would compile but bind the wrong view. The fourteen label texts, for example, are all
     * FontableTextView.
     */
    public ItemWidgetBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.cardview.widget.CardView cardView
        , com.lannotix.phoenix.components.AvatarView avatarView
        , androidx.appcompat.widget.AppCompatImageView imageView
        , android.widget.LinearLayout primaryLayout
        , android.widget.LinearLayout secondaryLayout
        , com.lannotix.core.ui.views.FontableTextView headerText
        , androidx.appcompat.widget.AppCompatImageView badgeImageView
        , android.widget.RatingBar ratingBar
        , com.lannotix.core.ui.views.FontableTextView firstLabelText
        , com.lannotix.core.ui.views.FontableTextView secondLabelText
        , com.lannotix.core.ui.views.FontableTextView thirdLabelText
        , com.lannotix.core.ui.views.FontableTextView fourthLabelText
        , com.lannotix.core.ui.views.FontableTextView fifthLabelText
        , com.lannotix.core.ui.views.FontableTextView sixthLabelText
        , com.lannotix.core.ui.views.FontableTextView seventhLabelText
        , com.lannotix.core.ui.views.FontableTextView eighthLabelText
        , com.lannotix.core.ui.views.FontableTextView ninthLabelText
        , com.lannotix.core.ui.views.FontableTextView tenthLabelText
        , com.lannotix.core.ui.views.FontableTextView eleventhLabelText
        , com.lannotix.core.ui.views.FontableTextView twelfthLabelText
        , com.lannotix.core.ui.views.FontableTextView thirteenthLabelText
        , com.lannotix.core.ui.views.FontableTextView fourteenthLabelText
    ) {
        // ViewDataBinding takes the component, root and local field count before any view is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.avatarView = avatarView;
        this.imageView = imageView;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.headerText = headerText;
        this.ratingBar = ratingBar;
        this.firstLabelText = firstLabelText;
        this.secondLabelText = secondLabelText;
        this.thirdLabelText = thirdLabelText;
        this.fourthLabelText = fourthLabelText;
        this.fifthLabelText = fifthLabelText;
        this.sixthLabelText = sixthLabelText;
        this.seventhLabelText = seventhLabelText;
        this.eighthLabelText = eighthLabelText;
        this.ninthLabelText = ninthLabelText;
        this.tenthLabelText = tenthLabelText;
        this.eleventhLabelText = eleventhLabelText;
        this.twelfthLabelText = twelfthLabelText;
        this.thirteenthLabelText = thirteenthLabelText;
        this.fourteenthLabelText = fourteenthLabelText;
    }
    /**
     * Abstract, so the concrete binding decides how the view model is stored and what it triggers.
     */
    public abstract void setViewModel(HomeWidgetsViewModel viewModel);
    /**
     * Uses the default binding component; root gives layout params and becomes the parent only
     * when attachToRoot is true.
     */
    public static ItemWidgetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component, which inflateInternal uses when it creates the binding for
     * item_widget.
     */
    @Deprecated
    public static ItemWidgetBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object component
    ) {
        return ViewDataBinding.<ItemWidgetBinding>inflateInternal(inflater, R.layout.item_widget, root, attachToRoot, component);
    }
}
