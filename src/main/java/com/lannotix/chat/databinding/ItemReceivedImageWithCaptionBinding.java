/*
 * Abstract binding that exposes the views of the item_received_image_with_caption layout as final
 * fields and creates itself by inflating that layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which returns the concrete binding for the layout; the
 * three-argument form supplies DataBindingUtil's default component. The constructor stores each
 * view exactly as given, so a field is null whenever its argument was.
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

public abstract class ItemReceivedImageWithCaptionBinding extends ViewDataBinding {
  public final CardView cardViewMessage;

  public final ImagePreview imagePreview;

  public final AppCompatImageView imageViewUser;

  public final ImageView ivPinMessageIndicator;

  public final AppCompatImageView lastMessageTail;

  public final ConstraintLayout messageLayout;

  public final ConstraintLayout messageRoot;

  /**
   * Binding for the nested reaction layout rather than a plain view; the concrete subclass passes
   * null here when that view is absent.
   */
  public final ReactionCountViewBinding reactionView;

  public final AppCompatTextView textViewDate;

  public final AppCompatTextView textViewMessage;

  public final AppCompatTextView textViewTime;

  public final AppCompatTextView textViewTitle;

  public final AppCompatTextView textViewUserName;

  /**
   * The int is handed to ViewDataBinding as the count of observed local fields.
   */
  public ItemReceivedImageWithCaptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewMessage, ImagePreview imagePreview,
      AppCompatImageView imageViewUser, ImageView ivPinMessageIndicator,
      AppCompatImageView lastMessageTail, ConstraintLayout messageLayout,
      ConstraintLayout messageRoot, ReactionCountViewBinding reactionView,
      AppCompatTextView textViewDate, AppCompatTextView textViewMessage,
      AppCompatTextView textViewTime, AppCompatTextView textViewTitle,
      AppCompatTextView textViewUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewMessage = cardViewMessage;
    this.imagePreview = imagePreview;
    this.imageViewUser = imageViewUser;
    this.ivPinMessageIndicator = ivPinMessageIndicator;
    this.lastMessageTail = lastMessageTail;
    this.messageLayout = messageLayout;
    this.messageRoot = messageRoot;
    this.reactionView = reactionView;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
    this.textViewUserName = textViewUserName;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root serves only for
   * layout parameters.
   */
  @NonNull
  public static ItemReceivedImageWithCaptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; takes the DataBindingComponent as a plain Object and passes it through
   * unchanged.
   */
  @NonNull
  @Deprecated
  public static ItemReceivedImageWithCaptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemReceivedImageWithCaptionBinding>inflateInternal(inflater, com.lannotix.chat.R.layout.item_received_image_with_caption, root, attachToRoot, component);
  }
}
