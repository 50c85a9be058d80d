/*
 * Holds the four text views of one credit-details row and inflates that row layout. The fields are
 * set once by the constructor in alphabetical order, and inflate lets an adapter create a row
 * without naming the Impl class.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.mobile.R;

/**
 * The binding of item_credit_details, a row of the credit account's list: its date, amount, expiry
 * and booking number.
 */
public abstract class ItemCreditDetailsBinding extends ViewDataBinding {

    public final AppCompatTextView dateTv;

    public final AppCompatTextView tvAmount;

    public final AppCompatTextView tvExpDate;

    /**
     * Passed last here, though the subclass reads it from slot 2, because the parameters follow
     * field-name order.
     */
    public final AppCompatTextView tvPnrNo;

    /**
     * The parameters are in alphabetical order: dateTv, tvAmount, tvExpDate, tvPnrNo.
     */
    public ItemCreditDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView dateTv, AppCompatTextView tvAmount, AppCompatTextView tvExpDate, AppCompatTextView tvPnrNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTv = dateTv;
        this.tvAmount = tvAmount;
        this.tvExpDate = tvExpDate;
        this.tvPnrNo = tvPnrNo;
    }

    @NonNull
    public static ItemCreditDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes null as the DataBindingComponent. attachToRoot has LayoutInflater's meaning, so a
        // list row normally passes false and lets the list attach it.
        return (ItemCreditDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_credit_details, root, attachToRoot, null);
    }
}
