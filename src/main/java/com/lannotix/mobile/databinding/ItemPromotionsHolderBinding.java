/*
 * Declares the promotions holder binding and exposes its three dummy views, for the image, title
 * and description, as final fields filled once in the constructor.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPromotionsHolderBinding extends ViewDataBinding {
    public final android.view.View imageViewDummy;
    public final android.view.View textViewDescDummy;
    public final android.view.View textViewTitleDummy;

    public ItemPromotionsHolderBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , CardView card
        , View imageViewDummy
        , LinearLayout linearLayout
        , View textViewDescDummy
        , View textViewTitleDummy
    ) {
        // The view references are assigned only after ViewDataBinding has the component, root and
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewDummy = imageViewDummy;
        this.textViewDescDummy = textViewDescDummy;
        this.textViewTitleDummy = textViewTitleDummy;
    }
}
