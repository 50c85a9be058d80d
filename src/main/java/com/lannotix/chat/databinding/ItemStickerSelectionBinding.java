/*
 * Binds the item_sticker_selection layout, whose root is itself an AvatarView. inflate creates the
 * view and then calls bind, which casts the root. Both fields end up referring to that same
 * AvatarView instance.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannotix.chat.R;
import com.lannotix.phoenix.components.AvatarView;

public final class ItemStickerSelectionBinding implements ViewBinding {
  public final AvatarView rootAvatarView;

  public final AvatarView avatarViewCopy;

  public ItemStickerSelectionBinding(AvatarView rootAvatarView,
      AvatarView avatarViewCopy) {
    this.rootAvatarView = rootAvatarView;
    this.avatarViewCopy = avatarViewCopy;
  }

  @Override
  @NonNull
  public AvatarView getRoot() {
    return rootAvatarView;
  }

  @NonNull
  public static ItemStickerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params; the view is
    // attached separately just below.
    View root = inflater.inflate(R.layout.item_sticker_selection, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerSelectionBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView", rather than
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child with its own id, so this second field is simply the root again.
    AvatarView avatarViewCopy = (AvatarView) rootView;

    return new ItemStickerSelectionBinding((AvatarView) rootView, avatarViewCopy);
  }
}
