/*
 * Keeps the pager and its tab strip as final fields, set once in the constructor; the subclass
 * must pass them pager first, tabs second.
 */
package com.lannotix.chat.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_new_chat_more_options.xml: the chat options' tabs and their pager (NewChatOptionsFragment).
 */
public abstract class FragmentNewChatMoreOptionsBinding extends ViewDataBinding {
  public final ViewPager viewPager;
  public final TabLayout viewTabChatOptions;

  public FragmentNewChatMoreOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, TabLayout viewTabChatOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.viewTabChatOptions = viewTabChatOptions;
  }
}
