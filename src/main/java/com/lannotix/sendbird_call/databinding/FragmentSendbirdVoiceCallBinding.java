/*
 * Abstract binding for the voice-call fragment layout. It holds the text and image views, plus two
 * nested bindings for the included incoming and outgoing call panels. It also declares the
 * viewmodel setter that the implementing class fills in. The constructor only stores the
 * references it is given.
 */
package com.lannotix.sendbird_call.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.sendbird_call.CallViewModel;

public abstract class FragmentSendbirdVoiceCallBinding extends ViewDataBinding {

    @NonNull
    public final IncomingSendbirdCallLayoutBinding incomingLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView expandCollapseIcon;
    @NonNull
    public final ImageView driverImage;
    /**
     * Nested binding of the included outgoing-call panel; the parent passes it the same
     * CallViewModel and sets its root visibility.
     */
    @NonNull
    public final OutgoingSendbirdCallLayoutBinding outgoingLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timerText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView driverNameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView callingText;

    /**
     * Last value given to setViewmodel; it may be null, and the implementing class then binds as
     * if no call state existed.
     */
    public CallViewModel mViewmodel;

    /**
     * Parameter order differs from the field order; the implementing constructor passes array
     * slots in this parameter order, so a change to either side must be made to both.
     */
    public FragmentSendbirdVoiceCallBinding(Object _bindingComponent, View _root, int _localFieldCount, IncomingSendbirdCallLayoutBinding incomingLayout, ImageView driverImage, AppCompatImageView expandCollapseIcon, OutgoingSendbirdCallLayoutBinding outgoingLayout, AppCompatTextView timerText, AppCompatTextView statusText, AppCompatTextView driverNameText, AppCompatTextView callingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.incomingLayout = incomingLayout;
        this.driverImage = driverImage;
        this.expandCollapseIcon = expandCollapseIcon;
        this.outgoingLayout = outgoingLayout;
        this.timerText = timerText;
        this.statusText = statusText;
        this.driverNameText = driverNameText;
        this.callingText = callingText;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind rather than
     * binding at once.
     */
    public abstract void setViewmodel(@Nullable CallViewModel viewmodel);
}
