// home part: the binding of fragment_initial_search that the data binder mapper makes; it finds each view by its id.
package com.lannotix.universalsearch.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentInitialSearchBindingImpl extends FragmentInitialSearchBinding {

  public FragmentInitialSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Each view is looked up by id on the root and cast to the type its field declares. Only the
    // search bar is wrapped, in a new UniversalSearchBarBindingImpl built on the view with id
    // universal_search_bar.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) root.findViewById(com.lannotix.universalsearch.R.id.toolbar)
        , new com.lannotix.universalsearch.databinding.UniversalSearchBarBindingImpl(bindingComponent, root.findViewById(com.lannotix.universalsearch.R.id.universal_search_bar))
        , (androidx.appcompat.widget.AppCompatImageView) root.findViewById(com.lannotix.universalsearch.R.id.clear_search_icon)
        , (androidx.core.widget.NestedScrollView) root.findViewById(com.lannotix.universalsearch.R.id.nested_scroll)
        , (android.widget.LinearLayout) root.findViewById(com.lannotix.universalsearch.R.id.discover_layout)
        , (androidx.recyclerview.widget.RecyclerView) root.findViewById(com.lannotix.universalsearch.R.id.rv_discover)
        , (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.lannotix.universalsearch.R.id.clear_recent_search)
        , (androidx.recyclerview.widget.RecyclerView) root.findViewById(com.lannotix.universalsearch.R.id.rv_recent_search)
        , (android.widget.LinearLayout) root.findViewById(com.lannotix.universalsearch.R.id.recent_search_layout));
    // Marks this binding as the search bar's container, so a rebind that the search bar asks for
    // is scheduled through this binding.
    setContainedBinding(this.universalSearchBar);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    // This binding has no variables of its own, so invalidating it means invalidating the nested
    // search bar only.
    universalSearchBar.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work can only come from the search bar.
    return universalSearchBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted, so setting one always returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Runs the search bar's pending bindings now, inside this binding's pass.
    executeBindingsOn(universalSearchBar);
  }
}
