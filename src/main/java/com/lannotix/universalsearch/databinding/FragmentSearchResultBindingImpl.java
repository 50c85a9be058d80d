// home part: the binding of fragment_search_result that the data binder mapper makes; it finds each view by its id.
package com.lannotix.universalsearch.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding {

  public FragmentSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Views are found by id on the root and cast to their field types, so a mismatch between an id
    // and its view type fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) root.findViewById(com.lannotix.universalsearch.R.id.toolbar)
        , new com.lannotix.universalsearch.databinding.UniversalSearchBarBindingImpl(bindingComponent, root.findViewById(com.lannotix.universalsearch.R.id.universal_search_bar))
        , (androidx.recyclerview.widget.RecyclerView) root.findViewById(com.lannotix.universalsearch.R.id.rv_results)
        , (android.widget.ScrollView) root.findViewById(com.lannotix.universalsearch.R.id.shimmer_view)
        , (android.widget.LinearLayout) root.findViewById(com.lannotix.universalsearch.R.id.no_result_layout)
        , (android.widget.TextView) root.findViewById(com.lannotix.universalsearch.R.id.tv_no_result));
    // Makes this binding the container of the search bar binding, so rebinds that the child
    // requests go through this one.
    setContainedBinding(this.universalSearchBar);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
    // Only the nested search bar carries bindings, so invalidation is passed on to it.
    universalSearchBar.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work only when the search bar has some.
    return universalSearchBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Runs the search bar's pending bindings as part of this binding's pass.
    executeBindingsOn(universalSearchBar);
  }
}
