/*
 * Declares the binding contract for a nickname-and-bio form. It holds final references to the
 * form's views, mutable slots for the data and click listeners bound into them, and one abstract
 * setter per slot. FragmentAccountEditSocialProfileBindingImpl implements those setters: each
 * stores the value in the matching m-field, marks it dirty and schedules executeBindings, which
 * reads the m-fields and pushes them onto the views. Callers should assign through the setters,
 * because writing an m-field directly marks nothing dirty and the views stay stale until some
 * other change triggers a rebind.
 */
package com.lannotix.account.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lannotix.chat.model.nickname.NicknameFormStatus;
import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.SwitchView;
import com.lannotix.phoenix.components.TextFieldView;
import com.lannotix.phoenix.components.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAccountEditSocialProfileBinding extends ViewDataBinding {
  /**
   * Its current value drives two things in executeBindings: the tick-mark flag enables saveButton
   * and shows the nickname end icon, and the error message goes onto nicknameField. A null
   * LiveData or a null value leaves the button disabled and clears the error.
   */
  public LiveData<NicknameFormStatus> mNicknameStatus;

  public View.OnClickListener mOnCloseClicked;

  public View.OnClickListener mOnUploadClicked;

  public View.OnClickListener mOnDeletePhotoClicked;

  public View.OnClickListener mOnSaveProfileClicked;

  /**
   * Only its hint is read when binding; mBio below also supplies the error text and the end-icon
   * flag for bioField.
   */
  public TextFieldView.Model mNickname;

  public TextFieldView.Model mBio;

  public final AppCompatButton saveButton;

  public final AppCompatImageView closeButton;

  public final AvatarView dobinfo;

  public final TextFieldView bioField;

  public final TextFieldView nicknameField;

  public final AvatarView ivAvatar;

  public final ImageView ivCheckValidCharacters;

  public final ImageView ivLengthRequirement;

  public final SwitchView toggleShowBirth;

  public final TextView tvCheckValidCharacters;

  public final TextInputEditText tvDate;

  public final AppCompatTextView deletePhotoButton;

  public final TextView tvEditDob;

  public final TextView tvLengthRequirement;

  public final AppCompatTextView uploadButton;

  /**
   * The subclass passes every view positionally, cast from its bindings array. Several parameters
   * share the TextView or AppCompatTextView type, so swapping two of them still compiles but wires
   * the wrong view.
   */
  public FragmentAccountEditSocialProfileBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatButton saveButton, TextInputLayout clDob,
      ConstraintLayout clVisibleToContacts, AppCompatImageView closeButton, AvatarView dobinfo,
      TextFieldView bioField, TextFieldView nicknameField, AvatarView ivAvatar,
      ImageView ivCheckValidCharacters, ImageView ivLengthRequirement, TextView textViewTitle,
      SwitchView toggleShowBirth, TextView tvCheckValidCharacters, TextInputEditText tvDate,
      AppCompatTextView deletePhotoButton, TextView tvEditDob, AppCompatTextView tvLabelPhoto,
      TextView tvLengthRequirement, AppCompatTextView uploadButton, TextView tvVisibleToContacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.closeButton = closeButton;
    this.dobinfo = dobinfo;
    this.bioField = bioField;
    this.nicknameField = nicknameField;
    this.ivAvatar = ivAvatar;
    this.ivCheckValidCharacters = ivCheckValidCharacters;
    this.ivLengthRequirement = ivLengthRequirement;
    this.toggleShowBirth = toggleShowBirth;
    this.tvCheckValidCharacters = tvCheckValidCharacters;
    this.tvDate = tvDate;
    this.deletePhotoButton = deletePhotoButton;
    this.tvEditDob = tvEditDob;
    this.tvLengthRequirement = tvLengthRequirement;
    this.uploadButton = uploadButton;
  }

  /**
   * The model is not observed, so changes made inside a model that is already set reach the views
   * only on some later rebind; passing it through this setter again forces one.
   */
  public abstract void setNickname(TextFieldView.Model nickname);

  public abstract void setBio(TextFieldView.Model bio);

  public abstract void setOnSaveProfileClicked(View.OnClickListener onSaveProfileClicked);

  public abstract void setOnCloseClicked(View.OnClickListener onCloseClicked);

  public abstract void setNicknameStatus(LiveData<NicknameFormStatus> nicknameStatus);

  public abstract void setOnUploadClicked(View.OnClickListener onUploadClicked);

  public abstract void setOnDeletePhotoClicked(View.OnClickListener onDeletePhotoClicked);
}
