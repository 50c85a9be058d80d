/*
 * Abstract binding type for the add-credit-card text layout, with no view fields and no inflate or
 * bind helpers. Its only constructor forwards the binding component, root view and local field
 * count to ViewDataBinding.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;

public abstract class LayoutAddCreditCardTextBinding extends ViewDataBinding {

    public LayoutAddCreditCardTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cvAddCard, CardView cvTextCreditCard, AppCompatImageView ivAddButton, FontableTextView tvAddCard, AppCompatTextView tvEarnBigPointMessage) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
