/*
 * Builds the login binding from an inflated root: mapBindings walks the tree, placing 48 id-mapped
 * views in slots 4 to 51 from the static table and four tagged views in slots 0 to 3, and the
 * private constructor casts all 52 into the superclass. It observes no fields; its one dirty bit
 * is set by invalidateAll. The pass that follows calls
 * RequestOtpBindingAdapter.setTextInputLayoutError on both text input layouts with fixed
 * arguments. After that pass the bit is clear, so later passes do nothing until the next
 * invalidateAll.
 */
package com.lannotix.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNewLoginBindingImpl extends FragmentNewLoginBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 are absent here because the root scroll view, rootLayout and the two text
        // input layouts are found by binding tag, so any new id-mapped view would need the next
        // free slot, 52, and a larger count below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lannotix.mobile.R.id.facebook_login_warning_layout, 4);
        sViewsWithIds.put(com.lannotix.mobile.R.id.toolbar, 5);
        sViewsWithIds.put(com.lannotix.mobile.R.id.btnClose, 6);
        sViewsWithIds.put(com.lannotix.mobile.R.id.appCompatImageView, 7);
        sViewsWithIds.put(com.lannotix.mobile.R.id.text_sign_up_title, 8);
        sViewsWithIds.put(com.lannotix.mobile.R.id.text_sign_up_description, 9);
        sViewsWithIds.put(com.lannotix.mobile.R.id.login_signUp, 10);
        sViewsWithIds.put(com.lannotix.mobile.R.id.deactivated_layout, 11);
        sViewsWithIds.put(com.lannotix.mobile.R.id.img_warning_icon, 12);
        sViewsWithIds.put(com.lannotix.mobile.R.id.deactivated_text, 13);
        sViewsWithIds.put(com.lannotix.mobile.R.id.container_social_login_1, 14);
        sViewsWithIds.put(com.lannotix.mobile.R.id.buttonFacebook, 15);
        sViewsWithIds.put(com.lannotix.mobile.R.id.text_facebook, 16);
        sViewsWithIds.put(com.lannotix.mobile.R.id.view_social_center1, 17);
        sViewsWithIds.put(com.lannotix.mobile.R.id.buttonGoogle, 18);
        sViewsWithIds.put(com.lannotix.mobile.R.id.text_google, 19);
        sViewsWithIds.put(com.lannotix.mobile.R.id.left_divider1, 20);
        sViewsWithIds.put(com.lannotix.mobile.R.id.right_divider1, 21);
        sViewsWithIds.put(com.lannotix.mobile.R.id.text_alternative_options, 22);
        sViewsWithIds.put(com.lannotix.mobile.R.id.login_username, 23);
        sViewsWithIds.put(com.lannotix.mobile.R.id.login_password, 24);
        sViewsWithIds.put(com.lannotix.mobile.R.id.visiblePassword, 25);
        sViewsWithIds.put(com.lannotix.mobile.R.id.login_layout, 26);
        sViewsWithIds.put(com.lannotix.mobile.R.id.login_login, 27);
        sViewsWithIds.put(com.lannotix.mobile.R.id.login_fp, 28);
        sViewsWithIds.put(com.lannotix.mobile.R.id.login_forgotPassword, 29);
        sViewsWithIds.put(com.lannotix.mobile.R.id.left_divider, 30);
        sViewsWithIds.put(com.lannotix.mobile.R.id.right_divider, 31);
        sViewsWithIds.put(com.lannotix.mobile.R.id.text_alternative_signup_options, 32);
        sViewsWithIds.put(com.lannotix.mobile.R.id.container_social_login, 33);
        sViewsWithIds.put(com.lannotix.mobile.R.id.btnFacebook, 34);
        sViewsWithIds.put(com.lannotix.mobile.R.id.txt_facebook, 35);
        sViewsWithIds.put(com.lannotix.mobile.R.id.view_social_center, 36);
        sViewsWithIds.put(com.lannotix.mobile.R.id.btnGoogle, 37);
        sViewsWithIds.put(com.lannotix.mobile.R.id.txt_google, 38);
        sViewsWithIds.put(com.lannotix.mobile.R.id.login_with_passkey_layout, 39);
        sViewsWithIds.put(com.lannotix.mobile.R.id.login_with_passkey, 40);
        sViewsWithIds.put(com.lannotix.mobile.R.id.text_login_t_n_c, 41);
        sViewsWithIds.put(com.lannotix.mobile.R.id.huawei_login_t_n_c, 42);
        sViewsWithIds.put(com.lannotix.mobile.R.id.huawei_check_login_t_n_c, 43);
        sViewsWithIds.put(com.lannotix.mobile.R.id.huawei_check_text_login_t_n_c, 44);
        sViewsWithIds.put(com.lannotix.mobile.R.id.huawei_login_t_n_c_error_icon, 45);
        sViewsWithIds.put(com.lannotix.mobile.R.id.huawei_login_t_n_c_error_message, 46);
        sViewsWithIds.put(com.lannotix.mobile.R.id.iv_change_language, 47);
        sViewsWithIds.put(com.lannotix.mobile.R.id.tv_change_language, 48);
        sViewsWithIds.put(com.lannotix.mobile.R.id.iv_get_help, 49);
        sViewsWithIds.put(com.lannotix.mobile.R.id.tv_get_help, 50);
        sViewsWithIds.put(com.lannotix.mobile.R.id.composeView, 51);
    }

    public FragmentNewLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the slot count, one more than the highest slot in use, 51 for composeView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, null, sViewsWithIds));
    }
    private FragmentNewLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first two come from
        // slots 7 and 6, scrollView from slot 0 as the 28th argument, and rootLayout from slot 1
        // last. Every slot from 0 to 51 is used exactly once, and each cast must match the
        // inflated view's class or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageButton) bindings[34]
            , (android.widget.ImageButton) bindings[37]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[18]
            , (androidx.compose.ui.platform.ComposeView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[43]
            , (com.lannotix.phoenix.components.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (com.lannotix.phoenix.components.TextView) bindings[46]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (android.widget.ScrollView) bindings[0]
            , (io.quateza.android.views.RemoteTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (androidx.compose.ui.platform.ComposeView) bindings[40]
            , (android.widget.LinearLayout) bindings[39]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[41]
            , (io.quateza.android.views.RemoteTextView) bindings[9]
            , (io.quateza.android.views.RemoteTextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tags mapBindings read to find slots 0 to 3, now that those views are held in
        // fields.
        this.scrollView.setTag(null);
        this.textInputLayout.setTag(null);
        this.textInputLayout1.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists here; it is assigned rather than or-ed, so repeated calls
                // before a pass still lead to a single pass with the same effect.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings clears the bit; there are no
        // child bindings, so only this flag counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock before any view work, so an
        // invalidateAll arriving during the pass sets a fresh bit for the next pass instead of
        // being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so 0x1 & 0x1 is nonzero and both layouts
        // get the adapter call; a second pass with no invalidateAll in between sees 0 and skips
        // it.
        if ((dirtyFlags & 0x1L) != 0) {
            // Both input layouts are given the same fixed arguments; what those arguments do is
            // decided inside the adapter.
            com.lannotix.sso.otp.request.RequestOtpBindingAdapter.setTextInputLayoutError(this.textInputLayout, false, "");
            com.lannotix.sso.otp.request.RequestOtpBindingAdapter.setTextInputLayoutError(this.textInputLayout1, false, "");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
