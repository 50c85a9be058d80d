/*
 * Declares the live stream widget binding with its RecyclerView and title TextView as final
 * fields, and inflates live_stream_widget through ViewDataBinding; the three-argument inflate
 * fills in the default component.
 */
package com.lannotix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lannotix.mobile.R;

/**
 * Sub class of {@link androidx.databinding.ViewDataBinding},
 * Layout binding for the live stream widget
 */
public abstract class LiveStreamWidgetBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView liveStreamRecyclerView;
    /**
     * Widget Title
     */
    public final android.widget.TextView liveStreamTitle;

    /**
     * The arrow image comes first in the argument list, ahead of the list and title, matching the
     * order the implementation passes its slots.
     */
    public LiveStreamWidgetBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , ImageView ivArrow
        , androidx.recyclerview.widget.RecyclerView liveStreamRecyclerView
        , android.widget.TextView liveStreamTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveStreamRecyclerView = liveStreamRecyclerView;
        this.liveStreamTitle = liveStreamTitle;
    }
    /**
     * Passes the default binding component. root supplies layout params and becomes the parent only when
     * attachToRoot is true.
     */
    public static LiveStreamWidgetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller pass its own binding component instead of the default; inflateInternal uses it
     * to create the binding.
     */
    @Deprecated
    public static LiveStreamWidgetBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object component
    ) {
        return ViewDataBinding.<LiveStreamWidgetBinding>inflateInternal(inflater, R.layout.live_stream_widget, root, attachToRoot, component);
    }
}
