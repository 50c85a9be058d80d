/*
 * Base binding for a received image message row. It holds the row's views, with the message card
 * as a CardView, an ImagePreview and a nested ReactionCountViewBinding, and declares no bindable
 * variables. The three-argument inflate passes DataBindingUtil's default component to the
 * four-argument inflate, which inflates item_received_image through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.ui.custom.ImagePreview;

public abstract class ItemReceivedImageBinding extends ViewDataBinding {

    public final CardView cardViewMessage;
    public final ImagePreview imagePreview;
    public final AppCompatImageView imageViewUser;
    public final ImageView ivPinMessageIndicator;
    public final AppCompatImageView lastMessageTail;
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout messageRoot;
    /**
     * This holds a binding for the reaction view's layout rather than a view, and the
     * implementation's constructor sets it to null when that slot is empty.
     */
    public final ReactionCountViewBinding reactionView;
    public final AppCompatTextView textViewDate;
    public final AppCompatTextView textViewTime;
    public final AppCompatTextView textViewUserName;

    public ItemReceivedImageBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardViewMessage
        , ImagePreview imagePreview
        , AppCompatImageView imageViewUser
        , ImageView ivPinMessageIndicator
        , AppCompatImageView lastMessageTail
        , ConstraintLayout mboundView0
        , ConstraintLayout messageRoot
        , ReactionCountViewBinding reactionView
        , AppCompatTextView textViewDate
        , AppCompatTextView textViewTime
        , AppCompatTextView textViewUserName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardViewMessage = cardViewMessage;
        this.imagePreview = imagePreview;
        this.imageViewUser = imageViewUser;
        this.ivPinMessageIndicator = ivPinMessageIndicator;
        this.lastMessageTail = lastMessageTail;
        this.mboundView0 = mboundView0;
        this.messageRoot = messageRoot;
        this.reactionView = reactionView;
        this.textViewDate = textViewDate;
        this.textViewTime = textViewTime;
        this.textViewUserName = textViewUserName;
    }

    @NonNull
    public static ItemReceivedImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing the default component keeps callers from choosing one, and the work is done by
        // the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload takes an explicit binding component, which is handed unchanged to
     * inflateInternal.
     */
    @Deprecated
    @NonNull
    public static ItemReceivedImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the item_received_image layout produces this binding type. As
        // with LayoutInflater, attachToRoot true adds the inflated view to root.
        return (ItemReceivedImageBinding) ViewDataBinding.inflateInternal(inflater, com.lannotix.chat.R.layout.item_received_image, root, attachToRoot, bindingComponent);
    }
}
