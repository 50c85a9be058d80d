package com.lannotix.chat.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of main_chat_v2.xml, which the module mapper names; no code reads its views.
 */
public abstract class MainChatV2Binding extends ViewDataBinding {
  public MainChatV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
