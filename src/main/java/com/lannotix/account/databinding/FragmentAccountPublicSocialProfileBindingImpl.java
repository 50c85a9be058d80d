/*
 * Binds a layout that has no expressions of its own and drives the binding of one included layout.
 * Static tables tell mapBindings to place the included layout's binding in slot 1 and the
 * id-bearing views in slots 2 to 27 of a 28-slot array; the private constructor casts those slots
 * into the parent's fields. Invalidation, pending checks, the lifecycle owner and execution are
 * all forwarded to the included binding, so that layout is bound during this binding's passes.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.account.R;

public class FragmentAccountPublicSocialProfileBindingImpl extends FragmentAccountPublicSocialProfileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 28 slots. Entry 0 says the root view, slot 0, includes
        // layout_something_went_wrong, and that layout's binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"layout_something_went_wrong"},
            new int[] {1},
            new int[] {com.lannotix.core.R.layout.layout_something_went_wrong});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.social_profile_layout, 2);
        sViewsWithIds.put(R.id.background_image_view, 3);
        sViewsWithIds.put(R.id.close_btn, 4);
        sViewsWithIds.put(R.id.constraintLayout3, 5);
        sViewsWithIds.put(R.id.tv_nickname, 6);
        sViewsWithIds.put(R.id.tv_dob, 7);
        sViewsWithIds.put(R.id.text_view_bio, 8);
        sViewsWithIds.put(R.id.image_view_profile, 9);
        sViewsWithIds.put(R.id.image_view_super_plus, 10);
        sViewsWithIds.put(R.id.text_view_title, 11);
        sViewsWithIds.put(R.id.text_view_community_msg, 12);
        sViewsWithIds.put(R.id.interestsLayout, 13);
        sViewsWithIds.put(R.id.chip_list, 14);
        sViewsWithIds.put(R.id.user_interests_see_more, 15);
        sViewsWithIds.put(R.id.view_communities, 16);
        sViewsWithIds.put(R.id.community_container, 17);
        sViewsWithIds.put(R.id.label_communities, 18);
        sViewsWithIds.put(R.id.label_communities_see_more, 19);
        sViewsWithIds.put(R.id.community_rv, 20);
        sViewsWithIds.put(R.id.visited_countries_container, 21);
        sViewsWithIds.put(R.id.tv_visited_countries_title, 22);
        sViewsWithIds.put(R.id.tv_visited_countries_description, 23);
        sViewsWithIds.put(R.id.countries_chips, 24);
        sViewsWithIds.put(R.id.countries_see_more, 25);
        sViewsWithIds.put(R.id.message_me_layout, 26);
        sViewsWithIds.put(R.id.send_gift_layout, 27);
    }

    public FragmentAccountPublicSocialProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses the same 28 as sIncludes; passing sIncludes lets mapBindings create the nested
        // binding for slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentAccountPublicSocialProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the included binding. Slot 1 is cast to
        // LayoutSomethingWentWrongBinding because sIncludes places a binding object there, not a
        // View.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.lannotix.phoenix.components.ChipsView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.lannotix.phoenix.widgets.TileCardListView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.lannotix.phoenix.components.ChipsView) bindings[24]
            , (com.lannotix.phoenix.components.TextView) bindings[25]
            , (com.lannotix.phoenix.components.AvatarView) bindings[9]
            , (com.lannotix.phoenix.components.AvatarView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.lannotix.phoenix.components.TextView) bindings[18]
            , (com.lannotix.phoenix.components.TextView) bindings[19]
            , (com.lannotix.core.databinding.LayoutSomethingWentWrongBinding) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.lannotix.phoenix.components.TextView) bindings[8]
            , (com.lannotix.phoenix.components.TextView) bindings[12]
            , (com.lannotix.phoenix.components.TextView) bindings[11]
            , (com.lannotix.phoenix.components.TextView) bindings[7]
            , (com.lannotix.phoenix.components.TextView) bindings[6]
            , (com.lannotix.phoenix.components.TextView) bindings[23]
            , (com.lannotix.phoenix.components.TextView) bindings[22]
            , (com.lannotix.phoenix.components.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            );
        // Registers this binding as the container of the included one, so the child's rebind
        // requests go through this binding.
        setContainedBinding(this.somethingWentWrongLayout);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-bind bit, and 0x1 is set when the included binding changes.
                // Invalidating the child as well makes its next pass refresh all of its own views.
                mDirtyFlags = 0x2L;
        }
        somethingWentWrongLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, because the child's views are bound only when
        // this binding executes.
        if (somethingWentWrongLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so the id and value are ignored; the method still returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData bound inside the included layout is observed with the same
        // owner.
        somethingWentWrongLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSomethingWentWrongLayout((com.lannotix.core.databinding.LayoutSomethingWentWrongBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0 is the included binding; a whole-object change sets bit 0x1 and, by returning
     * true, requests a rebind.
     */
    private boolean onChangeSomethingWentWrongLayout(com.lannotix.core.databinding.LayoutSomethingWentWrongBinding SomethingWentWrongLayout, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read: with no expressions here, each pass only
        // executes the child's bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(somethingWentWrongLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
