/*
 * Holds final references to a form layout's close icon, join button, animation view and two form
 * text fields, plus the observable form that drives the fields' error messages. A subclass finds
 * the views and implements setForm to register that form and schedule a rebind.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.chat.ui.fragment.JoinFlightChannelFragment;
import com.lannotix.core.ui.FormTextField;
import com.lannotix.phoenix.components.ButtonView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentJoinFlightChatBinding extends ViewDataBinding {
  public final AppCompatImageView ivClose;

  public final ButtonView joinButton;

  public final LottieAnimationView lottieAnimationView;

  public final FormTextField textInput;

  public final FormTextField textInput2;

  /**
   * Holds the LiveData last passed to setForm; it stays null until then, and the subclass reads it
   * during each rebind to compute error messages.
   */
  public MutableLiveData<JoinFlightChannelFragment.JoinFlightForm> mForm;

  public FragmentJoinFlightChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, AppCompatImageView ivFlightLogo,
      ButtonView joinButton, LottieAnimationView lottieAnimationView,
      AppCompatTextView textView2, AppCompatTextView textView3, FormTextField textInput,
      FormTextField textInput2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.joinButton = joinButton;
    this.lottieAnimationView = lottieAnimationView;
    this.textInput = textInput;
    this.textInput2 = textInput2;
  }

  /**
   * Implementations must store the form in mForm and observe it, so that a new form value
   * refreshes the text fields' errors.
   */
  public abstract void setForm(MutableLiveData<JoinFlightChannelFragment.JoinFlightForm> form);
}
