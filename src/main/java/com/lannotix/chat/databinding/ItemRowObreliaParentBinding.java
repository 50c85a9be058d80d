/*
 * Base type for the parent row binding. It takes the row's layout, the recycler and two text
 * views, passes the component, root and field count up to ViewDataBinding, and keeps only the
 * RecyclerView, in the public gamesRecyclerView field.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowObreliaParentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gamesRecyclerView;

    public ItemRowObreliaParentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cvMain
        , androidx.recyclerview.widget.RecyclerView gamesRecyclerView
        , com.lannotix.phoenix.components.TextView tvObreLiaDescription
        , com.lannotix.phoenix.components.TextView tvObreLiaHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gamesRecyclerView = gamesRecyclerView;
    }

}
