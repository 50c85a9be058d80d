/*
 * Abstract base for the most-played item binding; its constructor forwards only the binding
 * component, root view and local field count to ViewDataBinding.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemObreliaMostPlayedLayoutBinding extends ViewDataBinding {


    public ItemObreliaMostPlayedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lannotix.phoenix.components.AvatarView ivMostPlayedGame
        , com.lannotix.phoenix.components.TextView tvMostPlayedGameName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
