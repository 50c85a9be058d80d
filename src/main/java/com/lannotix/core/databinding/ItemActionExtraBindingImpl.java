/*
 * Concrete binding for the baggage offer item. Construction maps nine slots through the id table,
 * with the root in slot 0, then casts them into the parent's fields. It also clears the root tag
 * and records the binding on the root. Its binding passes only reset the dirty flag, so no view
 * contents are set from here.
 */
package com.lannotix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotix.core.ui.fregments.ActionModel;

public class ItemActionExtraBindingImpl extends ItemActionExtraBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight ids fill slots 1 to 8, and slot 0, the root, becomes rootLayout. For example
    // com.lannotix.core.R.id.baggagePriceNumber maps to 7, and _bindings[7] is passed as baggagePriceNumber.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lannotix.core.R.id.lottieShimmer, 1);
    sViewsWithIds.put(com.lannotix.core.R.id.baggageImage, 2);
    sViewsWithIds.put(com.lannotix.core.R.id.baggageMarketingLine, 3);
    sViewsWithIds.put(com.lannotix.core.R.id.baggageTitle, 4);
    sViewsWithIds.put(com.lannotix.core.R.id.pricePrefix, 5);
    sViewsWithIds.put(com.lannotix.core.R.id.baggagePriceCurrency, 6);
    sViewsWithIds.put(com.lannotix.core.R.id.baggagePriceNumber, 7);
    sViewsWithIds.put(com.lannotix.core.R.id.baggageOriginalPrice, 8);
  }

  public ItemActionExtraBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Nine slots: the root and the eight ids in the table.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, null, sViewsWithIds));
  }

  private ItemActionExtraBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Arguments follow the parent's parameter order, not slot order: slot 2 first as baggageImage,
    // slot 8 third as baggageOriginalPrice, slot 0 last as rootLayout.
    super(_bindingComponent, _root, 0
        , (androidx.appcompat.widget.AppCompatImageView) _bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) _bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) _bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) _bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) _bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) _bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) _bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) _bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Replaces the all-ones field value with 0x2 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full rebind; any nonzero value makes hasPendingBindings return true.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout's one variable is its action; no BR id names it in this build, so the value's
    // type tells it.
    if (variable instanceof com.lannotix.core.ui.fregments.ActionModel) {
      setAction((com.lannotix.core.ui.fregments.ActionModel) variable);
      return true;
    }
    // A null variable fails the instanceof test and ends up here.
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
  public void setAction(ActionModel action) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
        }
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a pass does; hasPendingBindings then returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  public long mDirtyFlags = 0xffffffffffffffffL;
}
