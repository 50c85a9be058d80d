/*
 * Abstract binding for the incoming-call panel, holding its root ConstraintLayout and the accept
 * and reject icons; it declares no variables.
 */
package com.lannotix.sendbird_call.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IncomingSendbirdCallLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView acceptIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rejectIcon;

    /**
     * Arguments arrive in the implementing class's slot order: root from slot 0, accept icon from
     * 2, reject icon from 1, accept text from 4, reject text from 3.
     */
    public IncomingSendbirdCallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView acceptIcon, AppCompatImageView rejectIcon, AppCompatTextView acceptText, AppCompatTextView rejectText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.acceptIcon = acceptIcon;
        this.rejectIcon = rejectIcon;
    }
}
