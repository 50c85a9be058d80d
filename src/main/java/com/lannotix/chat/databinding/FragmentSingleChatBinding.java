/*
 * Declares the single chat fragment's binding as three final view references: a divider, a view
 * pager and a tab layout. The constructor lets ViewDataBinding do its setup first, then stores the
 * views that a subclass has looked up.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSingleChatBinding extends ViewDataBinding {
    public final View dividerSingleChat;
    public final ViewPager pagerNewChatOptions;
    public final TabLayout tabNewChatOptions;

    public FragmentSingleChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        View dividerSingleChat, ViewPager pagerNewChatOptions, TabLayout tabNewChatOptions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerSingleChat = dividerSingleChat;
        this.pagerNewChatOptions = pagerNewChatOptions;
        this.tabNewChatOptions = tabNewChatOptions;
    }
}
