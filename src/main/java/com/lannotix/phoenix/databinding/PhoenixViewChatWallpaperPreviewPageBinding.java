/*
 * Holds typed references to the wallpaper preview page: a nested binding for an included option
 * list, the wallpaper image and a chat room page view. inflate builds the layout and calls bind.
 * bind finds the included layout's root by id and binds it through
 * PhoenixChatWallpaperOptionListBinding.bind. It then checks the remaining two ids in order, and
 * the first one not found produces a NullPointerException naming it.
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
import com.lannotix.phoenix.pages.ChatRoomPageView;

public final class PhoenixViewChatWallpaperPreviewPageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A binding for the included option-list layout rather than a plain view. Its root is the
     * child with id cvWallpaperOptions.
     */
    @NonNull
    public final PhoenixChatWallpaperOptionListBinding wallpaperOptions;

    @NonNull
    public final AvatarView wallpaperImage;

    @NonNull
    public final ChatRoomPageView chatRoomPage;

    public PhoenixViewChatWallpaperPreviewPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhoenixChatWallpaperOptionListBinding wallpaperOptions,
            @NonNull AvatarView wallpaperImage, @NonNull ChatRoomPageView chatRoomPage) {
        this.rootView = rootView;
        this.wallpaperOptions = wallpaperOptions;
        this.wallpaperImage = wallpaperImage;
        this.chatRoomPage = chatRoomPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoenixViewChatWallpaperPreviewPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(com.lannotix.phoenix.R.layout.phoenix_view_chat_wallpaper_preview_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoenixViewChatWallpaperPreviewPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = com.lannotix.phoenix.R.id.cvWallpaperOptions;
            // Looked up as a plain View because only this root is needed to bind the included
            // layout.
            View cvWallpaperOptions = ViewBindings.findChildViewById(rootView, id);
            if (cvWallpaperOptions == null) {
                break missingId;
            }
            // The nested bind runs before ivWallpaper and lvChatRoom are checked, so anything it
            // throws propagates first and the later lookups do not run.
            PhoenixChatWallpaperOptionListBinding wallpaperOptions = PhoenixChatWallpaperOptionListBinding.bind(cvWallpaperOptions);

            id = com.lannotix.phoenix.R.id.ivWallpaper;
            // Only views beneath this page's root are searched, so an ivWallpaper id elsewhere in
            // the hierarchy does not match.
            AvatarView wallpaperImage = ViewBindings.findChildViewById(rootView, id);
            if (wallpaperImage == null) {
                break missingId;
            }

            id = com.lannotix.phoenix.R.id.lvChatRoom;
            ChatRoomPageView chatRoomPage = ViewBindings.findChildViewById(rootView, id);
            if (chatRoomPage == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast runs only after every lookup and the
            // nested bind succeed.
            return new PhoenixViewChatWallpaperPreviewPageBinding((ConstraintLayout) rootView,
                    wallpaperOptions, wallpaperImage, chatRoomPage);
        }
        // Reached only by break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
