/*
 * Binds the confirmation step layout by mapping ten view slots, observing one MutableLiveData of
 * SolleBexForm, and showing exactly one of two nudges depending on whether the form reports itself
 * ready. setFormStatus, or a LiveData change arriving through onFieldChange, sets dirty bit 0x1,
 * and invalidateAll sets 0x2. requestRebind then has the library call executeBindings, which reads
 * and clears mDirtyFlags under the lock and runs only the blocks whose bits are set. The form view
 * receives the LiveData itself, while the two nudges get their fixed text, colours and icon only
 * on a full invalidation.
 */
package com.lannotix.faces.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.faces.R;

@SuppressWarnings("unchecked")
public class FragmentStepSolleBexConfirmBindingImpl extends FragmentStepSolleBexConfirmBinding {

    /**
     * Maps the id-only views to their slots 4 to 9 in the bindings array. Slots 0 to 3 hold the
     * root, firstNudge, secondNudge and solleBexForm, whose tags the constructor clears. The size
     * 10 passed to mapBindings must cover slot 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.scroll_view_content, 5);
        sViewsWithIds.put(R.id.mainContainer, 6);
        sViewsWithIds.put(R.id.bottom_app_bar, 7);
        sViewsWithIds.put(R.id.label_skip, 8);
        sViewsWithIds.put(R.id.compose_view, 9);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind,
     * although the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentStepSolleBexConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentStepSolleBexConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for formStatus. Each slot must hold
        // the view type it is cast to, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.lannotix.core.ui.views.NudgeView) bindings[2]
            , (com.lannotix.core.ui.views.NudgeView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.lannotix.faces.ui.steps.views.SolleBexFormView) bindings[3]
            );
        // Clears the tags of the bound views and the root once the bindings array is built.
        this.firstNudge.setTag(null);
        this.secondNudge.setTag(null);
        androidx.coordinatorlayout.widget.CoordinatorLayout _old = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        _old.setTag(null);
        this.solleBexForm.setTag(null);
        // Attaches this binding to the root so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x3 mask in executeBindings includes this bit, so a full invalidation also
                // recomputes nudge visibility and passes formStatus to the form view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the property id of formStatus
        if (20 == variableId) {
            setFormStatus((androidx.lifecycle.MutableLiveData<com.lannotix.faces.SolleBexForm>) variable);
        }
        else {
            // Any other id leaves the binding unchanged and is reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFormStatus(@Nullable androidx.lifecycle.MutableLiveData<com.lannotix.faces.SolleBexForm> FormStatus) {
        // Moves the observer at local field 0 to the new LiveData, so later value changes come
        // back through onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.lannotix.faces.SolleBexForm>) FormStatus);
        this.mFormStatus = FormStatus;
        synchronized(this) {
            // Bit 0x1 marks only the formStatus-dependent work as stale; the nudge setup under 0x2
            // is not redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false and asks for no rebind.
                return onChangeFormStatus((androidx.lifecycle.MutableLiveData<com.lannotix.faces.SolleBexForm>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormStatus(androidx.lifecycle.MutableLiveData<com.lannotix.faces.SolleBexForm> FormStatus, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a change arriving
        // mid-bind sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.lannotix.faces.SolleBexForm> formStatus = mFormStatus;
        com.lannotix.faces.SolleBexForm formStatusValue = null;
        boolean formStatusIsFormReady = false;
        int formStatusIsFormReadyViewVISIBLEViewGONE = 0;
        int formStatusViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null LiveData or a null value leaves formStatusIsFormReady false, which shows
                // firstNudge and hides secondNudge.
                if (formStatus != null) {
                    // read formStatus.value
                    formStatusValue = formStatus.getValue();
                }


                if (formStatusValue != null) {
                    // read formStatus.value.isFormReady(getRoot().getContext(), false)
                    formStatusIsFormReady = formStatusValue.isFormReady(getRoot().getContext(), false);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(formStatusIsFormReady) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read formStatus.value.isFormReady(getRoot().getContext(), false) ? View.VISIBLE : View.GONE
                formStatusIsFormReadyViewVISIBLEViewGONE = formStatusIsFormReady ? View.VISIBLE : View.GONE;
                // read formStatus.value.isFormReady(getRoot().getContext(), false) ? View.GONE : View.VISIBLE
                formStatusViewGONE = formStatusIsFormReady ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, ready true gives firstNudge GONE and secondNudge VISIBLE, and false
            // gives the reverse, so exactly one nudge is shown.
            this.firstNudge.setVisibility(formStatusViewGONE);
            this.secondNudge.setVisibility(formStatusIsFormReadyViewVISIBLEViewGONE);
            // The form view's static setter receives the LiveData itself, which may be null,
            // rather than its current value.
            com.lannotix.faces.ui.steps.views.SolleBexFormView.setFormStatus(this.solleBexForm, formStatus);
        }
        // The string, colours and info icon do not depend on formStatus, so they are set only when
        // bit 0x2 is on, that is after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.lannotix.core.ui.views.NudgeView.setupNudge(this.firstNudge, this.firstNudge.getResources().getString(R.string.faces_doc_scan_incomplete_fields), getColorFromResource(this.firstNudge, R.color.redColor), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstNudge.getContext(), R.drawable.ic_info), getColorFromResource(this.firstNudge, R.color.redColor));
            com.lannotix.core.ui.views.NudgeView.setupNudge(this.secondNudge, this.secondNudge.getResources().getString(R.string.faces_doc_scan_succeeded), getColorFromResource(this.secondNudge, R.color.color_2765BD), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondNudge.getContext(), R.drawable.ic_info), getColorFromResource(this.secondNudge, R.color.color_2765BD));
        }
    }
}
