/*
 * Declares the base type for the featured item binding. Its constructor passes the binding
 * component, root view and local field count to ViewDataBinding, and keeps the ConstraintLayout
 * passed as root in a public field. Callers reach that layout through root.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemObreliaFeaturedLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ItemObreliaFeaturedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lannotix.phoenix.components.TextView gameDescription
        , com.lannotix.phoenix.components.TextView gameTitle
        , com.lannotix.phoenix.components.AvatarView gamesThumb
        , com.lannotix.phoenix.components.AvatarView ivBanner
        , androidx.constraintlayout.widget.ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

}
