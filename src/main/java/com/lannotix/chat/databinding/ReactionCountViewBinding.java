/*
 * View binding of the reaction count layout. inflate builds the layout and hands its root to bind.
 * bind looks up the icon list and then the count text, and returns the binding only when both are
 * found. The first lookup that fails raises an exception naming the missing id, so a layout
 * lacking either view cannot be bound.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of a message's reaction count: the reaction icons and their total. */
public final class ReactionCountViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView iconRecyclerView;

  @NonNull
  public final AppCompatTextView tvCount;

  public ReactionCountViewBinding(@NonNull LinearLayout root, @NonNull RecyclerView iconRecyclerView,
      @NonNull AppCompatTextView tvCount) {
    this.root = root;
    this.iconRecyclerView = iconRecyclerView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReactionCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching; the root is added below
    // only when attachToParent is set.
    View root = inflater.inflate(com.lannotix.chat.R.layout.reaction_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionCountViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block carries the failed id to the error below; a full match returns
    // from inside it.
    missingId: {
      id = com.lannotix.chat.R.id.iconRecyclerView;
      RecyclerView iconRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iconRecyclerView == null) {
        break missingId;
      }

      id = com.lannotix.chat.R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ReactionCountViewBinding((LinearLayout) rootView, iconRecyclerView, tvCount);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
