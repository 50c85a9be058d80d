/*
 * Holds the verified screen's views as final fields so callers reach them without lookups. A
 * subclass constructor passes each view in from its slot of the bindings array.
 */
package com.lannotix.faces.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.PrefixSuffixTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentVerifiedBinding extends ViewDataBinding {
  
  @NonNull
  public final CircleImageView ivPassport;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View; the shown subclass fills it from the travel_doc slot.
   */
  @NonNull
  public final View solleBex;

  @NonNull
  public final PrefixSuffixTextView tvDocNumber;

  @NonNull
  public final AppCompatTextView tvDocNumber2;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Annotated nullable, yet the shown subclass passes the root view from slot 0 here.
   */
  @Nullable
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View view2;

  public FragmentVerifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivPassport, Toolbar toolbar, View solleBex,
      PrefixSuffixTextView tvDocNumber, AppCompatTextView tvDocNumber2, AppCompatTextView tvName,
      ConstraintLayout rootLayout, View view2) {
    // _localFieldCount tells the base class how many observables the binding can watch; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPassport = ivPassport;
    this.toolbar = toolbar;
    this.solleBex = solleBex;
    this.tvDocNumber = tvDocNumber;
    this.tvDocNumber2 = tvDocNumber2;
    this.tvName = tvName;
    this.rootLayout = rootLayout;
    this.view2 = view2;
  }
}
