/*
 * Base binding for the floating expand view that holds eight of its views as final fields,
 * assigned once in the constructor from views a subclass has looked up. Callers reach the widgets
 * through these fields.
 */
package com.lannotix.core.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAaradioFloatingExpandViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView artist;
    @NonNull
    public final AppCompatImageView cancelButton;
    @NonNull
    public final View collapseView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar noInternetProgress;
    @NonNull
    public final AppCompatImageView playButton;
    @NonNull
    public final AppCompatTextView songTitle;
    @NonNull
    public final AppCompatImageView errorIcon;

    /**
     * Views arrive by position, and several share a type, so swapping two image views in the
     * subclass call would still compile but bind the wrong widget.
     */
    public LayoutAaradioFloatingExpandViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView artist, AppCompatImageView cancel, AppCompatImageView collapse
        , View collapseView, ConstraintLayout rootLayout, ProgressBar noInternetProgress
        , AppCompatImageView playBtn, Barrier playPauseBarrier, AppCompatTextView songTitle
        , AppCompatImageView errorIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artist = artist;
        // Parameter and field names differ here: cancel fills cancelButton, and playBtn further
        // down fills playButton.
        this.cancelButton = cancel;
        this.collapseView = collapseView;
        this.rootLayout = rootLayout;
        this.noInternetProgress = noInternetProgress;
        this.playButton = playBtn;
        this.songTitle = songTitle;
        this.errorIcon = errorIcon;
    }
}
