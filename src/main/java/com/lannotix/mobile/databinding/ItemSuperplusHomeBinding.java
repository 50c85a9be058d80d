/*
 * Declares the superplus home item binding, which keeps the banner button, card, image and title
 * as final fields and inflates item_superplus_home through ViewDataBinding. The three-argument
 * inflate fills in the default binding component and delegates to the four-argument one, which
 * calls inflateInternal with the layout id.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.lannotix.mobile.R;

/**
 * Sub class of {@link ViewDataBinding},
 * Layout binding for item_superplus_home
 */
public abstract class ItemSuperplusHomeBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton bannerTextButton;
    public final androidx.cardview.widget.CardView bannerCard;
    public final androidx.appcompat.widget.AppCompatImageView bannerImage;
    public final com.lannotix.core.ui.views.FontableTextView titleText;

    /**
     * Parameters arrive in the order the implementation's constructor passes them: button, card,
     * image, title.
     */
    public ItemSuperplusHomeBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton bannerTextButton
        , androidx.cardview.widget.CardView bannerCard
        , androidx.appcompat.widget.AppCompatImageView bannerImage
        , com.lannotix.core.ui.views.FontableTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerTextButton = bannerTextButton;
        this.bannerCard = bannerCard;
        this.bannerImage = bannerImage;
        this.titleText = titleText;
    }
    /**
     * root supplies LayoutParams for the inflated view, and the view is added to root only when
     * attachToRoot is true. The default binding component is passed on.
     */
    public static ItemSuperplusHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller pass its own binding component; the three-argument overload calls this with
     * the default one.
     */
    @Deprecated
    public static ItemSuperplusHomeBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object component
    ) {
        // inflateInternal inflates the layout and returns the binding created for it, typed as
        // ItemSuperplusHomeBinding.
        return ViewDataBinding.<ItemSuperplusHomeBinding>inflateInternal(inflater, R.layout.item_superplus_home, root, attachToRoot, component);
    }
}
