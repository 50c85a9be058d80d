/*
 * Concrete binding for the version-two home fragment layout, which contains four included layouts.
 * The static tables tell mapBindings which slot each included binding and each id-only view lands
 * in. The constructor casts those slots into the parent's fields, attaches the included bindings
 * as children and schedules a rebind. Invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to the four children, and onFieldChange turns a child's change
 * notice into one bit of mDirtyFlags.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


public class FragmentHomeV2BindingImpl extends FragmentHomeV2Binding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// There are 18 slots: 0 to 3 are tagged layout views, 4 to 7 are the included bindings,
		// and 8 to 17 are views found only by id.
		sIncludes = new ViewDataBinding.IncludedLayouts(18);
		// Each call names a host slot and the slot its include goes to. For example, the root at
		// slot 0 hosts layout_aaradio_floating_expand_view, whose binding is stored in slot 7.
		sIncludes.setIncludes(0, 
			new String[] {"layout_aaradio_floating_expand_view"},
			new int[] {7},
			new int[] {com.lannotix.core.R.layout.layout_aaradio_floating_expand_view});
		sIncludes.setIncludes(1, 
			new String[] {"item_no_internet"},
			new int[] {4},
			new int[] {com.lannotix.mobile.R.layout.item_no_internet});
		// The include stored in slot 5 sits inside slot 2, the Toolbar, which is why toolbarHome
		// is nested under toolbar.
		sIncludes.setIncludes(2, 
			new String[] {"toolbar_home"},
			new int[] {5},
			new int[] {com.lannotix.mobile.R.layout.toolbar_home});
		sIncludes.setIncludes(3, 
			new String[] {"layout_no_connection"},
			new int[] {6},
			new int[] {com.lannotix.core.R.layout.layout_no_connection});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.lannotix.mobile.R.id.app_bar_layout, 8);
		sViewsWithIds.put(com.lannotix.mobile.R.id.ctToolbar, 9);
		sViewsWithIds.put(com.lannotix.mobile.R.id.hero_banner, 10);
		sViewsWithIds.put(com.lannotix.mobile.R.id.action_button, 11);
		sViewsWithIds.put(com.lannotix.mobile.R.id.action_button_1, 12);
		sViewsWithIds.put(com.lannotix.mobile.R.id.swipe_refresh_layout, 13);
		sViewsWithIds.put(com.lannotix.mobile.R.id.recyclerView_homeFragment, 14);
		sViewsWithIds.put(com.lannotix.mobile.R.id.home_page_scroll_view, 15);
		sViewsWithIds.put(com.lannotix.mobile.R.id.homepage_shimmer, 16);
		sViewsWithIds.put(com.lannotix.mobile.R.id.radio_fab, 17);
	}

	public FragmentHomeV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}

	private FragmentHomeV2BindingImpl(
			DataBindingComponent bindingComponent,
			View root,
			Object[] bindings) {
		// A local field count of 4 gives one observer slot to each included binding, matching the
		// four cases of onFieldChange.
		super(bindingComponent, root, 4
			, (com.lannotix.phoenix.widgets.ActionButtonView) bindings[11]
			, (com.lannotix.phoenix.widgets.ActionButtonView) bindings[12]
			, (com.google.android.material.appbar.AppBarLayout) bindings[8]
			, (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
			, (com.lannotix.core.databinding.LayoutAaradioFloatingExpandViewBinding) bindings[7]
			, (com.lannotix.phoenix.widgets.HeroBannerView) bindings[10]
			, (android.widget.ScrollView) bindings[15]
			, (com.airbnb.lottie.LottieAnimationView) bindings[16]
			, (com.lannotix.mobile.databinding.ItemNoInternetBinding) bindings[4]
			, (com.lannotix.core.databinding.LayoutNoConnectionBinding) bindings[6]
			, (com.lannotix.core.helper.MovableAnimatedButton) bindings[17]
			, (androidx.recyclerview.widget.RecyclerView) bindings[14]
			, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
			, (androidx.appcompat.widget.Toolbar) bindings[2]
			, (com.lannotix.mobile.databinding.ToolbarHomeBinding) bindings[5]
			);
		// Linking each child routes its rebind requests through this binding instead of scheduling
		// them separately.
		setContainedBinding(this.floatingExpandView);
		((CoordinatorLayout) bindings[0]).setTag(null);
		((ConstraintLayout) bindings[1]).setTag(null);
		((ConstraintLayout) bindings[3]).setTag(null);
		setContainedBinding(this.noInternetItem);
		setContainedBinding(this.noConnectionLayout);
		this.toolbar.setTag(null);
		setContainedBinding(this.toolbarHome);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets only the invalidateAll bit (flag 4). The children are then invalidated one by
			// one before this binding requests its own rebind.
			mDirtyFlags = 0x10L;
		}
		noInternetItem.invalidateAll();
		toolbarHome.invalidateAll();
		noConnectionLayout.invalidateAll();
		floatingExpandView.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A child with work pending counts as pending here, since executeBindings is what runs the
		// children.
		if (noInternetItem.hasPendingBindings()) {
			return true;
		}
		if (toolbarHome.hasPendingBindings()) {
			return true;
		}
		if (noConnectionLayout.hasPendingBindings()) {
			return true;
		}
		if (floatingExpandView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner owner) {
		// Passes the owner down so observers inside the included layouts follow the same
		// lifecycle.
		super.setLifecycleOwner(owner);
		noInternetItem.setLifecycleOwner(owner);
		toolbarHome.setLifecycleOwner(owner);
		noConnectionLayout.setLifecycleOwner(owner);
		floatingExpandView.setLifecycleOwner(owner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId 0 to 3 are the observer slots of toolbarHome, noConnectionLayout,
		// floatingExpandView and noInternetItem. For example, a full change (fieldId 0) on slot 2
		// sets bit 0x4, while any nonzero fieldId is ignored and returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeToolbarHome(fieldId);
			case 1 :
				return onChangeNoConnection(fieldId);
			case 2 :
				return onChangeFloatingExpand(fieldId);
			case 3 :
				// field id 0 means every property of the included binding changed
				if (fieldId == 0) {
					synchronized (this) {
						mDirtyFlags |= 0x8L;
					}
					return true;
				}
				return false;
		}
		return false;
	}
	/**
	 * Returns true only for a full change, which tells the library that a rebind is needed.
	 */
	public final boolean onChangeToolbarHome(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeNoConnection(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}
	public final boolean onChangeFloatingExpand(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Flags are cleared under the lock before the children run, so a change reported
			// during their execution sets a fresh bit and is not lost.
			mDirtyFlags = 0;
		}
		executeBindingsOn(noInternetItem);
		executeBindingsOn(toolbarHome);
		executeBindingsOn(noConnectionLayout);
		executeBindingsOn(floatingExpandView);
	}
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): toolbarHome
        flag 1 (0x2L): noConnectionLayout
        flag 2 (0x4L): floatingExpandView
        flag 3 (0x8L): noInternetItem
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
