/*
 * Holds typed references to the wallpaper selection page: a save button, the wallpapers list view
 * and the root. inflate builds the layout and calls bind. bind requires three child ids in order,
 * btnSave, cvSave and lvWallpaper, and throws with the first one not found. The resulting holder
 * keeps the button, the list and the root.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.widgets.ChatWallpapersView;

public final class PhoenixViewChatWallpaperPageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ButtonView saveButton;

    @NonNull
    public final ChatWallpapersView wallpapersView;

    public PhoenixViewChatWallpaperPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonView saveButton, @NonNull ChatWallpapersView wallpapersView) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.wallpapersView = wallpapersView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoenixViewChatWallpaperPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached; when attachToParent is true, the view is added to parent, which
        // then must be non-null.
        View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_chat_wallpaper_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixViewChatWallpaperPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // btnSave is checked first, so it is the id reported when no child can be found.
            id = com.lannotix.phoenix.R.id.btnSave;
            ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // cvSave must exist for bind to succeed. It is checked between btnSave and
            // lvWallpaper, so it is named if it alone is missing.
            id = com.lannotix.phoenix.R.id.cvSave;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = com.lannotix.phoenix.R.id.lvWallpaper;
            ChatWallpapersView wallpapersView = ViewBindings.findChildViewById(rootView, id);
            if (wallpapersView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all three lookups pass.
            return new PhoenixViewChatWallpaperPageBinding((ConstraintLayout) rootView, saveButton,
                    wallpapersView);
        }
        // getResourceName turns whichever id failed into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
