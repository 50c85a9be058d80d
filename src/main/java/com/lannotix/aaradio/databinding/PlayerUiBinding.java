/*
 * Binds the player panel's child views by id under a ConstraintLayout root, so callers reach them
 * as typed fields. bind searches thirteen ids in a fixed order, including live and radio_text, and
 * on the first miss throws with that id's name. A complete search yields a binding whose rootView
 * and playerUi are both the root itself.
 */
package com.lannotix.aaradio.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.aaradio.R;

public final class PlayerUiBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView audioImage;

  public final ProgressBar audioProgress;

  public final AppCompatImageView audipPlay;

  public final AppCompatTextView author;

  /**
   * Typed as a plain View, so bottom_view can be any view class without a cast failure.
   */
  public final View bottomView;

  public final AppCompatTextView noNetworkText;

  /**
   * This is the same object as rootView, because bind passes the root for both parameters.
   */
  public final ConstraintLayout playerUi;

  public final AppCompatTextView programName;

  public final AppCompatImageView radioIcon;

  public final AppCompatImageView stationIcon;

  public final AppCompatTextView stationName;

  public final AppCompatTextView title;

  public PlayerUiBinding(ConstraintLayout rootView, AppCompatImageView audioImage,
      ProgressBar audioProgress, AppCompatImageView audipPlay,
      AppCompatTextView author, View bottomView,
      AppCompatTextView noNetworkText, ConstraintLayout playerUi,
      AppCompatTextView programName, AppCompatImageView radioIcon,
      AppCompatImageView stationIcon,
      AppCompatTextView stationName, AppCompatTextView title) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.audioProgress = audioProgress;
    this.audipPlay = audipPlay;
    this.author = author;
    this.bottomView = bottomView;
    this.noNetworkText = noNetworkText;
    this.playerUi = playerUi;
    this.programName = programName;
    this.radioIcon = radioIcon;
    this.stationIcon = stationIcon;
    this.stationName = stationName;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PlayerUiBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id is the camel-case audioImage, while the ids after it are snake case, so the R
      // field must match the layout's id exactly.
      id = R.id.audioImage;
      AppCompatImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.audio_progress;
      // The assignment casts the found view to ProgressBar, so a different view class under this
      // id throws ClassCastException instead of reaching the null check.
      ProgressBar audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      id = R.id.audip_play;
      AppCompatImageView audipPlay = ViewBindings.findChildViewById(rootView, id);
      if (audipPlay == null) {
        break missingId;
      }

      id = R.id.author;
      AppCompatTextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.live;
      AppCompatImageView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.no_network_text;
      AppCompatTextView noNetworkText = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout, before
      // program_name and the later ids are searched.
      ConstraintLayout playerUi = (ConstraintLayout) rootView;

      id = R.id.program_name;
      AppCompatTextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.radio_icon;
      AppCompatImageView radioIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon == null) {
        break missingId;
      }

      id = R.id.radio_text;
      AppCompatTextView radioText = ViewBindings.findChildViewById(rootView, id);
      if (radioText == null) {
        break missingId;
      }

      id = R.id.station_icon;
      AppCompatImageView stationIcon = ViewBindings.findChildViewById(rootView, id);
      if (stationIcon == null) {
        break missingId;
      }

      id = R.id.station_name;
      AppCompatTextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, and because several share a
      // type, a swap still compiles but binds the wrong view.
      return new PlayerUiBinding((ConstraintLayout) rootView, audioImage, audioProgress, audipPlay,
          author, bottomView, noNetworkText, playerUi, programName, radioIcon,
          stationIcon, stationName, title);
    }
    // For example, with both author and title absent the search stops at author, so the message
    // names id/author and title goes unreported until author exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
