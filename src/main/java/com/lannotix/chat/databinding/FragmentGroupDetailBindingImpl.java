/*
 * Binds the group detail layout: mapBindings walks the root once into twelve slots, and the
 * private constructor hands slots 2 to 11, plus the included toolbar binding from slot 1, to the
 * superclass. Invalidation, the pending check and execution each also reach into the toolbar
 * binding, so the two are rebound together. Every read or write of mDirtyFlags holds this object's
 * lock.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lannotix.chat.R;
import com.lannotix.phoenix.components.ButtonView;
import com.lannotix.phoenix.components.ListView;
import com.lannotix.phoenix.components.TextView;
import com.airbnb.lottie.LottieAnimationView;

public class FragmentGroupDetailBindingImpl extends FragmentGroupDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots, matching the count passed to mapBindings; setIncludes says the view in
        // slot 0 holds the groupchat_details_toolbar include, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"groupchat_details_toolbar"}, new int[] {1},
                new int[] {R.layout.groupchat_details_toolbar});
        // Maps each view id to its slot, 2 to 11; the constructor casts each slot to a fixed type,
        // so a renumbered entry here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image_view, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.secondary_image_view, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.lottie_animation_view, 6);
        sViewsWithIds.put(R.id.members_list_view, 7);
        sViewsWithIds.put(R.id.title_text_view, 8);
        sViewsWithIds.put(R.id.description_text_view, 9);
        sViewsWithIds.put(R.id.subtitle_text_view, 10);
        sViewsWithIds.put(R.id.footer_text_view, 11);
    }

    public long mDirtyFlags = -1L;

    public FragmentGroupDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentGroupDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (ButtonView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            , (LottieAnimationView) bindings[6]
            , (ListView) bindings[7]
            , (GroupchatDetailsToolbarBinding) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 and drops any earlier bits; the toolbar binding is invalidated
                // after the lock is released.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here, even when this binding's own
        // flags are 0.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((GroupchatDetailsToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(GroupchatDetailsToolbarBinding ToolbarBinding, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change as handled; any other id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, and nothing here reads them, so the
            // toolbar's own bindings are all that execute.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
}
