/*
 * Concrete address book fragment binding. Static tables tell mapBindings where two included
 * layouts and six id-carrying views land in a ten-slot array, and the constructor casts those
 * slots into the base fields and registers the includes as contained bindings. Child changes
 * arrive through onFieldChange and set dirty bits. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both includes, keeping them in step with
 * the parent. executeBindings fills the error title, subtitle and image and the add-address label
 * from resources, then executes the children.
 */
package com.lannotix.sso.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lannotix.sso.R;

public class FragmentAddressBookBindingImpl extends FragmentAddressBookBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are ten slots in all. Slot 0, the root, includes layout_full_screen at slot 4, and
    // slot 1, the container layout, includes item_add_new_address_dashed at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"layout_full_screen"}, new int[] {4}, new int[] {com.lannotix.core.R.layout.layout_full_screen});
    sIncludes.setIncludes(1, new String[] {"item_add_new_address_dashed"}, new int[] {3}, new int[] {com.lannotix.sso.R.layout.item_add_new_address_dashed});
    sViewsWithIds = new SparseIntArray();
    // Slot 2 is a plain view that is later wrapped by ItemAddressHeaderBinding.bind; slots 5 to 9
    // are ordinary id-tagged views.
    sViewsWithIds.put(R.id.sub_title, 2);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.btn_back, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.coordinatorLayout, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
  }
  // dirty bits: 0x1 layoutFullScreen, 0x2 addNewAddress, 0x8 all
  public  long mDirtyFlags_1 = 0xffffffffffffffffL;

  public FragmentAddressBookBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentAddressBookBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the count of observed local fields: index 0 is layoutFullScreen and index 1 is
    // addNewAddress, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.lannotix.core.databinding.LayoutFullScreenBinding) bindings[4]
        , (com.lannotix.sso.databinding.ItemAddNewAddressDashedBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , bindings[2] != null ? com.lannotix.sso.databinding.ItemAddressHeaderBinding.bind((View) bindings[2]) : null
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
    this.containerLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Links each include to this binding as its container, so the children's rebinding is driven
    // from the parent.
    setContainedBinding(this.layoutFullScreen);
    setContainedBinding(this.addNewAddress);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x8 is set. It selects the resource texts and, through the 0xc mask, the
        // retry-listener reset in executeBindings.
        mDirtyFlags_1 = 0x8L;
    }
    // The children are invalidated too, so a full rebind also refreshes their views.
    addNewAddress.invalidateAll();
    layoutFullScreen.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags_1 != 0) {
            return true;
        }
    }
    // A clean parent still reports pending work while either include has bindings it has not yet
    // executed.
    if (addNewAddress.hasPendingBindings()) {
      return true;
    }
    if (layoutFullScreen.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded so both includes observe with the same lifecycle owner as the parent.
    super.setLifecycleOwner(lifecycleOwner);
    addNewAddress.setLifecycleOwner(lifecycleOwner);
    layoutFullScreen.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutFullScreen((com.lannotix.core.databinding.LayoutFullScreenBinding) object, fieldId);
      case 1 :
        return onChangeAddNewAddress((com.lannotix.sso.databinding.ItemAddNewAddressDashedBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutFullScreen(com.lannotix.core.databinding.LayoutFullScreenBinding ObservableField, int fieldId) {
    // Only field id 0 sets bit 0x1; any other id returns false without dirtying the binding.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags_1 |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAddNewAddress(com.lannotix.sso.databinding.ItemAddNewAddressDashedBinding ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags_1 |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change arriving during this pass
      // sets bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags_1;
      mDirtyFlags_1 = 0;
    }
    // Keeps bits 0x4 and 0x8. After invalidateAll the flags are 0x8, and 0x8 & 0xc = 0x8, so the
    // retry listener is reset.
    long dirtyFlagsFor2 = dirtyFlags & 0xcL;
    if ((dirtyFlags & 0x8L) != 0) {
        // Runs only after a full invalidation. A pass triggered by child bits 0x1 or 0x2 alone
        // skips these resource lookups, because 0x1 & 0x8 = 0.
        layoutFullScreen.setErrorImageId(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_no_internet));
        layoutFullScreen.setErrorSubTitle(getRoot().getResources().getString(R.string.error_no_internet_Connection));
        layoutFullScreen.setErrorTitle(getRoot().getResources().getString(R.string.error_unknown));
        addNewAddress.setLabel(getRoot().getResources().getString(R.string.add_new_address));
    }
    if (dirtyFlagsFor2 != 0) {
        // Sets the full-screen layout's retry click listener to null on each pass that carries bit
        // 0x4 or 0x8.
        layoutFullScreen.setRetryClickListener(null);
    }
    // The children execute after their values are set, so the new texts reach their views in this
    // same pass.
    ViewDataBinding.executeBindingsOn(addNewAddress);
    ViewDataBinding.executeBindingsOn(layoutFullScreen);
  }
}
