/*
 * Binds the account screen's view tree and drives three included child layouts (social profile,
 * submenu, error) through one dirty-flag cycle. The constructor maps the views into 15 slots using
 * the include table and the id table, then hands the typed views to the parent. It registers the
 * three children as contained bindings and finally calls invalidateAll. Invalidation, pending
 * checks, the lifecycle owner and execution all cascade to the children, so rebinding this binding
 * rebinds them too. The binding's own flag field is read and written only inside
 * synchronized(this) blocks.
 */
package com.lannotix.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lannotix.account.BR;
import com.lannotix.account.ClickableMotionLayout;
import com.lannotix.account.R;
import com.lannotix.core.databinding.LayoutSomethingWentWrongBinding;
import com.lannotix.phoenix.components.ListView;
import com.lannotix.phoenix.widgets.BottomOverlayView;
import com.lannotix.phoenix.widgets.MembershipCardView;
import com.lannotix.phoenix.widgets.ShortcutsView;
import com.lannotix.phoenix.widgets.SubscriptionsView;
import com.lannotix.phoenix.widgets.UserProfileView;

public class FragmentAccountV2BindingImpl extends FragmentAccountV2Binding  {

    /**
     * Include table keyed by the slot of the containing view; each entry gives the slot its
     * included binding occupies in the mapped array. For example, the error layout inside slot 0
     * lands in slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_something_went_wrong"},
            new int[] {5},
            new int[] {com.lannotix.core.R.layout.layout_something_went_wrong});
        sIncludes.setIncludes(1, 
            new String[] {"layout_account_social_profile"},
            new int[] {3},
            new int[] {R.layout.layout_account_social_profile});
        sIncludes.setIncludes(2, 
            new String[] {"submenu_static_view"},
            new int[] {4},
            new int[] {R.layout.submenu_static_view});
        // Views are located by Android id rather than by binding tag, and each gets a fixed slot
        // from 6 to 14. The private constructor casts these slots directly, for example
        // bindings[14] as the bottom overlay.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.touch_point, 6);
        sViewsWithIds.put(R.id.headers, 7);
        sViewsWithIds.put(R.id.main_container, 8);
        sViewsWithIds.put(R.id.menu_top_layout, 9);
        sViewsWithIds.put(R.id.shortcut_layout, 10);
        sViewsWithIds.put(R.id.subscription_layout, 11);
        sViewsWithIds.put(R.id.menu_list, 12);
        sViewsWithIds.put(R.id.footer, 13);
        sViewsWithIds.put(R.id.bottomsheet, 14);
    }

    public FragmentAccountV2BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 must cover every slot index used above (0 to 14), because the private constructor
        // indexes the returned array directly.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAccountV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, matching the three child ids (0, 1, 2) that
        // onFieldChange handles.
        super(bindingComponent, root, 3
            , (ClickableMotionLayout) bindings[1]
            , (BottomOverlayView) bindings[14]
            , (LinearLayoutCompat) bindings[13]
            , (UserProfileView) bindings[7]
            , (LayoutSomethingWentWrongBinding) bindings[5]
            , (NestedScrollView) bindings[8]
            , (ListView) bindings[12]
            , (MembershipCardView) bindings[9]
            , (ShortcutsView) bindings[10]
            , (LayoutAccountSocialProfileBinding) bindings[3]
            , (SubmenuStaticViewBinding) bindings[4]
            , (SubscriptionsView) bindings[11]
            , (ConstraintLayout) bindings[6]
            );
        // Clears the tag that mapBindings used to locate each tagged view.
        this.motionLayout.setTag(null);
        // Each include is registered as contained by this binding before invalidateAll runs, since
        // invalidateAll calls into all three children.
        setContainedBinding(this.somethingWentWrongLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        setContainedBinding(this.socialProfileLayout);
        setContainedBinding(this.submenuLayout);
        setRootTag(root);
        // Runs last, so every field, including the three children, is set before the first rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the full-rebind bit 0x8 replaces any pending per-child bits,
                // which executeBindings clears anyway.
                mDirtyFlags = 0x8L;
        }
        socialProfileLayout.invalidateAll();
        submenuLayout.invalidateAll();
        somethingWentWrongLayout.invalidateAll();
        // The children are invalidated first, then a single rebind of this binding is requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are checked under the lock, then each child is asked in turn and
        // the first true ends the check. A quiet parent with a pending submenu therefore still
        // reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (socialProfileLayout.hasPendingBindings()) {
            return true;
        }
        if (submenuLayout.hasPendingBindings()) {
            return true;
        }
        if (somethingWentWrongLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so the included layouts observe lifecycle-aware data with
        // the screen's owner.
        super.setLifecycleOwner(lifecycleOwner);
        socialProfileLayout.setLifecycleOwner(lifecycleOwner);
        submenuLayout.setLifecycleOwner(lifecycleOwner);
        somethingWentWrongLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 map to the submenu, social profile and error layout; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSubmenuLayout((SubmenuStaticViewBinding) object, fieldId);
            case 1 :
                return onChangeSocialProfileLayout((LayoutAccountSocialProfileBinding) object, fieldId);
            case 2 :
                return onChangeSomethingWentWrongLayout((LayoutSomethingWentWrongBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubmenuLayout(SubmenuStaticViewBinding submenuLayout, int fieldId) {
        // Only an all-properties change (BR._all) of the child marks it dirty; a single-property
        // change returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSocialProfileLayout(LayoutAccountSocialProfileBinding socialProfileLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSomethingWentWrongLayout(LayoutSomethingWentWrongBinding somethingWentWrongLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset before the children run, so a change arriving during child execution
            // sets new bits and leaves a rebind pending.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings in a fixed order: social profile,
        // then submenu, then the error layout.
        executeBindingsOn(socialProfileLayout);
        executeBindingsOn(submenuLayout);
        executeBindingsOn(somethingWentWrongLayout);
    }
    // dirty flags: 0x1 submenu, 0x2 social profile, 0x4 error layout, 0x8 full rebind
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
