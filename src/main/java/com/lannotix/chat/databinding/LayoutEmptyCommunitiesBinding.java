/*
 * View binding for the empty-communities layout. bind checks that two required children exist
 * under the given root and then wraps the root as a ConstraintLayout; the children are checked but
 * not kept.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.chat.R;

public final class LayoutEmptyCommunitiesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The binding only holds the root; callers reach children through it.
   */
  public LayoutEmptyCommunitiesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block lets each failed lookup jump to one error path, with id still holding the
   * lookup that failed. For example, if explore_communities_view is absent, the exception names
   * that resource.
   */
  @NonNull
  public static LayoutEmptyCommunitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.explore_communities_view;
      AppCompatTextView exploreCommunitiesView = ViewBindings.findChildViewById(rootView, id);
      if (exploreCommunitiesView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutEmptyCommunitiesBinding((ConstraintLayout) rootView);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry, instead
    // of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
