/*
 * Declares the binding whose constructor receives eight views from its layout and keeps three as
 * public fields: maybeLater, toolbar and yesEnroll. The generated subclass supplies all eight in a
 * fixed parameter order.
 */
package com.lannotix.faces.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.widgets.ToolbarView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentEnrolGuestBinding extends ViewDataBinding {
  public final AppCompatTextView maybeLater;

  public final ToolbarView toolbar;

  public final Button yesEnroll;

  /**
   * The circle images, their container and the two enrol texts are received here but kept in no
   * field of this class.
   */
  public FragmentEnrolGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageChild, CircleImageView circleImageChild1,
      ConstraintLayout circleImageView, AppCompatTextView enrollGuest,
      AppCompatTextView enrollGuestMsg, AppCompatTextView maybeLater, ToolbarView toolbar,
      Button yesEnroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maybeLater = maybeLater;
    this.toolbar = toolbar;
    this.yesEnroll = yesEnroll;
  }
}
