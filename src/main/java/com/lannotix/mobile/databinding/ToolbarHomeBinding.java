/*
 * Declares the home toolbar binding, exposing the first, second and third icons and the root
 * ConstraintLayout as final fields set once in the constructor.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarHomeBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView firstIcon;
    public final androidx.appcompat.widget.AppCompatImageView secondIcon;
    public final androidx.appcompat.widget.AppCompatImageView thirdIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The three layouts come first, then the icons from first to third, then the root, so callers
     * must pass views in that order.
     */
    public ToolbarHomeBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , RelativeLayout firstLayout
        , RelativeLayout secondLayout
        , LinearLayout thirdLayout
        , AppCompatImageView firstIcon
        , AppCompatImageView secondIcon
        , AppCompatImageView thirdIcon
        , ConstraintLayout rootLayout
    ) {
        // Fields are assigned only after ViewDataBinding has the component, root and field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.rootLayout = rootLayout;
    }
}
