/*
 * Holds the icon and title views of one bottom-sheet menu row. inflate creates the row layout and
 * then bind finds both children by id. bind throws if either is missing, so a returned binding
 * always has non-null views.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.chat.R;

public final class ItemBottomSheetChatActionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton menuIcon;

  public final AppCompatTextView menuTitle;

  public ItemBottomSheetChatActionBinding(ConstraintLayout rootView,
      AppCompatImageButton menuIcon, AppCompatTextView menuTitle) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBottomSheetChatActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the row the parent's layout params while
    // keeping the row itself as the returned root. parent must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_bottom_sheet_chat_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBottomSheetChatActionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_menu_icon;
      AppCompatImageButton menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.bottom_menu_title;
      AppCompatTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The root must be the ConstraintLayout itself, or this cast throws.
      return new ItemBottomSheetChatActionBinding((ConstraintLayout) rootView, menuIcon, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
