/*
 * Fills FragmentSignupBinding from an inflated fragment_signup. mapBindings finds the 21 views and
 * the root by id, and the constructor casts each slot to the type its parent parameter expects.
 * The rest is the dirty-flag cycle of a layout without expressions: invalidateAll sets the flag, a
 * rebind is requested, and executeBindings clears the flag.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;

import com.lannotix.mobile.R;

public class FragmentSignupBindingImpl extends FragmentSignupBinding {

    /**
     * The ids are numbered 1 to 21 in the same alphabetical order as the parent's parameters.
     * Because of that, slot k goes to parameter k and the casts below read straight down.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.buttonContinue, 1);
        sViewsWithIds.put(R.id.huaweiCheckSignupTnC, 2);
        sViewsWithIds.put(R.id.huaweiCheckTextSignupTnC, 3);
        sViewsWithIds.put(R.id.huaweiSignupTNC, 4);
        sViewsWithIds.put(R.id.huaweiSignupTNCErrorIcon, 5);
        sViewsWithIds.put(R.id.huaweiSignupTNCErrorMessage, 6);
        sViewsWithIds.put(R.id.imageButtonFacebook, 7);
        sViewsWithIds.put(R.id.imageButtonGoogle, 8);
        sViewsWithIds.put(R.id.indicator, 9);
        sViewsWithIds.put(R.id.iv_change_language, 10);
        sViewsWithIds.put(R.id.iv_get_help, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.textAlternativeSignupOptions, 13);
        sViewsWithIds.put(R.id.textFacebook, 14);
        sViewsWithIds.put(R.id.textGoogle, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.tv_change_language, 17);
        sViewsWithIds.put(R.id.tv_get_help, 18);
        sViewsWithIds.put(R.id.tvLoginInstead, 19);
        sViewsWithIds.put(R.id.tvTncSignUp, 20);
        sViewsWithIds.put(R.id.viewPager, 21);
    }

    /**
     * Nonzero from the start, so hasPendingBindings reports true until the first pass has run.
     */
    public long mDirtyFlags = -1;

    public FragmentSignupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: 21 mapped ids plus the root at slot 0. The count must grow with the id map, or
        // a view's slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private FragmentSignupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 1 is buttonContinue and slot 21 is viewPager. A view added to the layout needs an
        // entry in the id map, a larger slot count and a cast here, all kept in step.
        super(bindingComponent, root, 0, (Button) bindings[1], (CheckBox) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (CustomShapePagerIndicator) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ScrollView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (Toolbar) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (LoopingViewPager) bindings[21]);
        ((View) bindings[0]).setTag(null);
        // The root's own tag was just cleared. Storing this binding there lets the binding be
        // found again from the root view.
        setRootTag(root);
        // Sets the flag to 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // The rebind is requested after the lock is released, so the pass never runs while the
        // lock is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock so that a concurrent executeBindings is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id without storing anything, since no variables exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case because no fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has nothing to bind, so resetting the flag is its whole effect.
            mDirtyFlags = 0;
        }
    }
}
