/*
 * Connects the search field to DialingCodeViewModel through a text watcher. Changes are recorded
 * as bits in mDirtyFlags under a lock: setViewModel and ǃ set bits, and ɩ snapshots and clears the
 * flags, then re-attaches the watcher when either bit is set. Ι reports whether a rebind is still
 * pending.
 */
package com.lannotix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.BR;
import com.lannotix.core.R;

public class ActivityDialingCodeSearchBindingImpl extends ActivityDialingCodeSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 0 and 1 hold the root layout
        // and the search field, which are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.search_container, 4);
        sViewsWithIds.put(R.id.country_code_recycler_view, 5);
    }
    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mBoundView0;

    public ActivityDialingCodeSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, covering slots 0 through 5.
        this(bindingComponent, root, Ι(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDialingCodeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.lannotix.core.ui.views.FontableEditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags are cleared on the two views this class writes to, and the root is then
        // tagged with this binding so it can be looked up from the view.
        this.mBoundView0.setTag(null);
        this.searchEditText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Starting with bit 1 set makes the first ɩ pass attach the watcher even before a view
            // model is set; with a null model, the watcher passed is null.
            mDirtyFlags = 0x2L;
        }
        ɹ();
    }

    @Override
    public final void ǃ() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        ɹ();
    }

    @Override
    public final boolean Ι() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(com.lannotix.core.ui.countryCodeSearch.DialingCodeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps any full-rebind bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        Ι(BR.viewModel);
        super.ɹ();
    }

    @Override
    public final void ɩ() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset in one locked step, so a setViewModel arriving during this
            // pass sets bits for the next pass. Example: after construction dirtyFlags is 0x2, and
            // 0x2 & 0x3 = 2, so the adapter runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lannotix.core.ui.countryCodeSearch.DialingCodeViewModel ViewModel = this.viewModel;
        android.text.TextWatcher viewModelGetTextWatcher = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // watcher that feeds the search field's text to the view model
                    viewModelGetTextWatcher = (android.text.TextWatcher) new com.lannotix.core.ui.countryCodeSearch.DialingCodeViewModel$getTextWatcher$1(ViewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lannotix.core.ui.countryCodeSearch.DialingCodeBindindingAdapter.setTextWatcher(this.searchEditText, viewModelGetTextWatcher);
        }
    }

    @Override
    public final boolean ı(int localFieldId, int fieldId) {
        // Returns false for every field change, because the binding observes no fields.
        return false;
    }
}
