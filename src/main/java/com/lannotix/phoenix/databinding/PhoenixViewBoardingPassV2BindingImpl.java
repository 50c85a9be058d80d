/*
 * Concrete binding for the boarding pass layout. A static map gives each of 49 view ids a slot
 * from 1 to 49. mapBindings fills a 50-slot array with slot 0 holding the root, and the private
 * constructor casts each slot into the parent constructor's arguments. After wiring, the
 * constructor marks the binding dirty and requests a rebind. mDirtyFlags is the only state:
 * invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.lannotix.phoenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.phoenix.R;

public class PhoenixViewBoardingPassV2BindingImpl extends PhoenixViewBoardingPassV2Binding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The highest slot is 49, so together with the root in slot 0 the array passed to
        // mapBindings needs 50 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.bp_bg, 2);
        sViewsWithIds.put(R.id.doc_verification_watermark, 3);
        sViewsWithIds.put(R.id.bp_container, 4);
        sViewsWithIds.put(R.id.sequence_num, 5);
        sViewsWithIds.put(R.id.label, 6);
        sViewsWithIds.put(R.id.departure_code, 7);
        sViewsWithIds.put(R.id.arrival_code, 8);
        sViewsWithIds.put(R.id.flight_icon, 9);
        // Barriers get slots too (10, 13, 16 and so on) because the parent constructor takes them
        // as arguments, even though it keeps no field for them.
        sViewsWithIds.put(R.id.barrier10, 10);
        sViewsWithIds.put(R.id.departure, 11);
        sViewsWithIds.put(R.id.arrival, 12);
        sViewsWithIds.put(R.id.barrier1, 13);
        sViewsWithIds.put(R.id.departure_date, 14);
        sViewsWithIds.put(R.id.arrival_date, 15);
        sViewsWithIds.put(R.id.barrier2, 16);
        sViewsWithIds.put(R.id.departure_time, 17);
        sViewsWithIds.put(R.id.arrival_time, 18);
        sViewsWithIds.put(R.id.barrier3, 19);
        sViewsWithIds.put(R.id.guestDetailsContainer, 20);
        sViewsWithIds.put(R.id.guest_label, 21);
        sViewsWithIds.put(R.id.guest_name, 22);
        sViewsWithIds.put(R.id.flight_number, 23);
        sViewsWithIds.put(R.id.boarding_time, 24);
        sViewsWithIds.put(R.id.barrier4, 25);
        sViewsWithIds.put(R.id.flight_number_value, 26);
        sViewsWithIds.put(R.id.boarding_time_value, 27);
        sViewsWithIds.put(R.id.boarding_date_value, 28);
        sViewsWithIds.put(R.id.barrier5, 29);
        sViewsWithIds.put(R.id.seat_label, 30);
        sViewsWithIds.put(R.id.gate_label, 31);
        sViewsWithIds.put(R.id.zone_label, 32);
        sViewsWithIds.put(R.id.terminal_label, 33);
        sViewsWithIds.put(R.id.barrier6, 34);
        sViewsWithIds.put(R.id.seat_value, 35);
        sViewsWithIds.put(R.id.gate_value, 36);
        sViewsWithIds.put(R.id.zone_value, 37);
        sViewsWithIds.put(R.id.terminal_value, 38);
        sViewsWithIds.put(R.id.barrier7, 39);
        sViewsWithIds.put(R.id.special_needs_label, 40);
        sViewsWithIds.put(R.id.special_needs_values, 41);
        sViewsWithIds.put(R.id.barcode_image, 42);
        sViewsWithIds.put(R.id.show_qr_button, 43);
        sViewsWithIds.put(R.id.share_button, 44);
        sViewsWithIds.put(R.id.google_wallet_button, 45);
        sViewsWithIds.put(R.id.barrier11, 46);
        sViewsWithIds.put(R.id.divider, 47);
        sViewsWithIds.put(R.id.ssr_label, 48);
        sViewsWithIds.put(R.id.ssr_list, 49);
    }

    public PhoenixViewBoardingPassV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 covers slots 0 to 49.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, null, sViewsWithIds));
    }
    private PhoenixViewBoardingPassV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: arrival comes from slot
        // 12 because R.id.arrival was put at 12, and the root field from slot 0. Each cast must
        // match the view's actual class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.lannotix.phoenix.components.TextView) bindings[12]
            , (com.lannotix.phoenix.components.TextView) bindings[8]
            , (com.lannotix.phoenix.components.TextView) bindings[15]
            , (com.lannotix.phoenix.components.TextView) bindings[18]
            , (com.lannotix.phoenix.components.NotificationView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[46]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.constraintlayout.widget.Barrier) bindings[29]
            , (androidx.constraintlayout.widget.Barrier) bindings[34]
            , (androidx.constraintlayout.widget.Barrier) bindings[39]
            , (com.lannotix.phoenix.components.TextView) bindings[28]
            , (com.lannotix.phoenix.components.TextView) bindings[24]
            , (com.lannotix.phoenix.components.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.lannotix.phoenix.components.TextView) bindings[11]
            , (com.lannotix.phoenix.components.TextView) bindings[7]
            , (com.lannotix.phoenix.components.TextView) bindings[14]
            , (com.lannotix.phoenix.components.TextView) bindings[17]
            , (android.view.View) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.lannotix.phoenix.components.AvatarView) bindings[9]
            , (com.lannotix.phoenix.components.TextView) bindings[23]
            , (com.lannotix.phoenix.components.TextView) bindings[26]
            , (com.lannotix.phoenix.components.TextView) bindings[31]
            , (com.lannotix.phoenix.components.TextView) bindings[36]
            , (com.lannotix.phoenix.components.GoogleWalletButtonView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.lannotix.phoenix.components.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.lannotix.phoenix.components.LabelView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.lannotix.phoenix.components.TextView) bindings[30]
            , (com.lannotix.phoenix.components.TextView) bindings[35]
            , (com.lannotix.phoenix.components.TextView) bindings[5]
            , (com.lannotix.phoenix.components.ButtonView) bindings[44]
            , (com.lannotix.phoenix.components.ButtonView) bindings[43]
            , (com.lannotix.phoenix.components.TextView) bindings[40]
            , (com.lannotix.phoenix.components.TextView) bindings[41]
            , (com.lannotix.phoenix.components.TextView) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (com.lannotix.phoenix.components.TextView) bindings[33]
            , (com.lannotix.phoenix.components.TextView) bindings[38]
            , (com.lannotix.phoenix.components.TextView) bindings[32]
            , (com.lannotix.phoenix.components.TextView) bindings[37]
            );
        // Here this.root means the field, while setRootTag below receives the constructor
        // parameter; the plain tag on the field's view is cleared first.
        this.root.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, so it leaves the flag
        // at 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any previous value with 1, the single flag this binding uses, under
                // the binding's monitor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only a nonzero test is made, so both the initial all-ones value and 1 mean a rebind
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables; the value is dropped and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view receives data, so executing just clears the flag to 0, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
