/*
 * Holds typed references to the font-settings screen's views: a save button, an image, a menu
 * field with a separate touch view, a slider, the toolbar and two text views for sender and
 * receiver.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.MenuFieldView;
import com.lannotix.phoenix.components.SliderView;
import com.lannotix.phoenix.components.TextView;
import com.lannotix.phoenix.widgets.ToolbarView;

public abstract class FragmentFontSettingsBinding extends ViewDataBinding {
  public final ButtonView btnSave;

  public final AppCompatImageView ivChatroom;

  public final MenuFieldView menuField;

  public final View menuFieldTouch;

  public final SliderView slider;

  public final ToolbarView toolbarView;

  public final TextView tvReceiver;

  public final TextView tvSender;

  /**
   * Parameter order matches the call in the implementation class, which passes views from its
   * mapped slots in this order; reordering either side assigns or casts the wrong views.
   */
  public FragmentFontSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView btnSave, LinearLayoutCompat chatSettingsLayout, AppCompatImageView ivChatroom,
      MenuFieldView menuField, View menuFieldTouch, TextView senderTime, SliderView slider,
      ToolbarView toolbarView, TextView tvReceiver, TextView tvSender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ivChatroom = ivChatroom;
    this.menuField = menuField;
    this.menuFieldTouch = menuFieldTouch;
    this.slider = slider;
    this.toolbarView = toolbarView;
    this.tvReceiver = tvReceiver;
    this.tvSender = tvSender;
  }
}
