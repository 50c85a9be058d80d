/*
 * Concrete binding for the add-nickname dialog layout, with no variables and no observed fields.
 * The constructor maps the layout's views into an array using idIndex, passes the typed views to
 * the parent, then marks everything dirty. executeBindings only clears that flag, so a rebind
 * changes no view.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;

public class FragmentDialogAddNicknameBindingImpl extends FragmentDialogAddNicknameBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, and the size passed
     * to mapBindings (7) must exceed the largest slot (6).
     */
    public static final SparseIntArray idIndex = new SparseIntArray();

    static {
        idIndex.put(R.id.card, 1);
        idIndex.put(R.id.imageClose, 2);
        idIndex.put(R.id.imageNickname, 3);
        idIndex.put(R.id.textViewTitle, 4);
        idIndex.put(R.id.textViewTitleText, 5);
        idIndex.put(R.id.buttonAddNickname, 6);
    }

    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the first
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public FragmentDialogAddNicknameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, idIndex));
    }

    // Receives the views mapped from the layout, indexed as in idIndex.
    private FragmentDialogAddNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[6], (CardView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so later lookups of the root return this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
