/*
 * Declares typed handles to the redeem-pass screen's views on top of the data binding base class;
 * it has no bound variables. A subclass passes the views found in the inflated layout to the
 * constructor. The constructor keeps a subset of them as public final fields, which fragments read
 * and wire up directly.
 */
package com.lannotix.teltezo.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.databinding.LayoutNoConnectionBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentRedeemPassBinding extends ViewDataBinding {
    /**
     * Filled from the ConstraintLayout with id btn_generate_code.
     */
    public final ConstraintLayout generateCodeLayout;
    /**
     * Filled from the text view with id btn_generate_new_code.
     */
    public final AppCompatTextView generateNewCodeButton;
    /**
     * Filled from the view with id btn_redeem.
     */
    public final Button redeemButton;
    public final AppCompatImageView edit;
    public final ConstraintLayout mainContent;
    public final AppCompatTextView redemptionGreetingMessage;
    public final AppCompatTextView redemptionMessage;
    public final AppCompatTextView promoCodeText;
    public final AppCompatTextView timePeriod;
    public final Toolbar toolbar;
    public final AppCompatTextView redeemText;
    public final AppCompatTextView tnc;
    public final AppCompatTextView promoCode;
    public final ConstraintLayout redeemLayout;
    public final ConstraintLayout rootLayout;
    /**
     * Holds the binding of the included no-connection layout rather than a view. It follows this
     * binding's lifecycle owner and binding passes.
     */
    public final LayoutNoConnectionBinding noConnectionLayout;
    public final AppCompatTextView redeemPeriod;
    /**
     * Filled from the view with id faq.
     */
    public final AppCompatTextView faqText;
    /**
     * Parameters arrive in the order the subclass casts them from its bindings array, so
     * reordering them here needs a matching change there. Many neighbouring parameters share a
     * type, so a swap would still compile but store the wrong view.
     */
    public FragmentRedeemPassBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ConstraintLayout generateCodeLayout, AppCompatTextView generateNewCodeButton, Button redeemButton
    , CollapsingToolbarLayout collapsingToolbar, AppCompatImageView edit, AppCompatTextView faqText
    , ConstraintLayout rootLayout, AppCompatImageView ivEllipse, AppCompatImageView ivRedeem
    , AppCompatImageView ivRefresh, ConstraintLayout mainContent, LayoutNoConnectionBinding noConnectionLayout
    , ConstraintLayout notificationLayout, AppCompatTextView promoCode, ConstraintLayout promoCodeLayout
    , AppCompatTextView promoCodeText, ConstraintLayout redeemLayout, AppCompatTextView redeemPeriod
    , AppCompatTextView redeemTxt, AppCompatTextView redemptionGreetingMessage, AppCompatTextView redemptionMessage
    , AppCompatTextView timePeriod, AppCompatTextView tnc, Toolbar toolbar, AppCompatImageView warning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.generateCodeLayout = generateCodeLayout;
        this.generateNewCodeButton = generateNewCodeButton;
        this.redeemButton = redeemButton;
        this.edit = edit;
        this.mainContent = mainContent;
        this.redemptionGreetingMessage = redemptionGreetingMessage;
        this.redemptionMessage = redemptionMessage;
        this.promoCodeText = promoCodeText;
        this.timePeriod = timePeriod;
        this.toolbar = toolbar;
        // The field name differs from the parameter name: it holds the view with id redeem_txt.
        this.redeemText = redeemTxt;
        this.tnc = tnc;
        this.promoCode = promoCode;
        this.redeemLayout = redeemLayout;
        this.rootLayout = rootLayout;
        this.noConnectionLayout = noConnectionLayout;
        this.redeemPeriod = redeemPeriod;
        this.faqText = faqText;
    }
}
