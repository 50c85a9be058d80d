/*
 * Concrete binding for that messages layout, with no variables and no observed fields. The
 * constructor maps four slots (the root plus three views found by id), casts them for the parent,
 * then invalidates. executeBindings only clears the dirty flag, so rebinding never touches the
 * views.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.chat.R;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;

public class FragmentMessagesSendbirdBindingImpl extends FragmentMessagesSendbirdBinding {

    /**
     * Slots 1 to 3 come from these ids, and slot 0 is the root ConstraintLayout. That is why
     * mapBindings is asked for 4 slots.
     */
    public static final SparseIntArray idIndex = new SparseIntArray();

    static {
        idIndex.put(R.id.swipe_refresh_layout, 1);
        idIndex.put(R.id.channel_recycler_view, 2);
        idIndex.put(R.id.lottie_animation_view, 3);
    }

    /**
     * -1 marks the binding pending until executeBindings first runs.
     */
    public long dirtyFlags = -1;

    public FragmentMessagesSendbirdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idIndex));
    }

    // Receives the views mapped from the layout, indexed as in idIndex.
    private FragmentMessagesSendbirdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0, (EpoxyRecyclerView) bindings[2], (LottieAnimationView) bindings[3], (SwipeRefreshLayout) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
