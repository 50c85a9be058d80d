/*
 * Binds CallViewModel state to the voice-call fragment views and to the two included panels.
 * setViewmodel stores the model and sets flag 0x8, changes to the model's call-state LiveData
 * arrive through onFieldChange slot 0 and set 0x1, and invalidateAll sets 0x10. executeBindings
 * copies and clears the flags under the lock. If any of 0x1, 0x8 or 0x10 is set, it reads the
 * current call state, turns four booleans into VISIBLE or GONE, and writes visibility and text to
 * the views. It then passes the model to the outgoing panel and runs both nested bindings, whose
 * pending work also counts in hasPendingBindings.
 */
package com.lannotix.sendbird_call.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.lannotix.sendbird_call.CallStateLiveData;
import com.lannotix.sendbird_call.CallViewModel;
import com.lannotix.sendbird_call.R;

public class FragmentSendbirdVoiceCallBindingImpl extends FragmentSendbirdVoiceCallBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots; the include entry at index 0 puts the outgoing and incoming panels
        // into slots 4 and 5, under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"outgoing_sendbird_call_layout", "incoming_sendbird_call_layout"},
            new int[] {4, 5},
            new int[] {R.layout.outgoing_sendbird_call_layout,
                R.layout.incoming_sendbird_call_layout});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 6 to 8; in the constructor, slots 1 to 3 are the status,
        // timer and calling text views.
        sViewsWithIds.put(R.id.ivExpandCollapse, 6);
        sViewsWithIds.put(R.id.tvDriverName, 7);
        sViewsWithIds.put(R.id.ivDriverImage, 8);
    }

    public FragmentSendbirdVoiceCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-element array with the root at slot 0, and the private
        // constructor casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSendbirdVoiceCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local field slots match onFieldChange: 0 is the call-state LiveData, 1 the
        // outgoing binding, 2 the incoming binding.
        super(bindingComponent, root, 3
            , (com.lannotix.sendbird_call.databinding.IncomingSendbirdCallLayoutBinding) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.lannotix.sendbird_call.databinding.OutgoingSendbirdCallLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Registers each included binding as contained in this one, so the two are tied to this
        // binding's rebind cycle.
        setContainedBinding(this.incomingLayout);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.outgoingLayout);
        // These tags were needed only while mapBindings located the views; they are cleared now
        // that the array has been built.
        this.timerText.setTag(null);
        this.statusText.setTag(null);
        this.callingText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation flag; it is in both masks 0x19 and 0x18, so the
                // next pass rebinds every view and pushes the model even when nothing else
                // changed.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so a full rebind also covers their views.
        outgoingLayout.invalidateAll();
        incomingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding makes this one report pending as well.
        if (outgoingLayout.hasPendingBindings()) {
            return true;
        }
        if (incomingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the nested bindings follow the same lifecycle; without an owner, LiveData
        // registered for binding is not observed.
        outgoingLayout.setLifecycleOwner(lifecycleOwner);
        incomingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 85 is the id of the "viewmodel" variable
        if (85 == variableId) {
            // Any object that is not a CallViewModel throws ClassCastException here.
            setViewmodel((com.lannotix.sendbird_call.CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable CallViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is in both masks 0x19 and 0x18, so the next pass rereads the call state and also
            // hands the model to the outgoing panel.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        // Schedules executeBindings instead of running it on this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeViewmodelCallStateLiveData(fieldId);
            case 1 :
                return onChangeOutgoingLayout(fieldId);
            case 2 :
                // incomingLayout changed; 0 is BR._all
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewmodelCallStateLiveData(int fieldId) {
        // fieldId 0 means the LiveData value changed; 0x1 makes the next pass read the new value,
        // and any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOutgoingLayout(int fieldId) {
        // Marks 0x2 for a whole-object change of the outgoing binding; like 0x4, this bit is not
        // in either mask that executeBindings checks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String callStateLiveDataSetTextForStatusViewmodelCallStateLiveDataSetTextForStatusViewGetContext = null;
        boolean callStateLiveDataShouldShowInComingCallUI = false;
        CallStateLiveData callStateLiveData = null;
        java.lang.String callStateLiveDataSetIsCallingTextViewmodelCallStateLiveDataSetIsCallingTextViewGetContext = null;
        int viewmodelShouldShowOutgoingUIViewVISIBLEViewGONE = 0;
        boolean viewmodelShouldShowIsCalling = false;
        boolean callStateLiveDataShouldShowOutgoingUI = false;
        LiveData<CallStateLiveData> viewmodelCallStateLiveData = null;
        int viewmodelShouldShowInComingCallUIViewVISIBLEViewGONE = 0;
        int callStateLiveDataShouldShowTimerViewVISIBLEViewGONE = 0;
        int viewmodelShouldShowIsCallingViewVISIBLEViewGONE = 0;
        boolean callStateLiveDataShouldShowTimer = false;

        synchronized(this) {
            // Copying and clearing under the lock means a flag set by another thread during the
            // pass survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannotix.sendbird_call.CallViewModel viewmodel = mViewmodel;
        // 0x19 is 0x1 | 0x8 | 0x10: a LiveData change, a new model or a full invalidation.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.callStateLiveData
                    viewmodelCallStateLiveData = viewmodel.getCallStateLiveData();
                }
            // Called even when the LiveData is null, so slot 0 always tracks the current model's
            // LiveData, or nothing, and not a previous model's.
            updateLiveDataRegistration(0, viewmodelCallStateLiveData);


                if (viewmodelCallStateLiveData != null) {
                    // read viewmodel.callStateLiveData.value
                    callStateLiveData = viewmodelCallStateLiveData.getValue();
                }


                // If the model, its LiveData or the LiveData's value is null, the booleans stay
                // false and the strings stay null, so every panel below becomes GONE and both
                // texts are set to null.
                if (callStateLiveData != null) {
                    // read viewmodel.callStateLiveData.value.shouldShowIsCalling
                    viewmodelShouldShowIsCalling = callStateLiveData.shouldShowIsCalling();
                    // read viewmodel.callStateLiveData.value.setIsCallingText(getRoot().getContext())
                    callStateLiveDataSetIsCallingTextViewmodelCallStateLiveDataSetIsCallingTextViewGetContext = callStateLiveData.setIsCallingText(getRoot().getContext());
                    // read viewmodel.callStateLiveData.value.shouldShowOutgoingUI
                    callStateLiveDataShouldShowOutgoingUI = callStateLiveData.shouldShowOutgoingUI();
                    // read viewmodel.callStateLiveData.value.shouldShowTimer
                    callStateLiveDataShouldShowTimer = callStateLiveData.shouldShowTimer();
                    // read viewmodel.callStateLiveData.value.shouldShowInComingCallUI
                    callStateLiveDataShouldShowInComingCallUI = callStateLiveData.shouldShowInComingCallUI();
                    // read viewmodel.callStateLiveData.value.setTextForStatus(getRoot().getContext())
                    callStateLiveDataSetTextForStatusViewmodelCallStateLiveDataSetTextForStatusViewGetContext = callStateLiveData.setTextForStatus(getRoot().getContext());
                }
            // These bits, 0x20 to 0x1000, record in the local copy which branch each VISIBLE/GONE
            // choice took; mDirtyFlags is not changed by them.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewmodelShouldShowIsCalling) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(callStateLiveDataShouldShowOutgoingUI) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(callStateLiveDataShouldShowTimer) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(callStateLiveDataShouldShowInComingCallUI) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewmodel.callStateLiveData.value.shouldShowOutgoingUI ? View.VISIBLE : View.GONE
                viewmodelShouldShowOutgoingUIViewVISIBLEViewGONE = ((callStateLiveDataShouldShowOutgoingUI) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewmodel.callStateLiveData.value.shouldShowTimer ? View.VISIBLE : View.GONE
                callStateLiveDataShouldShowTimerViewVISIBLEViewGONE = ((callStateLiveDataShouldShowTimer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewmodel.callStateLiveData.value.shouldShowIsCalling ? View.VISIBLE : View.GONE
                viewmodelShouldShowIsCallingViewVISIBLEViewGONE = ((viewmodelShouldShowIsCalling) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewmodel.callStateLiveData.value.shouldShowInComingCallUI ? View.VISIBLE : View.GONE
                viewmodelShouldShowInComingCallUIViewVISIBLEViewGONE = ((callStateLiveDataShouldShowInComingCallUI) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only under the same 0x19 mask; for example, shouldShowOutgoingUI true
        // and shouldShowTimer false give an outgoing panel that is VISIBLE and a timer that is
        // GONE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.incomingLayout.getRoot().setVisibility(viewmodelShouldShowInComingCallUIViewVISIBLEViewGONE);
            this.outgoingLayout.getRoot().setVisibility(viewmodelShouldShowOutgoingUIViewVISIBLEViewGONE);
            this.timerText.setVisibility(callStateLiveDataShouldShowTimerViewVISIBLEViewGONE);
            // The status text comes from setTextForStatus, and the calling text below from
            // setIsCallingText, each called with the root view's context.
            this.statusText.setText(callStateLiveDataSetTextForStatusViewmodelCallStateLiveDataSetTextForStatusViewGetContext);
            this.callingText.setVisibility(viewmodelShouldShowIsCallingViewVISIBLEViewGONE);
            this.callingText.setText(callStateLiveDataSetIsCallingTextViewmodelCallStateLiveDataSetIsCallingTextViewGetContext);
        }
        // 0x18 is 0x8 | 0x10, so a LiveData change alone does not hand the model to the outgoing
        // panel again.
        if ((dirtyFlags & 0x18L) != 0) {

            this.outgoingLayout.setViewmodel(viewmodel);
        }
        // The nested bindings run after the parent has set their visibility and model, so the
        // outgoing panel binds with the current model in the same pass.
        executeBindingsOn(outgoingLayout);
        executeBindingsOn(incomingLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.callStateLiveData
        flag 1 (0x2L): outgoingLayout
        flag 2 (0x4L): incomingLayout
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewmodel.callStateLiveData.value.shouldShowOutgoingUI ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewmodel.callStateLiveData.value.shouldShowOutgoingUI ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewmodel.callStateLiveData.value.shouldShowIsCalling ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewmodel.callStateLiveData.value.shouldShowIsCalling ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewmodel.callStateLiveData.value.shouldShowInComingCallUI ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewmodel.callStateLiveData.value.shouldShowInComingCallUI ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewmodel.callStateLiveData.value.shouldShowTimer ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewmodel.callStateLiveData.value.shouldShowTimer ? View.VISIBLE : View.GONE
    flag mapping end*/
}
