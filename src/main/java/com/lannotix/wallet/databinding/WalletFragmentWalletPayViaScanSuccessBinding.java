/*
 * Keeps typed, non-null references to the image, text and divider views of an inflated
 * payment-result layout, so screen code can fill them or attach listeners without looking up ids.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WalletFragmentWalletPayViaScanSuccessBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bannerImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final View dashedLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView merchantName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView paidAmount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView paymentDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView remainingBalance;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView transValue;

    /**
     * Receives the views that the subclass resolved, in parameter order; the subclass must cast
     * each bindings slot to the type expected at that position. _localFieldCount is passed
     * straight to ViewDataBinding as the number of observed slots to reserve.
     */
    public WalletFragmentWalletPayViaScanSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView bannerImage
        , com.airbnb.lottie.LottieAnimationView animationView
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , androidx.appcompat.widget.AppCompatTextView currencyName
        , View dashedLine
        , androidx.appcompat.widget.AppCompatTextView merchantName
        , androidx.core.widget.NestedScrollView nestedScroll
        , androidx.appcompat.widget.AppCompatTextView paidAmount
        , androidx.appcompat.widget.AppCompatTextView paymentDate
        , androidx.appcompat.widget.AppCompatTextView refNo
        , androidx.appcompat.widget.AppCompatTextView remainingBalance
        , androidx.appcompat.widget.AppCompatTextView remainingBalanceText
        , androidx.appcompat.widget.AppCompatTextView successText
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView transValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final, so they are assigned exactly once here and cannot point at other
        // views later.
        this.bannerImage = bannerImage;
        // closeButton is the view stored under the btn_close id, slot 2 in the subclass.
        this.closeButton = closeButton;
        this.dashedLine = dashedLine;
            this.merchantName = merchantName;
        this.paidAmount = paidAmount;
        this.paymentDate = paymentDate;
        this.remainingBalance = remainingBalance;
        // transValue comes from the transValue id, slot 5 in the subclass.
        this.transValue = transValue;
    }

}
