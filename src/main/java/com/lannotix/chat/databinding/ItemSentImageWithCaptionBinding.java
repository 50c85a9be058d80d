/*
 * Holds direct references to the id-carrying views of the item_sent_image_with_caption layout, so
 * callers use fields instead of looking views up by id. Both inflate methods go through
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the concrete subclass
 * with these fields already filled. Each field is final and set once in the constructor, so a
 * binding instance stays tied to the one view tree it was built from.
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

import com.lannotix.chat.R;
import com.lannotix.chat.ui.custom.ImagePreview;
import com.lannotix.chat.ui.custom.MessageStatusView;

public abstract class ItemSentImageWithCaptionBinding extends ViewDataBinding {
  public final CardView cardViewMessage;

  public final ImagePreview imagePreview;

  public final ImageView pinMessageIndicator;

  public final AppCompatImageView lastMessageTail;

  public final ConstraintLayout messageLayout;

  public final ConstraintLayout messageRoot;

  public final MessageStatusView messageStatusView;

  /**
   * A nested binding rather than a view. The subclass passes null when no reaction view is present
   * in the inflated tree, so check it before use.
   */
  public final ReactionCountViewBinding reactionView;

  public final AppCompatTextView textTime;

  public final AppCompatTextView textViewDate;

  public final AppCompatTextView textViewMessage;

  public final AppCompatTextView textViewTitle;

  /**
   * Stores each view exactly as passed. The subclass takes them from the slot array built by
   * mapBindings and passes zero as _localFieldCount, since it observes nothing.
   */
  public ItemSentImageWithCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewMessage, ImagePreview imagePreview, ImageView pinMessageIndicator,
      AppCompatImageView lastMessageTail, ConstraintLayout messageLayout,
      ConstraintLayout messageRoot, MessageStatusView messageStatusView,
      ReactionCountViewBinding reactionView, AppCompatTextView textTime,
      AppCompatTextView textViewDate, AppCompatTextView textViewMessage,
      AppCompatTextView textViewTitle) {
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
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ItemSentImageWithCaptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil currently holds as its default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSentImageWithCaptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated view is added to root. The layout resource must
    // resolve to a subclass of this type, or the typed result will not match.
    return ViewDataBinding.<ItemSentImageWithCaptionBinding>inflateInternal(inflater, R.layout.item_sent_image_with_caption, root, attachToRoot, component);
  }
}
