/*
 * Base binding for a conversation row: it exposes the cover image and four text views and declares
 * a setter for each of the seven values the row shows: display name, cover URL, description, last
 * message date, group channel, birthday flag and click listener. The m-prefixed fields hold the
 * last values set; the subclass writes them in its setters and reads them when it applies
 * bindings.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.model.chat.cls.GroupChannel;

public abstract class ItemConversationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView birthdayText;

  @NonNull
  public final AppCompatTextView lastMessageDateText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView displayNameText;

  public String mDisplayName;

  public String mChatCoverUrl;

  public String mDescription;

  public String mLastMessageDate;

  public GroupChannel mGroupChannel;

  /**
   * This is a Boolean rather than boolean, so it can be null; the binding pass unboxes null as
   * false.
   */
  public Boolean mIsBirthdayToday;

  public View.OnClickListener mOnConversationClicked;

  public ItemConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView coverImage, AppCompatTextView birthdayText,
      AppCompatTextView lastMessageDateText, AppCompatTextView descriptionText,
      AppCompatTextView displayNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.birthdayText = birthdayText;
    this.lastMessageDateText = lastMessageDateText;
    this.descriptionText = descriptionText;
    this.displayNameText = displayNameText;
  }

  public abstract void setDisplayName(@Nullable String displayName);

  public abstract void setChatCoverUrl(@Nullable String chatCoverUrl);

  public abstract void setDescription(@Nullable String description);

  public abstract void setLastMessageDate(@Nullable String lastMessageDate);

  public abstract void setGroupChannel(@Nullable GroupChannel groupChannel);

  public abstract void setIsBirthdayToday(@Nullable Boolean isBirthdayToday);

  public abstract void setOnConversationClicked(@Nullable View.OnClickListener onConversationClicked);
}
