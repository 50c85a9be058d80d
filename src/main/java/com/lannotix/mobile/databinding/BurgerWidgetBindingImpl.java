/*
 * Concrete binding for burger_widget. The constructor finds the RecyclerView by id, tags the root
 * with this binding and marks it dirty. The layout declares no variables or observables, so
 * executeBindings only clears mDirtyFlags and never writes to the views.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class BurgerWidgetBindingImpl extends BurgerWidgetBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Maps the RecyclerView's id to slot 1 of the array that mapBindings fills; slot 0 is the
		// root ConstraintLayout.
		sViewsWithIds.put(com.lannotix.mobile.R.id.burger_widget, 1);
	}

	/**
	 * A nonzero value means a rebind is pending. The constructor replaces the all-ones start value
	 * with 0x1 through invalidateAll.
	 */
	public long mDirtyFlags = 0xffffffffffffffffL;

	public BurgerWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private BurgerWidgetBindingImpl(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.recyclerview.widget.RecyclerView) bindings[1]
			);
		((ConstraintLayout) bindings[0]).setTag(null);

		// Stores this binding on the root view so the library can find it again from that view.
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
