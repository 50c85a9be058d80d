/*
 * Declares the fields of the ValleLia screen's binding: a view model, nested bindings for two
 * included layouts, the content and coordinator layouts, the recycler view and the toolbar. The
 * subclass supplies the views and implements setViewModel, which records the model and schedules a
 * rebind.
 */
package com.lannotix.sso.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.core.databinding.LayoutFullScreenBinding;
import com.lannotix.sso.account.valleLia.ValleLiaViewModel;

public abstract class FragmentValleLiaBinding extends ViewDataBinding {
    /**
     * Public and mutable. setViewModel writes it, and the views reflect a new model only after the
     * next binding pass.
     */
    public ValleLiaViewModel mViewModel;

    public final ItemAddNewAddressDashedBinding addNewAddressBinding;

    public final ConstraintLayout contentLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final LayoutFullScreenBinding fullScreenBinding;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public FragmentValleLiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ItemAddNewAddressDashedBinding addNewAddressBinding, ConstraintLayout contentLayout,
            CoordinatorLayout coordinatorLayout, LayoutFullScreenBinding fullScreenBinding,
            RecyclerView recyclerView, ItemValleLiaHeaderBinding includeHeader,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewAddressBinding = addNewAddressBinding;
        this.contentLayout = contentLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.fullScreenBinding = fullScreenBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ValleLiaViewModel viewModel);
}
