/*
 * Base binding for a community card row: it exposes the cover image, the new badge, the count text
 * and the name text, and declares setters for the group channel and click listener the card uses.
 * The constructor also receives the background image, the member image and the count layout but
 * keeps none of them, so those views can't be reached through this type.
 */
package com.lannotix.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.model.chat.cls.GroupChannel;

public abstract class ItemCommunityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final FrameLayout newBadge;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * These hold the current channel and listener. The subclass writes them in its setters and reads
   * them during a binding pass.
   */
  public GroupChannel mGroupChannel;

  public View.OnClickListener mOnCommunitiesClicked;

  public ItemCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewBackground, AppCompatImageView coverImage,
      AppCompatImageView imageViewMember, FrameLayout newBadge, LinearLayout llCount,
      AppCompatTextView countText, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.newBadge = newBadge;
    this.countText = countText;
    this.nameText = nameText;
  }

  public abstract void setGroupChannel(@Nullable GroupChannel groupChannel);

  public abstract void setOnCommunitiesClicked(@Nullable View.OnClickListener onCommunitiesClicked);
}
