/*
 * Binds the fragment layout to a CountryListingViewModel, whose text watcher is the only value
 * pushed into the views. setViewModel stores the model, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, reads the watcher and hands it
 * to DialingCodeBindindingAdapter for the search field.
 */
package com.lannotix.genericcountrylisting.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.core.ui.countryCodeSearch.DialingCodeBindindingAdapter;
import com.lannotix.genericcountrylisting.CountryListingViewModel;
import com.lannotix.genericcountrylisting.R;

public class FragmentCountryListingBindingImpl extends FragmentCountryListingBinding  {

    /**
     * Maps view ids to slots in the five-slot bindings array. Slot 0 is the root and slot 1 is the
     * search field, which mapBindings finds by its binding tag rather than by an id in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.address_state_button_close, 3);
        sViewsWithIds.put(R.id.address_state_recycler_view, 4);
    }

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means everything is invalid. The starting
     * value of -1L keeps the binding pending until its first run.
     */
    public long mDirtyFlags = -1L;

    public FragmentCountryListingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentCountryListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (EditText) bindings[1]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root and the search field carried binding tags for mapBindings; those tags are
        // cleared once the views are captured.
        this.searchEditText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout's one variable is its view model; no BR id names it in this build, so the value's
        // type tells it.
        if (variable instanceof CountryListingViewModel) {
            setViewModel((CountryListingViewModel) variable);
            return true;
        }
        return false;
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
    public void setViewModel(CountryListingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, with the flags at 0 this makes them 0x1, so the next executeBindings
            // sees (0x1 & 0x3) != 0 and applies the watcher again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountryListingViewModel viewModel = mViewModel;
        TextWatcher viewModelTextWatcher = null;

        // Either bit triggers the read: after invalidateAll the flags are 0x2, and after
        // setViewModel they are 0x1. A null model leaves the watcher null, and that null is still
        // passed to the adapter below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textWatcher
                    viewModelTextWatcher = viewModel.getTextWatcher();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DialingCodeBindindingAdapter.setTextChangedListener(this.searchEditText, viewModelTextWatcher);
        }
    }
}
