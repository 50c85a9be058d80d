package com.lannotix.postbooking.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_document_result.xml, which the module mapper names; no code reads its views.
 */
public abstract class FragmentDocumentResultBinding extends ViewDataBinding {
  public FragmentDocumentResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
