/*
 * Holds typed references to the chat wallpaper layout: a chip, an avatar view for the wallpaper
 * image, and the root. inflate builds the layout and calls bind. bind finds the chip first and
 * then the image by id, and returns the holder only if both exist. Otherwise it throws with the
 * name of the first missing id.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.components.AvatarView;
import com.lannotix.phoenix.components.ChipView;

public final class PhoenixViewChatWallpaperBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ChipView chip;

    /**
     * Bound to the child whose id is ivWallpaper.
     */
    @NonNull
    public final AvatarView wallpaperImage;

    public PhoenixViewChatWallpaperBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChipView chip, @NonNull AvatarView wallpaperImage) {
        this.rootView = rootView;
        this.chip = chip;
        this.wallpaperImage = wallpaperImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoenixViewChatWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives only layout parameters at inflation; it must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_chat_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixViewChatWallpaperBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The chip is checked before ivWallpaper, so when both are missing the message names
            // chip.
            id = com.lannotix.phoenix.R.id.chip;
            ChipView chip = ViewBindings.findChildViewById(rootView, id);
            if (chip == null) {
                break missingId;
            }

            id = com.lannotix.phoenix.R.id.ivWallpaper;
            AvatarView wallpaperImage = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperImage == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast runs only after both lookups succeed.
            return new PhoenixViewChatWallpaperBinding((ConstraintLayout) rootView, chip,
                    wallpaperImage);
        }
        // Reached only through break, with id holding the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
