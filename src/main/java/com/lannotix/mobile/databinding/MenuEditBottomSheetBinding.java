/*
 * Declares the menu edit bottom sheet binding, which keeps its root ConstraintLayout, close image
 * and option RecyclerView as final fields set once in the constructor.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MenuEditBottomSheetBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final AppCompatImageView close;

    public final RecyclerView menuEditOption;

    /**
     * The root layout is the last argument, after close and the option list, though it is declared
     * first as a field.
     */
    public MenuEditBottomSheetBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , AppCompatImageView close
        , RecyclerView menuEditOption
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.menuEditOption = menuEditOption;
        this.rootLayout = rootLayout;
    }
}
