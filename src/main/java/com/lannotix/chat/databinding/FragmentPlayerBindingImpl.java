/*
 * Builds FragmentPlayerBinding from an inflated root: mapBindings fills three slots (root at 0,
 * player at 1, back button at 2), and the constructor casts them into the superclass. No dirty
 * state is kept, so hasPendingBindings is always false and executeBindings has nothing to run.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.chat.R;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These numbers are the indexes the constructor casts; changing one means changing its
        // cast.
        viewIds.put(R.id.videoView, 1);
        viewIds.put(R.id.backButton, 2);
    }

    public FragmentPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.media3.ui.PlayerView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
