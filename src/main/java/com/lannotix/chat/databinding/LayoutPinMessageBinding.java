/*
 * Abstract binding base for a pinned-message bar. It keeps the media cover, play indicator, root
 * box and message text under its own field names and forwards the component, root and local field
 * count to ViewDataBinding. The unpin button argument is not stored in any field.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPinMessageBinding extends ViewDataBinding {
    public LayoutPinMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView mediaCover
        , android.widget.ImageView playIndicator
        , androidx.appcompat.widget.AppCompatImageView unpinButton
        , androidx.constraintlayout.widget.ConstraintLayout pinBox
        , androidx.appcompat.widget.AppCompatTextView pinMessageContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaCover = mediaCover;
        this.playIndicator = playIndicator;
        // The subclass passes slot 0, the layout root, as pinBox, so rootLayout is the root view
        // itself.
        this.rootLayout = pinBox;
        this.pinMessageText = pinMessageContent;
    }

    @NonNull
    public final android.widget.ImageView mediaCover;
    @NonNull
    public final android.widget.ImageView playIndicator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pinMessageText;

}
