/*
 * Binds the header row with a more action. Each setter owns one dirty bit: actionIcon 0x1,
 * listener 0x2, title 0x4 and extraLabel 0x8. invalidateAll sets 0x10, and executeBindings copies
 * and clears the bits under the lock, then runs each group of view updates whose mask holds its
 * own bit or 0x10. The action icon decides which of the two label views is shown: with an icon
 * primaryText is visible and secondaryText hidden, without one the reverse. Both label views get
 * the same text and listener.
 */
package com.lannotix.chat.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ItemHeaderMoreBindingImpl extends ItemHeaderMoreBinding  {

    // views for binding
    public static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();
    /**
     * View's dirty flag.
     */
    public long dirtyFlags = ~0;
    static {
        {
            // Only cta_layout gets an id entry; the three text views and the root take slots 0 to
            // 3 without entries.
            sViewsWithIds.put(com.lannotix.chat.R.id.cta_layout, 4);
        }
    }

    public ItemHeaderMoreBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
    @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent,
        root, 5, null, sViewsWithIds));
    }

    private ItemHeaderMoreBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
    View root, @Nullable Object[] bindings) {
        // Slot order differs from the parameter order: slots 2 and 3 are the primary and secondary
        // text, slot 4 is the action layout and slot 1 is the extra label view.
        super(dataBindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );

        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.extraLabelView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 lies above every setter bit, so each mask in executeBindings can include it
                // alongside the one bit it serves.
                dirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids outside the four handled here store nothing and return false.
        if (17 == variableId) {
            setExtraLabel((String) variable);
        }
        else if (72 == variableId) {
            setTitle((String) variable);
        }
        else if (55 == variableId) {
            setOnMoreClicked((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setActionIcon((Drawable) variable);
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
    public void setExtraLabel(@Nullable String extraLabel) {
        this.extraLabel = extraLabel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String extraLabelText) {
        this.extraLabelText = extraLabelText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setOnMoreClicked(@Nullable android.view.View.OnClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setActionIcon(@Nullable Drawable actionIcon) {
        this.actionIcon = actionIcon;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // moreClickListener
        android.view.View.OnClickListener moreClickListener = this.moreClickListener;
        // primaryText.setVisibility(actionIcon != null ? View.VISIBLE : View.GONE)
        int viewVISIBLEViewGONE = 0;
        // actionIcon
        Drawable actionIcon = this.actionIcon;
        // secondaryText.setVisibility(actionIcon != null ? View.GONE : View.VISIBLE)
        int viewVISIBLEViewGONE2 = 0;
        // extraLabel
        String extraLabel = this.extraLabel;
        // extraLabelText
        String extraLabelText = this.extraLabelText;

        // Visibility is worked out only when the icon bit or the full-rebind bit is set; otherwise
        // both locals stay 0 and the block that applies them is skipped by the same mask.
        long dirtyFlagsActionIcon = dirtyFlags & 0x11L;
        if (dirtyFlagsActionIcon != 0) {
            // read actionIcon != null
            boolean actionIconJavaLangObjectNull = (actionIcon) != (null);
            if(dirtyFlagsActionIcon != 0) {
                if (actionIconJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if (actionIconJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Example: with an icon set, viewVISIBLEViewGONE2 becomes GONE and viewVISIBLEViewGONE
            // stays 0, which is View.VISIBLE, so primaryText shows and secondaryText hides; a null
            // icon gives the opposite.
            if (actionIconJavaLangObjectNull) {
                viewVISIBLEViewGONE2 = android.view.View.GONE;
            }
            else {
                viewVISIBLEViewGONE = android.view.View.GONE;
            }
        }

        // Both label views get the same listener, so whichever one is visible handles the click.
        if ((dirtyFlags & 0x12L) != 0) {
            this.primaryText.setOnClickListener(moreClickListener);
            this.secondaryText.setOnClickListener(moreClickListener);
        }
        // extraLabel, not the title, is the text shown on both label views; either a setExtraLabel
        // call or a full rebind matches the 0x18 mask.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, extraLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, extraLabel);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.primaryText.setVisibility(viewVISIBLEViewGONE);
            // The drawable is set only on primaryText, the view that is visible when an icon is
            // present.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.primaryText, actionIcon);
            this.secondaryText.setVisibility(viewVISIBLEViewGONE2);
        }
        // Example: a lone setTitle leaves the flags at 0x4; only 0x4 & 0x14 is nonzero, so
        // extraLabelView alone is updated.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraLabelView, extraLabelText);
        }
    }
}
