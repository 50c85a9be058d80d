/*
 * Gives typed, direct references to the views of the episode reading page layout, so callers need
 * not look each one up by ID. inflate builds the layout, optionally adds it to the parent, then
 * passes it to bind. bind looks up the five required children in a fixed order and either returns
 * a binding holding them plus the root, or throws naming the first ID it could not find. The root
 * view is cast to ConstraintLayout, so the layout's top element must be one.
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
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.ContentsView;

public final class PhoenixViewGalmeRoEpisodeReadPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ContentsView episodeContent;

  @NonNull
  public final TextView favCount;

  @NonNull
  public final TextView nextEpisode;

  @NonNull
  public final TextView prevEpisode;

  public PhoenixViewGalmeRoEpisodeReadPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull ContentsView episodeContent,
      @NonNull TextView favCount, @NonNull TextView nextEpisode, @NonNull TextView prevEpisode) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.episodeContent = episodeContent;
    this.favCount = favCount;
    this.nextEpisode = nextEpisode;
    this.prevEpisode = prevEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewGalmeRoEpisodeReadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own top view rather
    // than the parent, which is what bind needs as its root; attaching is done by hand just below
    // instead.
    View root = inflater.inflate(R.layout.phoenix_view_red_toons_episode_read_page, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewGalmeRoEpisodeReadPageBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after any break it still names the view
    // that was missing.
    int id;
    // The labelled block is an early exit: any failed lookup breaks straight to the throw below,
    // and only a pass where all five lookups succeed reaches the return.
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.episode_content;
      ContentsView episodeContent = ViewBindings.findChildViewById(rootView, id);
      if (episodeContent == null) {
        break missingId;
      }

      id = R.id.fav_count;
      TextView favCount = ViewBindings.findChildViewById(rootView, id);
      if (favCount == null) {
        break missingId;
      }

      id = R.id.next_ep;
      TextView nextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisode == null) {
        break missingId;
      }

      id = R.id.prev_ep;
      TextView prevEpisode = ViewBindings.findChildViewById(rootView, id);
      if (prevEpisode == null) {
        break missingId;
      }

      // Only the root is cast here; each child already has its declared type from the generic
      // findChildViewById result.
      return new PhoenixViewGalmeRoEpisodeReadPageBinding((ConstraintLayout) rootView, bottomBar,
          episodeContent, favCount, nextEpisode, prevEpisode);
    }
    // getResourceName turns the numeric ID back into its full resource name, ending in a form such
    // as id/fav_count, so the exception message says exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
