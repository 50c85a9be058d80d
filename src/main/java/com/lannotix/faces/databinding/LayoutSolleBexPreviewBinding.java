/*
 * Declares the preview binding for layout_travel_doc_preview. It exposes the gender text view and
 * the passport photo view and holds the SolleBexForm that setSolleBexForm supplies; inflate
 * creates the binding through the data binding library.
 */
package com.lannotix.faces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.faces.R;
import com.lannotix.faces.SolleBexForm;
import com.lannotix.faces.ui.steps.views.PhotoPassportView;

public abstract class LayoutSolleBexPreviewBinding extends ViewDataBinding {
  public final AppCompatTextView genderView;

  public final PhotoPassportView photoPassportView;

  /**
   * A plain object, not observed. Edits inside it show only after another setSolleBexForm call or
   * invalidateAll.
   */
  public SolleBexForm mSolleBexForm;

  /**
   * The parameter order matches the slot casts in LayoutSolleBexPreviewBindingImpl.
   */
  public LayoutSolleBexPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView genderView,
      PhotoPassportView photoPassportView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderView = genderView;
    this.photoPassportView = photoPassportView;
  }

  /**
   * LayoutSolleBexPreviewBindingImpl implements this by storing the form, setting bit 0x1 and
   * requesting a rebind.
   */
  public abstract void setSolleBexForm(SolleBexForm solleBexForm);

  @NonNull
  public static LayoutSolleBexPreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSolleBexPreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the library mapping layout_travel_doc_preview to a subclass of this type.
    return (LayoutSolleBexPreviewBinding) inflateInternal(inflater,
        R.layout.layout_travel_doc_preview, root, attachToRoot, component);
  }
}
