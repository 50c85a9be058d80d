/*
 * Gives typed access to the views of a saved card item: holder name, card background, card-type
 * image, card number, default marker and expiry date. It attaches to a view that is already
 * inflated instead of inflating one. bind(View) supplies the default component, and bind(View,
 * Object) resolves the binding for R.layout.layout_list_cards through ViewDataBinding.bind. The
 * constructor forwards the component, root and field count to ViewDataBinding, then stores the
 * views in final fields.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.mobile.R;

public abstract class LayoutListCardsBinding extends ViewDataBinding {

    public final FontableTextView cardHolderName;

    public final ConstraintLayout cvCardBg;

    public final AppCompatImageView ivCardType;

    public final FontableTextView tvCardNumber;

    public final FontableTextView tvDefault;

    public final FontableTextView tvExpiryDate;

    public static LayoutListCardsBinding bind(@NonNull View view) {
        // The default component is looked up and passed on.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutListCardsBinding bind(@NonNull View view, Object component) {
        // Passing the layout id makes the returned binding match layout_list_cards, which the cast
        // to this type relies on.
        return (LayoutListCardsBinding) bind(component, view, R.layout.layout_list_cards);
    }

    /**
     * The argument order must match the subclass, which fills these slots by casting entries of
     * its mapped bindings array, for example entry 7 for cardHolderName.
     */
    public LayoutListCardsBinding(Object _bindingComponent, View _root, int _localFieldCount, FontableTextView cardHolderName, ConstraintLayout cvCardBg, CardView cvCreditCard, AppCompatImageView ivCardType, FontableTextView tvCardNumber, FontableTextView tvCardholder, FontableTextView tvDefault, FontableTextView tvExpiry, FontableTextView tvExpiryDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardHolderName = cardHolderName;
        this.cvCardBg = cvCardBg;
        this.ivCardType = ivCardType;
        this.tvCardNumber = tvCardNumber;
        this.tvDefault = tvDefault;
        this.tvExpiryDate = tvExpiryDate;
    }
}
