/*
 * Concrete binding for a product tile. The promo label, icon and title are mapped by id into slots
 * 1 to 3, and the root ConstraintLayout at slot 0 becomes rootLayout. The constructor reorders
 * these slots into the parent's parameter order, clears the root's layout tag and stores this
 * binding on the root. It then queues a first rebind that only resets mDirtyFlags.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class HomeProductTilesItemBindingImpl extends HomeProductTilesItemBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.lannotix.mobile.R.id.label_promo, 1);
		sViewsWithIds.put(com.lannotix.mobile.R.id.iv_icon, 2);
		sViewsWithIds.put(com.lannotix.mobile.R.id.text_title, 3);
	}

	public long mDirtyFlags = 0xffffffffffffffffL;

	public HomeProductTilesItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private HomeProductTilesItemBindingImpl(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		// The parent order is icon, promo label, root, title, so slots 2, 1, 0 and 3 are passed in
		// that sequence.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[2]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (com.lannotix.core.ui.views.FontableTextView) bindings[3]
			);
		this.rootLayout.setTag(null);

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
		// Stores nothing and returns true for every id.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields exist, so no change ever triggers a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
