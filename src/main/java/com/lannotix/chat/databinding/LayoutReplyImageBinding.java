/*
 * Abstract binding base for a reply preview with an image, a title and a body text, kept under its
 * own field names. Static inflate helpers create the binding by inflating layout_reply_image.
 * Callers can choose the parent view and whether to attach to it, with or without an explicit
 * DataBindingComponent.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;

public abstract class LayoutReplyImageBinding extends ViewDataBinding {
    public LayoutReplyImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView replyImageView
        , androidx.appcompat.widget.AppCompatTextView replyTitle
        , androidx.appcompat.widget.AppCompatTextView replyDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyImage = replyImageView;
        this.replyTitleText = replyTitle;
        this.replyBodyText = replyDescription;
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView replyImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView replyTitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView replyBodyText;

    @NonNull
    public static LayoutReplyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutReplyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_reply_image into root, attaching it only when
        // attachToRoot is true; root may be null when not attaching.
        return (LayoutReplyImageBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.layout_reply_image, root, attachToRoot, component);
    }
}
