/*
 * Abstract binding that holds the allow and deny buttons of a side-by-side button layout as final
 * fields, set once by the constructor from views already found in the inflated layout.
 */
package com.lannotix.miniapps.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonSideBySideBinding extends ViewDataBinding {
  public final AppCompatButton btnAllow;

  public final AppCompatButton btnDeny;

  public ButtonSideBySideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAllow, AppCompatButton btnDeny, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.btnDeny = btnDeny;
  }
}
