// home part: the binding of fragment_search_see_all that the data binder mapper makes; it finds each view by its id.
package com.lannotix.universalsearch.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The search bar and the search card are nested bindings, so every binding call below is passed on
 * to them. The layout has no variables or observed fields of its own.
 */
public class FragmentSearchSeeAllBindingImpl extends FragmentSearchSeeAllBinding {

  public FragmentSearchSeeAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Each included layout's root is found by id and wrapped in a new nested binding, which then
    // looks up its own views under that root. The 0 means no observable fields are tracked here,
    // which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) root.findViewById(com.lannotix.universalsearch.R.id.toolbar)
        , new com.lannotix.universalsearch.databinding.UniversalSearchBarBindingImpl(bindingComponent, root.findViewById(com.lannotix.universalsearch.R.id.universal_search_bar))
        , new com.lannotix.universalsearch.databinding.LayoutSearchCardBindingImpl(bindingComponent, root.findViewById(com.lannotix.universalsearch.R.id.layout_search_card)));
    // Links the nested binding to this one, so the binding framework treats it as part of this
    // binding.
    setContainedBinding(this.universalSearchBar);
    setContainedBinding(this.layoutSearchCard);
    // Tags the root view with this binding, so binding lookups on that view return this instance.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    // This binding has no expressions of its own, so invalidating means invalidating both nested
    // bindings.
    universalSearchBar.invalidateAll();
    layoutSearchCard.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // True when either nested binding still has work queued.
    return universalSearchBar.hasPendingBindings() || layoutSearchCard.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables in this layout, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Runs the nested bindings in a fixed order: first the search bar, then the search card.
    executeBindingsOn(universalSearchBar);
    executeBindingsOn(layoutSearchCard);
  }
}
