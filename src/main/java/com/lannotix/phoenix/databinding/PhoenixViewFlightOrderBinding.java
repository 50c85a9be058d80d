/*
 * Maps a flight order layout onto typed fields: departure and arrival code, name and time, three
 * titled content columns, two labels, a top start text and a spacer. inflate creates the tree and
 * passes its root to bind. bind looks up nineteen children by id in a fixed order and builds the
 * instance from sixteen of them plus the root. An avatar image and two barriers are required but
 * not kept. The first absent child aborts the whole bind with a NullPointerException that names
 * it.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.LabelView;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewFlightOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalCode;

  @NonNull
  public final TextView arrivalName;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final LabelView centerStartLabel;

  @NonNull
  public final TextView departureCode;

  @NonNull
  public final TextView departureName;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView firstColumnContent;

  @NonNull
  public final TextView firstColumnTitle;

  @NonNull
  public final TextView secondColumnContent;

  @NonNull
  public final TextView secondColumnTitle;

  /**
   * Taken from the child whose id is space0, not space.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView thirdColumnContent;

  @NonNull
  public final TextView thirdColumnTitle;

  @NonNull
  public final LabelView topEndLabel;

  @NonNull
  public final TextView topStartText;

  /**
   * Arguments follow the field order, which is the alphabetical order of the layout ids; because
   * most of the sixteen views are TextViews, a swapped pair still compiles, so match the names
   * carefully.
   */
  public PhoenixViewFlightOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalCode, @NonNull TextView arrivalName, @NonNull TextView arrivalTime,
      @NonNull LabelView centerStartLabel, @NonNull TextView departureCode,
      @NonNull TextView departureName, @NonNull TextView departureTime,
      @NonNull TextView firstColumnContent, @NonNull TextView firstColumnTitle,
      @NonNull TextView secondColumnContent, @NonNull TextView secondColumnTitle,
      @NonNull Space space, @NonNull TextView thirdColumnContent,
      @NonNull TextView thirdColumnTitle, @NonNull LabelView topEndLabel,
      @NonNull TextView topStartText) {
    this.rootView = rootView;
    this.arrivalCode = arrivalCode;
    this.arrivalName = arrivalName;
    this.arrivalTime = arrivalTime;
    this.centerStartLabel = centerStartLabel;
    this.departureCode = departureCode;
    this.departureName = departureName;
    this.departureTime = departureTime;
    this.firstColumnContent = firstColumnContent;
    this.firstColumnTitle = firstColumnTitle;
    this.secondColumnContent = secondColumnContent;
    this.secondColumnTitle = secondColumnTitle;
    this.space = space;
    this.thirdColumnContent = thirdColumnContent;
    this.thirdColumnTitle = thirdColumnTitle;
    this.topEndLabel = topEndLabel;
    this.topStartText = topStartText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewFlightOrderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so when a break leaves this block, id names the first
    // child not found; the order matters, because if both avatar and top_start_text are absent,
    // the message names avatar.
    missingId: {
      id = R.id.arrival_code;
      TextView arrivalCode = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCode == null) {
        break missingId;
      }

      id = R.id.arrival_name;
      TextView arrivalName = ViewBindings.findChildViewById(rootView, id);
      if (arrivalName == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      // The avatar image and the two barriers below only gate success: each must be found, but
      // none is passed to the constructor.
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barrier0;
      Barrier barrier0 = ViewBindings.findChildViewById(rootView, id);
      if (barrier0 == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.center_start_label;
      LabelView centerStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (centerStartLabel == null) {
        break missingId;
      }

      id = R.id.departure_code;
      TextView departureCode = ViewBindings.findChildViewById(rootView, id);
      if (departureCode == null) {
        break missingId;
      }

      id = R.id.departure_name;
      TextView departureName = ViewBindings.findChildViewById(rootView, id);
      if (departureName == null) {
        break missingId;
      }

      id = R.id.departure_time;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.first_column_content;
      TextView firstColumnContent = ViewBindings.findChildViewById(rootView, id);
      if (firstColumnContent == null) {
        break missingId;
      }

      id = R.id.first_column_title;
      TextView firstColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstColumnTitle == null) {
        break missingId;
      }

      // The cast sits midway through the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first twelve children were found; a missing earlier
      // child is reported first as a missing id.
      ConstraintLayout phoenixFlightOrder = (ConstraintLayout) rootView;

      id = R.id.second_column_content;
      TextView secondColumnContent = ViewBindings.findChildViewById(rootView, id);
      if (secondColumnContent == null) {
        break missingId;
      }

      id = R.id.second_column_title;
      TextView secondColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondColumnTitle == null) {
        break missingId;
      }

      id = R.id.space0;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.third_column_content;
      TextView thirdColumnContent = ViewBindings.findChildViewById(rootView, id);
      if (thirdColumnContent == null) {
        break missingId;
      }

      id = R.id.third_column_title;
      TextView thirdColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdColumnTitle == null) {
        break missingId;
      }

      id = R.id.top_end_label;
      LabelView topEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (topEndLabel == null) {
        break missingId;
      }

      id = R.id.top_start_text;
      TextView topStartText = ViewBindings.findChildViewById(rootView, id);
      if (topStartText == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameter order, and the root passed here is
      // the already cast phoenixFlightOrder.
      return new PhoenixViewFlightOrderBinding(phoenixFlightOrder, arrivalCode, arrivalName,
          arrivalTime, centerStartLabel, departureCode, departureName, departureTime,
          firstColumnContent, firstColumnTitle, secondColumnContent, secondColumnTitle, space,
          thirdColumnContent, thirdColumnTitle, topEndLabel, topStartText);
    }
    // Reached only by a break; getResourceName turns the stored integer id into its resource name,
    // so the exception reads "Missing required view with ID:" followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhoenixViewFlightOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root stays the layout's own top view, then adds it to parent on
    // request; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.phoenix_view_flight_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
