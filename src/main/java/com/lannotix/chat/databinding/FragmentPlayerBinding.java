/*
 * Holds the player view and back button as final fields, set once in the constructor; the subclass
 * passes the player first, matching the parameter order.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

/** The video player screen: the player view and its back button. */
public abstract class FragmentPlayerBinding extends ViewDataBinding {
    @NonNull
    public final PlayerView videoView;

    @NonNull
    public final AppCompatImageView backButton;

    public FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PlayerView videoView, AppCompatImageView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.backButton = backButton;
    }
}
