/*
 * Adds the three empty-state views as final fields to the base binding's root and bookkeeping. The
 * subclass sets them once. The single inflate method always uses the default binding component and
 * casts the inflated binding to this type.
 */
package com.lannotix.bigrewards.zenlaLinHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for no_transaction_layout, the empty state of a transactions list: its icon and
 * its two lines of text. The Impl subclass supplies the views.
 */
public abstract class NoTransactionLayoutBinding extends ViewDataBinding {
    /**
     * The three views are assigned in parameter order, so the subclass must pass its mapped slots
     * in that order.
     */
    public NoTransactionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
     , AppCompatImageView ivEmptyIcon, AppCompatTextView tvNoTransaction, AppCompatTextView tvSoFarText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmptyIcon = ivEmptyIcon;
        this.tvNoTransaction = tvNoTransaction;
        this.tvSoFarText = tvSoFarText;
    }
    public final AppCompatImageView ivEmptyIcon;
    public final AppCompatTextView tvNoTransaction;
    public final AppCompatTextView tvSoFarText;
    @NonNull
    public static NoTransactionLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // No overload takes a component here. The default one, which may be null, is always used.
        return ViewDataBinding.<NoTransactionLayoutBinding>inflateInternal(inflater, com.lannotix.bigrewards.zenlaLinHistory.R.layout.no_transaction_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
