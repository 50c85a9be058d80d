/*
 * Base binding for a received GIF message row. It holds the row's views, including a nested
 * ReactionCountViewBinding, and declares no bindable variables. Static inflate methods build the
 * binding from the item_received_gif layout. The three-argument form delegates to the
 * four-argument form, which calls ViewDataBinding.inflateInternal and casts the result.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.ui.custom.GifPreview;

public abstract class ItemReceivedGifBinding extends ViewDataBinding {

    public final FrameLayout cardViewMessage;
    public final GifPreview gifPreview;
    public final AppCompatImageView imageViewUser;
    public final ImageView ivPinMessageIndicator;
    public final AppCompatImageView lastMessageTail;
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout messageRoot;
    /**
     * This holds a binding for the reaction view's layout, not a plain view. The implementation's
     * constructor leaves it null when no view sits at that slot.
     */
    public final ReactionCountViewBinding reactionView;
    public final AppCompatTextView textViewDate;
    public final AppCompatTextView textViewTime;
    public final AppCompatTextView textViewUserName;

    public ItemReceivedGifBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout cardViewMessage
        , GifPreview gifPreview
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
        this.gifPreview = gifPreview;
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
    public static ItemReceivedGifBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and passed through to inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This overload takes an explicit binding component; the three-argument overload above
     * supplies the default one.
     */
    @Deprecated
    @NonNull
    public static ItemReceivedGifBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding, so the cast depends on the item_received_gif
        // layout producing this binding type. As with LayoutInflater, attachToRoot true adds the
        // inflated view to root.
        return (ItemReceivedGifBinding) ViewDataBinding.inflateInternal(inflater, com.lannotix.chat.R.layout.item_received_gif, root, attachToRoot, bindingComponent);
    }
}
