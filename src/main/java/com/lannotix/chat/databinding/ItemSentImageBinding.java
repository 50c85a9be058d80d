/*
 * Abstract data-binding base for the sent-image message row. It stores ten child views as public
 * final fields, with the reactions area held as a nested ReactionCountViewBinding, after passing
 * the binding component, root and field count to ViewDataBinding. Two static inflate methods
 * create it. The short form supplies the default binding component, and the long form inflates
 * item_sent_image through inflateInternal, which returns the concrete binding for that layout.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;
import com.lannotix.chat.ui.custom.ImagePreview;
import com.lannotix.chat.ui.custom.MessageStatusView;

public abstract class ItemSentImageBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardViewMessage;
    @NonNull
    public final ImagePreview imagePreview;
    @NonNull
    public final ImageView pinMessageIndicator;
    @NonNull
    public final AppCompatImageView lastMessageTail;
    @NonNull
    public final ConstraintLayout messageLayout;
    @NonNull
    public final ConstraintLayout messageRoot;
    @NonNull
    public final MessageStatusView messageStatusView;
    /**
     * Unlike the other fields this is a binding object, so the reaction widgets are reached
     * through its own fields.
     */
    @NonNull
    public final ReactionCountViewBinding reactionView;
    @NonNull
    public final AppCompatTextView textTime;
    @NonNull
    public final AppCompatTextView textViewDate;

    public ItemSentImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardViewMessage
        , ImagePreview imagePreview
        , ImageView pinMessageIndicator
        , AppCompatImageView lastMessageTail
        , ConstraintLayout messageLayout
        , ConstraintLayout messageRoot
        , MessageStatusView messageStatusView
        , ReactionCountViewBinding reactionView
        , AppCompatTextView textTime
        , AppCompatTextView textViewDate
    ) {
        // Arguments are stored as given, with no null checks; the concrete subclass decides which
        // array slots fill them.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewMessage = cardViewMessage;
        this.imagePreview = imagePreview;
        this.pinMessageIndicator = pinMessageIndicator;
        this.lastMessageTail = lastMessageTail;
        this.messageLayout = messageLayout;
        this.messageRoot = messageRoot;
        this.messageStatusView = messageStatusView;
        this.reactionView = reactionView;
        this.textTime = textTime;
        this.textViewDate = textViewDate;
    }



    /**
     * Inflates item_sent_image with the default binding component and attaches to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ItemSentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes an explicit component typed as Object; the three-argument
     * form is the one that supplies the default.
     */
    @Deprecated
    @NonNull
    public static ItemSentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the generic return type, so no cast is needed at the
        // call site.
        return ViewDataBinding.<ItemSentImageBinding>inflateInternal(inflater, R.layout.item_sent_image, root, attachToRoot, component);
    }
}
