/*
 * Plain view binding for a layout whose root is itself the GIF image view, so getRoot and gifImage
 * return the same object.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;


public final class ItemGifBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView rootView;

    @NonNull
    public final AppCompatImageView gifImage;

    public ItemGifBinding(@NonNull AppCompatImageView rootView,
            @NonNull AppCompatImageView gifImage) {
        this.rootView = rootView;
        this.gifImage = gifImage;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated unattached and added afterwards by hand, so with
        // attachToParent true the parent must be non-null because addView is called on it.
        View root = inflater.inflate(com.lannotix.chat.R.layout.item_gif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGifBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root view is not an AppCompatImageView.
        AppCompatImageView gifImage = (AppCompatImageView) rootView;

        return new ItemGifBinding(gifImage, gifImage);
    }
}
