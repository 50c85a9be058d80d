/*
 * Concrete binding for the product-tiles bottom sheet. The title, list and divider are found by id
 * into slots 1 to 3, then passed up in the parent's order of list, divider, title, which differs
 * from the slot order. The root is tagged with this binding and a rebind is queued, though with no
 * variables the rebind only clears mDirtyFlags.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class HomeProductTilesBottomSheetBindingImpl extends HomeProductTilesBottomSheetBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.lannotix.mobile.R.id.sheet_title, 1);
		sViewsWithIds.put(com.lannotix.mobile.R.id.list, 2);
		sViewsWithIds.put(com.lannotix.mobile.R.id.right_divider, 3);
	}

	public long mDirtyFlags = 0xffffffffffffffffL;

	public HomeProductTilesBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private HomeProductTilesBottomSheetBindingImpl(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		// Slots follow the parent's parameter order, not their numbers: bindings[2] becomes list,
		// bindings[3] becomes rightDivider and bindings[1] becomes sheetTitle.
		super(bindingComponent, root, 0
			, (androidx.recyclerview.widget.RecyclerView) bindings[2]
			, (android.view.View) bindings[3]
			, (android.widget.TextView) bindings[1]
			);
		((ConstraintLayout) bindings[0]).setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Returns true while any dirty bit remains, that is, from construction until the first
		// executeBindings.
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
