/*
 * Binds one LiveData of the nickname form status to the display-name form. Its value decides
 * whether the submit button is enabled, which error text the nickname field shows and whether the
 * field's end icon appears. setStatus registers the LiveData in observer slot 0 and sets dirty bit
 * 0x1, and a later change of the LiveData's value comes back through onFieldChange and sets the
 * same bit. executeBindings takes and clears the dirty bits under the lock, then reads the current
 * value once and pushes it to the three views.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.lannotix.chat.R;
import com.lannotix.chat.model.nickname.NicknameFormStatus;
import com.lannotix.core.ui.FormTextField;
import com.lannotix.core.ui.binding.FormTextFieldBindingAdapter;

public class FragmentDisplayNameBindingImpl extends FragmentDisplayNameBinding {

    /**
     * Maps view ids to bindings-array slots 3 to 7. Slot 0 is the root ScrollView.
     */
    public static final SparseIntArray idIndex = new SparseIntArray();

    static {
        idIndex.put(R.id.placeholderCommunities, 3);
        idIndex.put(R.id.ivClose, 4);
        idIndex.put(R.id.textViewRecognizeText, 5);
        idIndex.put(R.id.textViewWelcomeText, 6);
        idIndex.put(R.id.textTermCondition, 7);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public FragmentDisplayNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, idIndex));
    }

    // Receives the views mapped from the layout, indexed as in idIndex.
    private FragmentDisplayNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData slot used by
        // setStatus and onFieldChange.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[2], (FormTextField) bindings[1], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]
        );
        this.submitButton.setTag(null);
        this.nicknameField.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying the flags and then zeroing them under the lock means a setStatus or value
            // change that arrives during the view updates sets bits for a fresh pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String formStatusErrorMessageNicknameFieldGetContext = null;
        androidx.lifecycle.LiveData<com.lannotix.chat.model.nickname.NicknameFormStatus> status = mStatus;
        boolean androidxLifecycleLiveDataValueNull = false;
        com.lannotix.chat.model.nickname.NicknameFormStatus androidxLifecycleLiveDataValue = null;
        boolean bindingValue = false;
        // The 0x3 mask covers bit 0x1 (status set or changed) and bit 0x2 (invalidateAll), so
        // either reason re-reads the value.
        if ((dirtyFlags & 0x3L) != 0) {
            if (status != null) {
                // read status.getValue()
                androidxLifecycleLiveDataValue = status.getValue();
            }
            // True when a value is present. With a null LiveData or a null value, the error text
            // stays null and bindingValue stays false, so the button is disabled and the end icon
            // hidden.
            androidxLifecycleLiveDataValueNull = (androidxLifecycleLiveDataValue) != null;
            if (androidxLifecycleLiveDataValueNull) {
                // read formStatus.getErrorMessage(getRoot().getContext())
                formStatusErrorMessageNicknameFieldGetContext = androidxLifecycleLiveDataValue.getErrorMessage(getRoot().getContext());
                // read formStatus.shouldShowTickMark()
                bindingValue = androidxLifecycleLiveDataValue.shouldShowTickMark();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One tick-mark result both enables submit and shows the field's end icon. For
            // example, a status whose shouldShowTickMark is false leaves the button disabled and
            // the icon hidden.
            this.submitButton.setEnabled(bindingValue);
            FormTextFieldBindingAdapter.setTextInputLayoutError(this.nicknameField, formStatusErrorMessageNicknameFieldGetContext);
            com.lannotix.core.ui.binding.FormTextFieldBindingAdapter.showEndIcon(this.nicknameField, bindingValue);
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
            // 0x2 is the invalidate-all bit. It still falls inside the 0x3 mask, so
            // executeBindings re-reads the status.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 77 is accepted. The object must be a LiveData, or the cast throws
        // ClassCastException. Any other id returns false.
        if (77 == variableId) {
            setStatus((LiveData<NicknameFormStatus>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(LiveData<NicknameFormStatus> Status) {
        // Registering before assigning unhooks any earlier LiveData in slot 0 and observes the new
        // one, so only the latest status drives the views.
        updateLiveDataRegistration(0, (LiveData<?>) Status);
        this.mStatus = Status;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStatus((LiveData<NicknameFormStatus>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatus(LiveData<NicknameFormStatus> Status, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Returning true tells the runtime that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): status
    flag mapping end*/
}
