/*
 * Binds the games banner row: a static id table tells mapBindings which slot each view found by id
 * goes into, and the constructor passes the mapped views to the base binding and then requests a
 * full rebind. setOnObreLiaClicked stores its listener, ORs bit 0x2 into dirtyFlags and requests a
 * rebind, while invalidateAll sets bit 0x4. executeBindings later takes and clears the flags under
 * the object lock and acts only if one of those two bits is present.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.ui.adapters.CommunitiesController;

/**
 * Binding for the games banner row. The only view it updates is the card's click listener, which
 * comes from setOnObreLiaClicked.
 */
public class ItemGamesBannerBindingImpl extends ItemGamesBannerBinding  {

    // views for binding
    public static final SparseIntArray viewIdIndexes =
            new SparseIntArray();
    /**
     * Card view taken from slot 1 of the mapped bindings array; executeBindings gives it the
     * stored click listener.
     */
    public final androidx.cardview.widget.CardView cvBanner;
    /**
     * View's dirty flag.
     */
    public long dirtyFlags = ~0;
    static {
        {
            // Each put maps a view id to the slot in the bindings array where mapBindings places
            // that view.
            viewIdIndexes.put(com.lannotix.chat.R.id.cvBanner, 2);
        }
        {
            viewIdIndexes.put(com.lannotix.chat.R.id.tvBannerHeading, 3);
        }
        {
            viewIdIndexes.put(com.lannotix.chat.R.id.tvExploreObreLia, 4);
        }
        {
            viewIdIndexes.put(com.lannotix.chat.R.id.guideline, 5);
        }
        {
            viewIdIndexes.put(com.lannotix.chat.R.id.bannerProgress, 6);
        }
    }

    public ItemGamesBannerBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Seven slots are mapped, which covers the highest index, 6, used in the table above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, null, viewIdIndexes));
    }

    private ItemGamesBannerBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
                                       View root, @Nullable Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (ProgressBar) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (com.lannotix.phoenix.components.TextView) bindings[3]
                , (com.lannotix.phoenix.components.TextView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cvBanner = (androidx.cardview.widget.CardView) bindings[1];
        this.cvBanner.setTag(null);

        setRootTag(root);
        // Replaces the all-ones starting value of dirtyFlags with the single full-rebind bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than OR-ing drops any setter bits, which loses nothing because
                // the 0x6 mask in executeBindings also matches 0x4 alone.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has taken and cleared the flags, and
            // again after any setter or invalidateAll call.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 5 or 56 stores nothing and returns false, so the caller knows this
        // binding has no such variable.
        if (5 == variableId) {
            setBanner((CommunitiesController.GamesWidgetRow) variable);
        }
        else if (56 == variableId) {
            setOnObreLiaClicked((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }
    @Override
    public void setBanner(@Nullable CommunitiesController.GamesWidgetRow banner) {
    }
    @Override
    public void setOnObreLiaClicked(@Nullable android.view.View.OnClickListener onObreLiaClicked) {
        // The listener field is written before the dirty bit is raised, so the pass this call
        // schedules reads the new listener.
        this.onObreLiaClickListener = onObreLiaClicked;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property observers with the same id that setVariable maps to this setter.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the flags in one locked step means a setter that runs during
            // the pass raises a fresh bit and gets its own rebind instead of being cleared by this
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onObreLiaClicked = onObreLiaClickListener;

        // Example: after only setOnObreLiaClicked the flags are 0x2, and 0x2 & 0x6 is nonzero;
        // after invalidateAll they are 0x4, also nonzero; with no bits set the card keeps whatever
        // listener it has.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cvBanner.setOnClickListener(onObreLiaClicked);
        }
    }
}
