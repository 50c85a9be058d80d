/*
 * Declares the binding for the bottom_sheet_travel_doc_preview layout, with one variable: a
 * MutableLiveData of SolleBexForm called formStatus. Callers inflate the sheet, then call
 * setFormStatus. The generated subclass observes that LiveData and, on each rebind, pushes its
 * current value into docPreview and sets a bottom padding on nestedScrollView. The remaining
 * fields expose views such as the update button, the handle and the footer spacer.
 */
package com.lannotix.faces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.faces.R;
import com.lannotix.faces.SolleBexForm;
import com.lannotix.faces.ui.steps.views.SolleBexFormPreview;
import com.lannotix.phoenix.components.ButtonView;

public abstract class BottomSheetSolleBexPreviewBinding extends ViewDataBinding {
  /**
   * Holds the current form source, written by setFormStatus and read once per executeBindings
   * pass.
   */
  public MutableLiveData<SolleBexForm> mFormStatus;

  public final ButtonView btnUpdatePassport;

  public final View footerSpace;

  public final View handle;

  public final SolleBexFormPreview docPreview;

  public final NestedScrollView nestedScrollView;

  public BottomSheetSolleBexPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView btnUpdatePassport, View footerSpace, View handle,
      ConstraintLayout header, AppCompatImageView icon, SolleBexFormPreview docPreview,
      NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdatePassport = btnUpdatePassport;
    this.footerSpace = footerSpace;
    this.handle = handle;
    this.docPreview = docPreview;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * Implementations register this LiveData in an observable slot, so later value changes schedule
   * a rebind.
   */
  public abstract void setFormStatus(MutableLiveData<SolleBexForm> formStatus);

  @NonNull
  public static BottomSheetSolleBexPreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The data binding default component supplies the instance binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSolleBexPreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id passed here determines which generated binding inflateInternal creates.
    return ViewDataBinding.<BottomSheetSolleBexPreviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_travel_doc_preview, root, attachToRoot, component);
  }
}
