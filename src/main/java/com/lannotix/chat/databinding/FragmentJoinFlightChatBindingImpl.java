/*
 * Binds an observed form to two text fields' error messages. setForm registers the LiveData as
 * local field 0, stores it and marks bit 0x1 dirty; a later value change arrives through
 * onFieldChange, which sets the same bit. executeBindings snapshots and clears the flags, re-reads
 * the form value when either bit is set and pushes each field's error message, and only on a full
 * rebind (bit 0x2) also hides both fields' end icons. The two text fields occupy slots 1 and 2 and
 * are not in sViewsWithIds, so mapBindings must find them by their binding tags.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.lannotix.chat.R;
import com.lannotix.chat.ui.fragment.JoinFlightChannelFragment;

public class FragmentJoinFlightChatBindingImpl extends FragmentJoinFlightChatBinding {

    /**
     * Only views without binding expressions appear here, at slots 3 to 8; slot 0 is the
     * ScrollView root and slots 1 and 2 are the text fields, giving the 9-entry array passed to
     * mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_flight_logo, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.join_btn, 7);
        sViewsWithIds.put(R.id.lottie_animation_view, 8);
    }

    public FragmentJoinFlightChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentJoinFlightChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observable slot, index 0, which setForm fills with the form
        // LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.lannotix.phoenix.components.ButtonView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.lannotix.core.ui.FormTextField) bindings[2]
            , (com.lannotix.core.ui.FormTextField) bindings[1]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Clears the tags mapBindings used to locate the two text fields, as is done for the root
        // above.
        this.textInput.setTag(null);
        this.textInput2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; executeBindings treats it as also covering the
                // form, because its 0x3 mask includes this bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 20 is the same id setForm passes to notifyPropertyChanged; any other id returns false
        // so the caller knows the variable was not accepted.
        if (20 == variableId) {
            setForm((androidx.lifecycle.MutableLiveData<com.lannotix.chat.ui.fragment.JoinFlightChannelFragment.JoinFlightForm>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForm(androidx.lifecycle.MutableLiveData<JoinFlightChannelFragment.JoinFlightForm> Form) {
        // Registering at slot 0 makes value changes of this LiveData call onFieldChange with
        // localFieldId 0, which is why onFieldChange switches on that index.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<JoinFlightChannelFragment.JoinFlightForm>) Form);
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeForm((androidx.lifecycle.MutableLiveData<JoinFlightChannelFragment.JoinFlightForm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForm(androidx.lifecycle.MutableLiveData<JoinFlightChannelFragment.JoinFlightForm> Form, int fieldId) {
        // A LiveData value change is reported with field id 0; any other id leaves the flags
        // untouched and returns false so no rebind is requested.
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
        long dirtyFlags = 0;
        String bookingNumberErrorMessage = null;
        String flightNumberErrorMessage = null;
        com.lannotix.chat.ui.fragment.JoinFlightChannelFragment.JoinFlightForm formValue = null;

        synchronized(this) {
            // Copying then zeroing under the lock means a form change that arrives during this run
            // sets the flag again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<JoinFlightChannelFragment.JoinFlightForm> form = mForm;
        // Either a form change (0x1) or a full rebind (0x2) re-reads the value. A null form or a
        // null value leaves both messages null, and those nulls are still passed to the fields
        // below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (form != null) {
                    formValue = form.getValue();
                }


                if (formValue != null) {
                    bookingNumberErrorMessage = formValue.getBookingNumberErrorMessage(getRoot().getContext());
                    flightNumberErrorMessage = formValue.getFlightNumberErrorMessage(getRoot().getContext());
                }
        }
        // The end icons are fixed to hidden, so this runs only on a full rebind; a flags value of
        // 0x1 from a form change skips it and updates only the errors.
        if ((dirtyFlags & 0x2L) != 0) {

            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.textInput, false);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.textInput2, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The first text field shows the booking-number message and the second shows the
            // flight-number message, both computed with the root view's context.
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.textInput, bookingNumberErrorMessage);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.setTextInputLayoutError(this.textInput2, flightNumberErrorMessage);
        }
    }
    // dirty flag: 0x1L marks a form change, 0x2L a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
