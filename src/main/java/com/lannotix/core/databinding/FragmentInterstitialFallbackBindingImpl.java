/*
 * Concrete binding for the interstitial fallback layout, which declares no variables, so its
 * binding work comes down to clearing a dirty flag. The public constructor collects the views into
 * a five-slot array through mapBindings and the id table. The private constructor hands those
 * slots to the parent, clears the root tag, records the binding on the root and marks it dirty.
 * invalidateAll schedules a rebind, and the later executeBindings clears the flag that
 * hasPendingBindings reports.
 */
package com.lannotix.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


public class FragmentInterstitialFallbackBindingImpl extends FragmentInterstitialFallbackBinding {
  /**
   * Maps each view id to its slot in the bindings array, and slot 0 is always the root. For
   * example com.lannotix.core.R.id.button_download maps to 4, so _bindings[4] becomes buttonDownload.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lannotix.core.R.id.toolbar, 1);
    sViewsWithIds.put(com.lannotix.core.R.id.guideline, 2);
    sViewsWithIds.put(com.lannotix.core.R.id.text_download_failed, 3);
    sViewsWithIds.put(com.lannotix.core.R.id.button_download, 4);
  }

  public FragmentInterstitialFallbackBindingImpl(DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
  }

  private FragmentInterstitialFallbackBindingImpl(DataBindingComponent _bindingComponent,
      View _root, Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (android.widget.Button) _bindings[4]
        , (androidx.constraintlayout.widget.Guideline) _bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) _bindings[3]
        , (androidx.appcompat.widget.Toolbar) _bindings[1]
        );
    ((ConstraintLayout) _bindings[0]).setTag(null);
    // Records this binding on the root view, after the root's own layout tag was cleared on the
    // line above.
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return true;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
        }
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts at all ones, but the constructor's invalidateAll replaces it with 0x1 before the object
   * is returned; any nonzero value means a rebind is pending.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
