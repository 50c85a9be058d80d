/*
 * Declares the static submenu's binding, keeping only its root ConstraintLayout as a non-null
 * field. The constructor also receives the version texts, dark-mode switch, developer option views
 * and logout text. A subclass must supply them in exactly this order, since several share a type.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SubmenuStaticViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public SubmenuStaticViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appVersion, AppCompatTextView appVersionText,
      ConstraintLayout rootLayout, SwitchMaterial darkModeSwitch, AppCompatImageView developerIcon,
      ConstraintLayout developersOption, AppCompatTextView logoutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
