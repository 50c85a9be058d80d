/*
 * Declares the group chat details toolbar binding: the toolbar itself plus three image views,
 * buttonBack, editGroupDetails and showGroupchatQr. All four fields are final and are set once,
 * after ViewDataBinding's constructor has done its own setup.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class GroupchatDetailsToolbarBinding extends ViewDataBinding {
    public final AppCompatImageView buttonBack;
    public final AppCompatImageView editGroupDetails;
    public final AppCompatImageView showGroupchatQr;
    public final Toolbar toolbar;

    public GroupchatDetailsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppCompatImageView buttonBack, AppCompatImageView editGroupDetails,
                                             AppCompatImageView showGroupchatQr, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.editGroupDetails = editGroupDetails;
        this.showGroupchatQr = showGroupchatQr;
        this.toolbar = toolbar;
    }
}
