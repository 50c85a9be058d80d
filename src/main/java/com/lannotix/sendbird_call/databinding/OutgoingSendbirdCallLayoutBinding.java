/*
 * Abstract binding for the outgoing-call panel. It holds the root layout, three icons and two
 * labels, plus the viewmodel variable that the parent fragment binding hands in through
 * setViewmodel.
 */
package com.lannotix.sendbird_call.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.sendbird_call.CallViewModel;

public abstract class OutgoingSendbirdCallLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelTwo;
    /**
     * The parent binding sets this through setViewmodel during its pass, when the model is new or
     * the parent was fully invalidated.
     */
    public CallViewModel mViewmodel;

    /**
     * The parameter order must match the casts in the implementing constructor; labelThree comes
     * before labelOne and labelTwo.
     */
    public OutgoingSendbirdCallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatTextView labelThree, AppCompatTextView labelOne, AppCompatTextView labelTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    public abstract void setViewmodel(@Nullable CallViewModel viewmodel);
}
