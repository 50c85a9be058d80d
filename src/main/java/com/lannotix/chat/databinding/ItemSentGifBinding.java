/*
 * Plain view binding for a sent GIF message row, with no data variables or dirty tracking. inflate
 * builds the view tree and hands it to bind, which looks up each required child by id in a fixed
 * order and wraps the reaction view in its own ReactionCountViewBinding. If every lookup succeeds,
 * the constructor stores the views in final fields and getRoot returns the outer ConstraintLayout.
 * The first missing id instead aborts the whole bind with an exception naming that id.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.chat.R;

public final class ItemSentGifBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.FrameLayout cardViewMessage;

    @NonNull
    public final com.lannotix.chat.ui.custom.GifPreview gifPreview;

    @NonNull
    public final android.widget.ImageView pinMessageIndicator;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView lastMessageTail;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout messageLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout messageRoot;

    @NonNull
    public final com.lannotix.chat.ui.custom.MessageStatusView messageStatusView;

    /**
     * Holds a nested binding around the reaction view rather than the view itself, so its children
     * are reached through it.
     */
    @NonNull
    public final ReactionCountViewBinding reactionView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTime;

    @NonNull
    public final AppCompatTextView textViewDate;

    /**
     * Performs no lookups or checks; bind is the path that verifies each view exists before
     * calling it.
     */
    public ItemSentGifBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.FrameLayout cardViewMessage,
            @NonNull com.lannotix.chat.ui.custom.GifPreview gifPreview,
            @NonNull android.widget.ImageView pinMessageIndicator,
            @NonNull androidx.appcompat.widget.AppCompatImageView lastMessageTail,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout messageLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout messageRoot,
            @NonNull com.lannotix.chat.ui.custom.MessageStatusView messageStatusView,
            @NonNull ReactionCountViewBinding reactionView,
            @NonNull androidx.appcompat.widget.AppCompatTextView textTime,
            @NonNull AppCompatTextView textViewDate) {
        this.rootView = rootView;
        this.cardViewMessage = cardViewMessage;
        this.gifPreview = gifPreview;
        this.pinMessageIndicator = pinMessageIndicator;
        this.lastMessageTail = lastMessageTail;
        this.messageLayout = messageLayout;
        this.messageRoot = messageRoot;
        this.messageStatusView = messageStatusView;
        this.reactionView = reactionView;
        this.textTime = textTime;
        this.textViewDate = textViewDate;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSentGifBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets parent supply layout params
        // without adding the view; the view is added separately below.
        View root = inflater.inflate(R.layout.item_sent_gif, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSentGifBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any break jumps past the return to the error path, with id still holding
        // the lookup that failed. Lookups run in the order written, so only the first missing view
        // is reported even if several are absent.
        missingId: {
            id = R.id.card_view_message;
            android.widget.FrameLayout cardViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (cardViewMessage == null) {
                break missingId;
            }

            id = R.id.gif_preview;
            com.lannotix.chat.ui.custom.GifPreview gifPreview = ViewBindings.findChildViewById(rootView, id);
            if (gifPreview == null) {
                break missingId;
            }

            // The guideline must exist, but it is neither kept in a field nor passed to the
            // constructor.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_pin_message_indicator;
            android.widget.ImageView pinMessageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pinMessageIndicator == null) {
                break missingId;
            }

            id = R.id.last_message_tail;
            androidx.appcompat.widget.AppCompatImageView lastMessageTail = ViewBindings.findChildViewById(rootView, id);
            if (lastMessageTail == null) {
                break missingId;
            }

            id = R.id.message_layout;
            androidx.constraintlayout.widget.ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.message_root;
            androidx.constraintlayout.widget.ConstraintLayout messageRoot = ViewBindings.findChildViewById(rootView, id);
            if (messageRoot == null) {
                break missingId;
            }

            id = R.id.message_status_view;
            com.lannotix.chat.ui.custom.MessageStatusView messageStatusView = ViewBindings.findChildViewById(rootView, id);
            if (messageStatusView == null) {
                break missingId;
            }

            id = R.id.reaction_view;
            // Looked up as a plain View and checked for null before it is wrapped, so
            // ReactionCountViewBinding.bind never receives null.
            View reactionView = ViewBindings.findChildViewById(rootView, id);
            if (reactionView == null) {
                break missingId;
            }
            ReactionCountViewBinding binding_reactionView = ReactionCountViewBinding.bind(reactionView);

            id = R.id.textTime;
            androidx.appcompat.widget.AppCompatTextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.text_view_date;
            AppCompatTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so a root of any other type fails with
            // ClassCastException even after every child was found.
            return new ItemSentGifBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    cardViewMessage, gifPreview, pinMessageIndicator, lastMessageTail, messageLayout,
                    messageRoot, messageStatusView, binding_reactionView, textTime, textViewDate);
        }
        // Example: if gif_preview is absent, id still holds R.id.gif_preview and getResourceName
        // turns it into the full resource name. The message is Missing required view with ID:
        // followed by that name, and the lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
