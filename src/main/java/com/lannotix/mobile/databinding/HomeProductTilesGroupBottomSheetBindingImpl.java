/*
 * Concrete binding for the grouped product-tiles bottom sheet. The handle and list are found by id
 * into slots 1 and 2 beside the root at slot 0, and the root's tag is cleared and replaced by this
 * binding. A first rebind is then scheduled. Without variables or observables, onFieldChange never
 * reports a change and executeBindings only zeroes mDirtyFlags.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class HomeProductTilesGroupBottomSheetBindingImpl extends HomeProductTilesGroupBottomSheetBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.lannotix.mobile.R.id.handle, 1);
		sViewsWithIds.put(com.lannotix.mobile.R.id.list, 2);
	}

	public long mDirtyFlags = 0xffffffffffffffffL;

	public HomeProductTilesGroupBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// An array size of 3 must cover the highest slot used above, 2, plus one.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}

	private HomeProductTilesGroupBottomSheetBindingImpl(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.view.View) bindings[1]
			, (androidx.recyclerview.widget.RecyclerView) bindings[2]
			);
		((ConstraintLayout) bindings[0]).setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The write is under the lock so that hasPendingBindings on another thread never reads
			// a half-written long.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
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
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
