/*
 * Builds the item_faces_home binding from an inflated view tree. The id table tells mapBindings
 * where each view goes, and the found views fill the parent's fields. The card root then has its
 * tag cleared and the binding set as the root tag. No variables are bound, so the only state is a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;

public class ItemFacesHomeBindingImpl extends ItemFacesHomeBinding {

  /**
   * Index values 1 to 4 give the array slot for each id. Slot 0 is kept for the root card.
   */
  public static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_banner_bell, 1);
    sViewsWithIds.put(R.id.tv_login_title, 2);
    sViewsWithIds.put(R.id.banner_btn, 3);
    sViewsWithIds.put(R.id.banner_text_button, 4);
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = -1L;

  public ItemFacesHomeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count of 5 is the root plus the four table entries. It must stay one more than the
    // highest index in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ItemFacesHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices follow the id table: banner_btn in slot 3 fills ivFace, banner_text_button in slot 4
    // fills bannerTextButton, and slot 0, the root, fills bannerCard.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[2]
        );
    // The root card's tag is cleared after it has been placed in its slot.
    this.bannerCard.setTag(null);
    setRootTag(root);
    // Runs last so all fields are set before a rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks a full rebind as pending. The flag stays 1 until executeBindings resets it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Nothing is stored because the layout has no variables, and true comes back for any
      // variable id.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view values are computed here, so clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Without observed fields there is nothing to react to, so false is returned.
    return false;
  }

}
