/*
 * Abstract binding for fragment_expiring_big_points that exposes the expiry transaction list and
 * the toolbar as final fields.
 */
package com.lannotix.bigrewards.zenlaLinHistory.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentExpiringBigPointsBinding extends ViewDataBinding {
    /**
     * Parameters come in the order the subclass casts its slots: list first, then toolbar, then
     * text view.
     */
    public FragmentExpiringBigPointsBinding(Object _bindingComponent, View _root, int
     _localFieldCount, RecyclerView rvExpiryTransactions, Toolbar toolbar, AppCompatTextView
     tvExpSoon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvExpiryTransactions = rvExpiryTransactions;
        this.toolbar = toolbar;
    }
    public final RecyclerView rvExpiryTransactions;
    public final Toolbar toolbar;
}
