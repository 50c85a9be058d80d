/*
 * Abstract binding for the display-name form that holds the submit button, the nickname field, the
 * close image and the terms text. It also holds the LiveData of the form status that drives these
 * views. Subclasses implement setStatus to register and observe that LiveData. getStatus returns
 * whatever was last set, and null before any call.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lannotix.chat.model.nickname.NicknameFormStatus;
import com.lannotix.core.ui.FormTextField;

public abstract class FragmentDisplayNameBinding extends ViewDataBinding {
  public final AppCompatButton submitButton;

  public final FormTextField nicknameField;

  public final AppCompatImageView closeImage;

  public final AppCompatTextView termConditionText;

  /**
   * Written by the subclass's setStatus and read during executeBindings to fill the views.
   */
  public LiveData<NicknameFormStatus> mStatus;

  public FragmentDisplayNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, FormTextField nicknameField, AppCompatImageView closeImage,
      AppCompatImageView placeholderCommunities, AppCompatTextView termConditionText,
      AppCompatTextView textViewRecognizeText, AppCompatTextView textViewWelcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.nicknameField = nicknameField;
    this.closeImage = closeImage;
    this.termConditionText = termConditionText;
  }

  public abstract void setStatus(LiveData<NicknameFormStatus> status);

  public LiveData<NicknameFormStatus> getStatus() {
    return mStatus;
  }

}
