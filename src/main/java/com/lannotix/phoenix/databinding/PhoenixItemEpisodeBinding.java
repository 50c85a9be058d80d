/*
 * View binding for the episode item layout, holding its ConstraintLayout root and the single
 * episode view found under it. inflate creates the tree and delegates to bind, which locates the
 * child by id and throws if it is missing.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.widgets.EpisodeView;

/**
 * A view binding class for the phoenix_item_episode.xml file.
 */
public final class PhoenixItemEpisodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpisodeView episodeItem;

  public PhoenixItemEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpisodeView episodeItem) {
    this.rootView = rootView;
    this.episodeItem = episodeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only lends layout params; when attachToParent
    // is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.phoenix_item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast below throws ClassCastException; a missing
   * episode_item child instead throws NullPointerException naming that id.
   */
  @NonNull
  public static PhoenixItemEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.episode_item;
      EpisodeView episodeItem = ViewBindings.findChildViewById(rootView, id);
      if (episodeItem == null) {
        break missingId;
      }

      return new PhoenixItemEpisodeBinding((ConstraintLayout) rootView, episodeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
