/*
 * Binds a game card from a click listener and a Game. setOnGameClicked marks bit 0x1, setGame
 * marks 0x2 and invalidateAll marks 0x4, and each then requests a rebind. executeBindings swaps
 * the bits out under the lock and reads the title and cover images from the game when 0x2 or 0x4
 * is set. It then sets the listener on the card for 0x1 or 0x4 and loads the cover and title for
 * 0x2 or 0x4.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;
import com.lannotix.chat.model.Game;

public class ItemGameBindingImpl extends ItemGameBinding {

    /**
     * The -1 start value is replaced by invalidateAll in the constructor, so the first pass sees
     * 0x4 and binds every view.
     */
    public long dirtyFlags = -1L;

    public ItemGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All four views come from mapBindings with no id map: the root ConstraintLayout is slot
        // 0, followed by the card, the cover and the title.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.cardView.setTag(null);
        this.coverImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
          // Ids 48 and 21 select the two setters. The value is cast to the setter's type, so a
          // wrong type throws ClassCastException, and other ids return false.
          if (48 == variableId) {
            setOnGameClicked((View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setGame((Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnGameClicked(@Nullable View.OnClickListener OnGameClicked) {
        this.onGameClickListener = OnGameClicked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setGame(@Nullable Game game) {
        this.game = game;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onGameClickListener = this.onGameClickListener;
        android.graphics.drawable.Drawable coverImageAndroidAttrDrawableActivitiesCardDefault = null;
        com.lannotix.chat.model.Game game = this.game;
        java.lang.String gameCoverImages = null;
        java.lang.String gameTitle = null;

        // Example: setGame alone leaves 0x2. Since 0x2 & 0x6 is nonzero the game is read and the
        // placeholder drawable is loaded, while 0x2 & 0x5 is zero, so the card's listener stays as
        // it was.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null game the cover and title stay null and are still passed to the views
                // below, with the placeholder.
                if (game != null) {
                    // read game.coverImages
                    gameCoverImages = game.getCoverImages();
                    // read game.title
                    gameTitle = game.getTitle();
                }


                // read AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.activities_card_default)
                coverImageAndroidAttrDrawableActivitiesCardDefault = AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.activities_card_default);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardView.setOnClickListener(onGameClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.lannotix.chat.ui.binding.ChatBindingAdapter.loadImage(this.coverImage, gameCoverImages, coverImageAndroidAttrDrawableActivitiesCardDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, gameTitle);
        }
    }
}
