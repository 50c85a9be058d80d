/*
 * Abstract binding for the add-nickname dialog layout that keeps only the add button and the close
 * image of the views passed to its constructor. The inflate methods hand the layout id to the data
 * binding runtime, which builds the concrete subclass and returns it typed as this class.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;

public abstract class FragmentDialogAddNicknameBinding extends ViewDataBinding {
  public final AppCompatButton addNicknameButton;

  public final AppCompatImageView closeImage;

  public FragmentDialogAddNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addNicknameButton, CardView card, AppCompatImageView closeImage,
      AppCompatImageView imageNickname, AppCompatTextView textViewTitle,
      AppCompatTextView textViewTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNicknameButton = addNicknameButton;
    this.closeImage = closeImage;
  }

  public static FragmentDialogAddNicknameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogAddNicknameBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false inflates the view detached, so the caller must place
    // getRoot() into a dialog or view hierarchy itself.
    return ViewDataBinding.<FragmentDialogAddNicknameBinding>inflateInternal(inflater, R.layout.fragment_dialog_add_nickname, null, false, component);
  }
}
