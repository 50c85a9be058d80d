/*
 * Gives typed access to the views of the item_sent_video layout: a video preview, text views, a
 * status view and a nested reaction binding. inflate goes through ViewDataBinding.inflateInternal,
 * which builds the tree and returns the concrete subclass that passes the views into this
 * constructor. Every kept field is final, so each instance is fixed to one view tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;
import com.lannotix.chat.ui.custom.MessageStatusView;
import com.lannotix.chat.ui.custom.VideoPreview;

public abstract class ItemSentVideoBinding extends ViewDataBinding {
  public final ImageView pinMessageIndicator;

  public final AppCompatImageView lastMessageTail;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout messageRoot;

  public final MessageStatusView messageStatusView;

  /**
   * Holds null when no reaction view is present in the tree, because the subclass only binds it
   * when that slot is non-null.
   */
  public final ReactionCountViewBinding reactionView;

  public final AppCompatTextView textTime;

  public final AppCompatTextView textViewDate;

  public final AppCompatTextView textViewMessage;

  public final VideoPreview videoPreview;

  /**
   * Parameter order must match the order in which the subclass passes array slots. Only the listed
   * fields below are retained.
   */
  public ItemSentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewMessage, Guideline guideline, ImageView pinMessageIndicator,
      AppCompatImageView lastMessageTail, ConstraintLayout rootLayout,
      ConstraintLayout messageRoot, MessageStatusView messageStatusView,
      ReactionCountViewBinding reactionView, AppCompatTextView textTime,
      AppCompatTextView textViewDate, AppCompatTextView textViewMessage,
      VideoPreview videoPreview) {
    // Receives zero from the subclass as the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.pinMessageIndicator = pinMessageIndicator;
    this.lastMessageTail = lastMessageTail;
    this.rootLayout = rootLayout;
    this.messageRoot = messageRoot;
    this.messageStatusView = messageStatusView;
    this.reactionView = reactionView;
    this.textTime = textTime;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
    this.videoPreview = videoPreview;
  }

  @NonNull
  public static ItemSentVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's current default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSentVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated view becomes a child of root. The type argument
    // fixes the result type, so the layout must map to a subclass of this class.
    return ViewDataBinding.<ItemSentVideoBinding>inflateInternal(inflater, R.layout.item_sent_video, root, attachToRoot, component);
  }
}
