package com.lannotix.postbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.components.TextView;
import com.lannotix.postbooking.R;

public final class ListItemAddOnPassengerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The expand icon.
   */
  @NonNull
  public final ImageView expandIcon;

  /**
   * The passenger name.
   */
  @NonNull
  public final TextView passengerName;

  public ListItemAddOnPassengerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expandIcon, @NonNull TextView passengerName) {
    this.rootView = rootView;
    this.expandIcon = expandIcon;
    this.passengerName = passengerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new instance of 'ListItemAddOnPassengerBinding' from the given <code>View</code>
   *
   * @param rootView The view object the layout inflated.
   * @return The newly created binding object.
   */
  @NonNull
  public static ListItemAddOnPassengerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup must succeed before the next one runs. A null result jumps past the return, with
    // id set to the missing view.
    missingId:
    {
      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      // The passenger icon must be present for binding to succeed, yet it is not kept as a field.
      id = R.id.passengerIcon;
      ImageView passengerIcon = ViewBindings.findChildViewById(rootView, id);
      if (passengerIcon == null) {
        break missingId;
      }

      id = R.id.passengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      return new ListItemAddOnPassengerBinding((RelativeLayout) rootView, expandIcon,
          passengerName);
    }
    // getResourceName gives the full resource name, for example "<package>:id/passengerIcon", so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates `ListItemAddOnPassengerBinding` and optionally adds it to the passed in root
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The root element that the layout should be attached to as a value.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root argument.
   * @return The newly created binding object.
   */
  @NonNull
  public static ListItemAddOnPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with root but attachToRoot false lets root supply layout params without attaching.
    // Attaching, when asked, is done separately and needs a non-null root.
    View rootView = inflater.inflate(R.layout.list_item_add_on_passenger, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
}
