// home part: the binding of recent_search_item that the data binder mapper makes; it finds each view by its id.
package com.lannotix.universalsearch.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Only the constructor does work. The binding methods are empty because the layout has no
 * variables or observed fields.
 */
public class RecentSearchItemBindingImpl extends RecentSearchItemBinding {

  public RecentSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The two ids are looked up under root and cast. A wrong view class throws ClassCastException,
    // and a missing id leaves the field null.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.lannotix.universalsearch.R.id.recent_search_text)
        , (androidx.appcompat.widget.AppCompatImageView) root.findViewById(com.lannotix.universalsearch.R.id.cross));
    // Lets binding lookups on this root find this instance.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is ever queued, so this always returns false.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Refuses every variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields, no field change ever reaches here. Returning false means nothing is
    // rebound.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
