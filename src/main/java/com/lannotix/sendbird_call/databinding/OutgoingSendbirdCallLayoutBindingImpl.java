/*
 * Binds an outgoing-call screen layout to a CallViewModel, filling labelOne and labelTwo with
 * speaker and mute texts taken from the view model's call-state LiveData. Setting the view model,
 * a LiveData change and invalidateAll each set one bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock, re-registers the
 * LiveData observer and writes both labels. The constructor must call invalidateAll so that the
 * first pass binds.
 */
package com.lannotix.sendbird_call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.sendbird_call.CallStateLiveData;
import com.lannotix.sendbird_call.CallViewModel;
import com.lannotix.sendbird_call.R;

public class OutgoingSendbirdCallLayoutBindingImpl extends OutgoingSendbirdCallLayoutBinding {

    /**
     * Lists views that have no bound expressions, mapped from layout id to their slot in the
     * bindings array. Slots 0 to 2 hold the tagged root and the two labels.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEndCall, 3);
        sViewsWithIds.put(R.id.tvEndCall, 4);
        sViewsWithIds.put(R.id.ivMute, 5);
        sViewsWithIds.put(R.id.ivSpeaker, 6);
    }

    public OutgoingSendbirdCallLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover the root, the two labels and the four ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private OutgoingSendbirdCallLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the call-state LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tags that the view lookup relied on. setRootTag then lets the root find this
        // binding again.
        this.rootLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the initial all-ones value. Bit 0x4 alone
                // still passes the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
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
        // 85 is the binding id of the "viewmodel" variable
        if (85 == variableId) {
            setViewmodel((CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(CallViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCallStateLiveData((MutableLiveData<CallStateLiveData>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData value itself, marks bit 0x1. Returning true tells
     * the base class to schedule a rebind.
     */
    private boolean onChangeViewmodelCallStateLiveData(MutableLiveData<CallStateLiveData> ViewmodelCallStateLiveData, int fieldId) {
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
        synchronized(this) {
            // Takes a snapshot and resets it under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewmodelCallStateLiveDataTextForMuteButton = null;
        String viewmodelCallStateLiveDataTextForLoudSpeaker = null;
        LiveData<CallStateLiveData> viewmodelCallStateLiveData = null;
        CallStateLiveData viewmodelCallStateLiveDataValue = null;
        CallViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.callStateLiveData
                    viewmodelCallStateLiveData = viewmodel.getCallStateLiveData();
                }
                // Registers this binding as an observer of the LiveData under local field 0, so
                // that its changes reach onFieldChange.
                updateLiveDataRegistration(0, viewmodelCallStateLiveData);

                if (viewmodelCallStateLiveData != null) {
                    // read viewmodel.callStateLiveData.getValue()
                    viewmodelCallStateLiveDataValue = viewmodelCallStateLiveData.getValue();
                }

                // With no view model or no value yet, both texts stay null and the labels below
                // are set to null text.
                if (viewmodelCallStateLiveDataValue != null) {
                    viewmodelCallStateLiveDataTextForLoudSpeaker = viewmodelCallStateLiveDataValue.setTextForLoudSpeaker(getRoot().getContext());
                    viewmodelCallStateLiveDataTextForMuteButton = viewmodelCallStateLiveDataValue.setTextForMuteButton(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.labelTwo.setText(viewmodelCallStateLiveDataTextForMuteButton);
            this.labelOne.setText(viewmodelCallStateLiveDataTextForLoudSpeaker);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.callStateLiveData
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
