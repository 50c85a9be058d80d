/*
 * Concrete binding for the edit-profile option layout. mapBindings fills a two-slot array with the
 * root at slot 0 and the view with id option at slot 1. The constructor hands both up, clears the
 * root's tag and schedules a first rebind. With no variables or observed fields, a rebind just
 * resets mDirtyFlags to zero.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class EditProfileOptionLayoutBindingImpl extends EditProfileOptionLayoutBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.lannotix.mobile.R.id.option, 1);
	}

	public long mDirtyFlags = 0xffffffffffffffffL;

	public EditProfileOptionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// A slot count of 2 covers the root plus the single id-mapped view, and no included
		// layouts are passed.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private EditProfileOptionLayoutBindingImpl(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			);
		// Clears the tag that mapBindings read from the root; optionLayout is that same root view,
		// slot 0.
		this.optionLayout.setTag(null);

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
