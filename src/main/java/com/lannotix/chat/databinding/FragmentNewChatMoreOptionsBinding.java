package com.lannotix.chat.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_new_chat_more_options.xml, which the module mapper names; no code reads its views.
 */
public abstract class FragmentNewChatMoreOptionsBinding extends ViewDataBinding {
  public FragmentNewChatMoreOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
