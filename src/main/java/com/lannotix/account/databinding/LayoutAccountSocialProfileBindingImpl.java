/*
 * Builds the social-profile binding by walking a NestedScrollView root once, collecting 37 further
 * views into an array and handing them to the base class in its parameter order. One slot holds an
 * included layout, which is wrapped in its own binding instead of being passed as a raw view.
 * After construction the binding only tracks whether a rebind is pending: invalidateAll raises a
 * flag and schedules a rebind, executeBindings lowers it, and no variables or observable fields
 * are involved.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.account.R;

public class LayoutAccountSocialProfileBindingImpl extends LayoutAccountSocialProfileBinding {

    /**
     * With no include table, the included layout at slot 2 is found through its id entry below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 belongs to an included layout; the constructor turns the view found there into a
        // LayoutEmptyCommunitiesBinding, or passes null if no view was found.
        sViewsWithIds.put(R.id.layout_no_communities, 2);
        sViewsWithIds.put(R.id.social_profile_layout, 3);
        sViewsWithIds.put(R.id.background_image_view, 4);
        sViewsWithIds.put(R.id.close_btn, 5);
        sViewsWithIds.put(R.id.constraintLayout3, 6);
        sViewsWithIds.put(R.id.tv_nickname, 7);
        sViewsWithIds.put(R.id.tv_dob, 8);
        sViewsWithIds.put(R.id.text_view_bio, 9);
        sViewsWithIds.put(R.id.image_view_profile, 10);
        sViewsWithIds.put(R.id.image_view_super_plus, 11);
        sViewsWithIds.put(R.id.iv_edit, 12);
        sViewsWithIds.put(R.id.iv_qr_scan, 13);
        sViewsWithIds.put(R.id.interestSection, 14);
        sViewsWithIds.put(R.id.text_view_title, 15);
        sViewsWithIds.put(R.id.edit_interests, 16);
        sViewsWithIds.put(R.id.text_view_community_msg, 17);
        sViewsWithIds.put(R.id.interestsLayout, 18);
        sViewsWithIds.put(R.id.chip, 19);
        sViewsWithIds.put(R.id.chip_list, 20);
        sViewsWithIds.put(R.id.user_interests_see_more, 21);
        sViewsWithIds.put(R.id.recommended_post_container, 22);
        sViewsWithIds.put(R.id.label_recommended_post, 23);
        sViewsWithIds.put(R.id.label2_recommended_post, 24);
        sViewsWithIds.put(R.id.label_recommended_post_see_more, 25);
        sViewsWithIds.put(R.id.recommended_post_rv, 26);
        sViewsWithIds.put(R.id.view_communities, 27);
        sViewsWithIds.put(R.id.label_communities, 28);
        sViewsWithIds.put(R.id.label_communities_see_more, 29);
        sViewsWithIds.put(R.id.community_rv, 30);
        sViewsWithIds.put(R.id.visited_countries_container, 31);
        sViewsWithIds.put(R.id.tv_visited_countries_title, 32);
        sViewsWithIds.put(R.id.iv_edit_countries, 33);
        sViewsWithIds.put(R.id.tv_visited_countries_description, 34);
        sViewsWithIds.put(R.id.country_chip, 35);
        sViewsWithIds.put(R.id.countries_chips, 36);
        sViewsWithIds.put(R.id.countries_see_more, 37);
    }

    public LayoutAccountSocialProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 38 entries cover slots 0 through 37; slot 0 is the scroll-view root and slot 1 is
        // the content container, and neither has an id entry above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private LayoutAccountSocialProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, the first
        // argument is slot 4 (background image) and the fifth is slot 1 (content container).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.lannotix.phoenix.components.ChipView) bindings[19]
            , (com.lannotix.phoenix.components.ChipsView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.lannotix.phoenix.widgets.TileCardListView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.lannotix.phoenix.components.ChipsView) bindings[36]
            , (com.lannotix.phoenix.components.TextView) bindings[37]
            , (com.lannotix.phoenix.components.ChipView) bindings[35]
            , (com.lannotix.phoenix.components.AvatarView) bindings[16]
            , (com.lannotix.phoenix.components.AvatarView) bindings[10]
            , (com.lannotix.phoenix.components.AvatarView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.lannotix.phoenix.components.AvatarView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.lannotix.phoenix.components.TextView) bindings[24]
            , (com.lannotix.phoenix.components.TextView) bindings[28]
            , (com.lannotix.phoenix.components.TextView) bindings[29]
            , (com.lannotix.phoenix.components.TextView) bindings[23]
            , (com.lannotix.phoenix.components.TextView) bindings[25]
            , ((bindings[2] != null) ? com.lannotix.chat.databinding.LayoutEmptyCommunitiesBinding.bind((android.view.View) bindings[2]) : null)
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.lannotix.phoenix.widgets.TileCardListView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.lannotix.phoenix.components.TextView) bindings[9]
            , (com.lannotix.phoenix.components.TextView) bindings[17]
            , (com.lannotix.phoenix.components.TextView) bindings[15]
            , (com.lannotix.phoenix.components.TextView) bindings[8]
            , (com.lannotix.phoenix.components.TextView) bindings[7]
            , (com.lannotix.phoenix.components.TextView) bindings[34]
            , (com.lannotix.phoenix.components.TextView) bindings[32]
            , (com.lannotix.phoenix.components.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            );
        // Slots 0 and 1 have no id entries, so they are reached through their tags, which are
        // cleared here once the array is built.
        this.contentContainer.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag bit replaces the all-ones starting value, so
                // hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled outside the lock, so the lock is held only for the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes a flag write done on another thread visible before it is read here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every id is accepted and nothing is stored, so any call returns true, including one with
        // a null value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to evaluate, so running the bindings only clears the flag;
        // hasPendingBindings then returns false until invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
