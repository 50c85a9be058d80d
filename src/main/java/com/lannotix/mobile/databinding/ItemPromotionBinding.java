/*
 * Declares the promotion item binding; its constructor takes the card, image, linear layout and
 * two text views, and hands only the component, root and local field count to ViewDataBinding.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;

public abstract class ItemPromotionBinding extends ViewDataBinding {

    public ItemPromotionBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , CardView card
        , ImageView imageView
        , LinearLayout linearLayout
        , FontableTextView textViewDesc
        , FontableTextView textViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
