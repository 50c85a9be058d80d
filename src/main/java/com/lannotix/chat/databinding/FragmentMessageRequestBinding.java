package com.lannotix.chat.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_message_request.xml, which the module mapper names; no code reads its views.
 */
public abstract class FragmentMessageRequestBinding extends ViewDataBinding {
  public FragmentMessageRequestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
