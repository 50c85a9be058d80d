/*
 * Binds a MoreActionModel's title and showTitle flag to the title text and the divider. showTitle
 * chooses VISIBLE or GONE for both views. The model is a plain object and is not observed. The
 * views update only after setModel or invalidateAll, when the next executeBindings calls the
 * getters again.
 */
package com.lannotix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;


public class DialogMoreActionsBindingImpl extends DialogMoreActionsBinding {

    /**
     * The close button (slot 3) and the action list (slot 4) are registered by id. The root (0),
     * title (1) and divider (2) are located by mapBindings without an entry here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.core.R.id.closeButton, 3);
        sViewsWithIds.put(com.lannotix.core.R.id.rv_actions, 4);
    }

    public DialogMoreActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogMoreActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change callbacks, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.divider.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind. Mask 0x3 in executeBindings covers both it and bit 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 35 is the binding id of the model variable
        if (35 == variableId) {
            // A value that is not a MoreActionModel makes this cast throw ClassCastException.
            setModel((com.lannotix.core.ui.fregments.MoreActionModel) variable);
        }
        else {
            // Any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.lannotix.core.ui.fregments.MoreActionModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 marks a new model. Either bit makes 0x3 nonzero, so the title and divider are
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 35 changed.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setModel call during the pass
        // triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannotix.core.ui.fregments.MoreActionModel model = mModel;
        int modelShowTitleViewVISIBLEViewGONE = 0;
        boolean modelShowTitle = false;
        java.lang.String modelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelTitle null and modelShowTitle false, so the title and
                // divider become GONE.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.showTitle
                    modelShowTitle = model.isShowTitle();
                }
            // Records the chosen branch in 0x8 or 0x4. This repeats the enclosing test, so it
            // always holds.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowTitle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.showTitle ? View.VISIBLE : View.GONE
                modelShowTitleViewVISIBLEViewGONE = ((modelShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The divider and title share one visibility value, so they appear or disappear together.
        // The title text is written even when it is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            this.divider.setVisibility(modelShowTitleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
            this.titleText.setVisibility(modelShowTitleViewVISIBLEViewGONE);
        }
    }
    // dirty flag: bit 0 is the model, bit 1 a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
