/*
 * Holds direct references to the chat screen's views and included-layout bindings, plus three
 * bound variables: the chat input status and the sticky date status as LiveData, and the
 * image-pick click listener. The constructor sets each view field once from views a subclass has
 * already resolved. Only the getters here read the variable fields. The abstract setters leave
 * storing a value, marking views dirty and asking for a rebind to the subclass. A later binding
 * pass then pushes the values into chatInputView, stickyDate and the included image-only layout.
 */
package com.lannotix.chat.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.chat.model.chat.DateStatus;
import com.lannotix.chat.ui.custom.ChatErrorMessageView;
import com.lannotix.chat.ui.custom.ChatInputView;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ButtonView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentChatBinding extends ViewDataBinding {
  public final AvatarView avatarView;

  public final ImageButton btnScrollToLatestMessage;

  public final ConstraintLayout chatContentLayout;

  public final ChatInputView chatInputView;

  public final ComposeView composeView;

  /**
   * Included-layout fields like this one are bindings in their own right, with their own views and
   * variables, not plain views.
   */
  public final LayoutConversationInviteBinding conversationInviteLayout;

  public final LayoutConversationWaitingBinding conversationWaitingLayout;

  public final ComposeView cvCommunityDetails;

  public final ConstraintLayout imageOnlyContainer;

  public final LayoutImageOnlyBinding imageOnlyLayout;

  public final AvatarView ivWallpaper;

  public final ButtonView joinCommunities;

  public final CoordinatorLayout joinOverlay;

  public final LayoutPinMessageBinding layoutPinMessage;

  public final LottieAnimationView lottieAnimationView;

  public final ChatErrorMessageView messageErrorView;

  public final RecyclerView messageListRecyclerview;

  public final CoordinatorLayout snackAnchor;

  public final AppCompatTextView stickyDate;

  public final ChatToolbarBinding toolbarLayout;

  public final View welcomeLine;

  public final AppCompatTextView welcomeTitle;

  /**
   * Current chat input status source, kept as the LiveData itself rather than its value so later
   * changes can be followed. Writing this public field directly skips the dirty marking a setter
   * does, so the views would not refresh.
   */
  public MutableLiveData<ChatInputView.Status> mChatInputLayoutStatus;

  /**
   * Plain listener with no observer behind it, so only a new setter call changes what the
   * image-only layout receives.
   */
  public View.OnClickListener mOnSelectImageClicked;

  /**
   * Source of the sticky date's text and visibility; a null source or a null value leaves the date
   * with no text and hidden.
   */
  public MutableLiveData<DateStatus> mStickyDateStatus;

  /**
   * Receives every view already cast to its type and stores each in its field; _localFieldCount
   * tells the base class how many observable sources the subclass tracks.
   */
  public FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, ImageButton btnScrollToLatestMessage,
      ConstraintLayout chatContentLayout, ChatInputView chatInputView,
      ComposeView composeView, LayoutConversationInviteBinding conversationInviteLayout,
      LayoutConversationWaitingBinding conversationWaitingLayout, ComposeView cvCommunityDetails,
      ConstraintLayout imageOnlyContainer, LayoutImageOnlyBinding imageOnlyLayout,
      AvatarView ivWallpaper, ButtonView joinCommunities, CoordinatorLayout joinOverlay,
      LayoutPinMessageBinding layoutPinMessage, LottieAnimationView lottieAnimationView,
      ChatErrorMessageView messageErrorView, RecyclerView messageListRecyclerview,
      CoordinatorLayout snackAnchor, AppCompatTextView stickyDate, ChatToolbarBinding toolbarLayout,
      View welcomeLine, AppCompatTextView welcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.btnScrollToLatestMessage = btnScrollToLatestMessage;
    this.chatContentLayout = chatContentLayout;
    this.chatInputView = chatInputView;
    this.composeView = composeView;
    this.conversationInviteLayout = conversationInviteLayout;
    this.conversationWaitingLayout = conversationWaitingLayout;
    this.cvCommunityDetails = cvCommunityDetails;
    this.imageOnlyContainer = imageOnlyContainer;
    this.imageOnlyLayout = imageOnlyLayout;
    this.ivWallpaper = ivWallpaper;
    this.joinCommunities = joinCommunities;
    this.joinOverlay = joinOverlay;
    this.layoutPinMessage = layoutPinMessage;
    this.lottieAnimationView = lottieAnimationView;
    this.messageErrorView = messageErrorView;
    this.messageListRecyclerview = messageListRecyclerview;
    this.snackAnchor = snackAnchor;
    this.stickyDate = stickyDate;
    this.toolbarLayout = toolbarLayout;
    this.welcomeLine = welcomeLine;
    this.welcomeTitle = welcomeTitle;
  }

  /**
   * The implementation stores the value, observes it and requests a rebind; views change on the
   * next binding pass, not during this call.
   */
  public abstract void setChatInputLayoutStatus(
      MutableLiveData<ChatInputView.Status> ChatInputLayoutStatus);

  public MutableLiveData<ChatInputView.Status> getChatInputLayoutStatus() {
    return mChatInputLayoutStatus;
  }

  /**
   * The implementation stores the listener and marks it dirty without observing it.
   */
  public abstract void setOnSelectImageClicked(View.OnClickListener OnSelectImageClicked);

  public View.OnClickListener getOnSelectImageClicked() {
    return mOnSelectImageClicked;
  }

  /**
   * The implementation observes the new source so that both a new source and a new value refresh
   * the sticky date.
   */
  public abstract void setStickyDateStatus(MutableLiveData<DateStatus> StickyDateStatus);

  public MutableLiveData<DateStatus> getStickyDateStatus() {
    return mStickyDateStatus;
  }
}
