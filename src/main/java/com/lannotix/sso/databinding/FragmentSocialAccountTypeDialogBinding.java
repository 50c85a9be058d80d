/*
 * Base binding for a dialog that offers two social account types. It keeps two image buttons,
 * their two labels, the root ConstraintLayout and a centre view; it does not keep the card,
 * container, title or description views it receives. The static inflate methods build the binding
 * from the fragment_social_account_type_dialog resource without a parent view.
 */
package com.lannotix.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.sso.R;

public abstract class FragmentSocialAccountTypeDialogBinding extends ViewDataBinding {

  @NonNull public final ImageButton btnFacebook;

  @NonNull public final ImageButton btnGoogle;

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final AppCompatTextView textFacebook;

  @NonNull public final AppCompatTextView textGoogle;

  @NonNull public final View viewSocialCenter;

public FragmentSocialAccountTypeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnFacebook, ImageButton btnGoogle, CardView card,
      ConstraintLayout rootLayout, ConstraintLayout containerSocialLogin,
      AppCompatTextView textFacebook, AppCompatTextView textGoogle,
      AppCompatTextView tvDescription, AppCompatTextView tvTitle, View viewSocialCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.rootLayout = rootLayout;
    this.textFacebook = textFacebook;
    this.textGoogle = textGoogle;
    this.viewSocialCenter = viewSocialCenter;
  }

/**
 * Delegates to the two-argument overload with the default binding component from DataBindingUtil.
 */
@NonNull
  public static FragmentSocialAccountTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is looked up and passed on
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
public static FragmentSocialAccountTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated view is returned detached and
    // the caller must add it somewhere. The cast holds only if this layout's binding class is this
    // type or a subclass.
    return (FragmentSocialAccountTypeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social_account_type_dialog, null, false, component);
  }
}
