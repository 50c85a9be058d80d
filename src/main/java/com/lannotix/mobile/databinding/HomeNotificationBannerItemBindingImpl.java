/*
 * Concrete binding for the notification banner item. The bell image and the title are found by id
 * into slots 1 and 2, the root ConstraintLayout sits in slot 0, and a first rebind is queued.
 * There are no variables, so the binding pass never writes to the views and only resets
 * mDirtyFlags.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class HomeNotificationBannerItemBindingImpl extends HomeNotificationBannerItemBinding {

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.lannotix.mobile.R.id.image_banner_bell, 1);
		// The title's id is textview_banner_title while the field is named bannerTitle; slot 2 is
		// what links the two.
		sViewsWithIds.put(com.lannotix.mobile.R.id.textview_banner_title, 2);
	}

	public long mDirtyFlags = 0xffffffffffffffffL;

	public HomeNotificationBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Three slots: the root plus the two id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}

	private HomeNotificationBannerItemBindingImpl(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[1]
			, (com.lannotix.core.ui.views.FontableTextView) bindings[2]
			);
		((ConstraintLayout) bindings[0]).setTag(null);

		setRootTag(root);
		// Marks the binding dirty and schedules one executeBindings pass.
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
