// home part: the binding of layout_search_card that the data binder mapper makes; it finds each view by its id.
package com.lannotix.universalsearch.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * With no variables and no observed fields, this binding's only work is the view lookup in its
 * constructor. Every other override is a no-op.
 */
public class LayoutSearchCardBindingImpl extends LayoutSearchCardBinding {

  public LayoutSearchCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Each view is found by id under root and cast to its field's type. A view of another class
    // with that id throws ClassCastException. A missing id leaves the field null despite @NonNull.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) root.findViewById(com.lannotix.universalsearch.R.id.item_icon)
        , (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.lannotix.universalsearch.R.id.title)
        , (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.lannotix.universalsearch.R.id.see_all)
        , (androidx.recyclerview.widget.RecyclerView) root.findViewById(com.lannotix.universalsearch.R.id.rv_items));
    // Lets DataBindingUtil.bind on this root return this instance.
    setRootTag(root);
  }

  /**
   * Left empty because there is nothing to rebind. FragmentSearchSeeAllBindingImpl still calls it
   * when it invalidates itself.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so the parent's pending check depends only on the search bar binding.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty, so when the parent calls executeBindingsOn for this binding, nothing changes on screen.
   */
  @Override
  protected void executeBindings() {
  }
}
