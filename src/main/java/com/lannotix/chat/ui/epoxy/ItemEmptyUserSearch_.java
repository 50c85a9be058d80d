/*
 * Epoxy model for the empty user search row, adding no fields of its own to ItemEmptyUserSearch.
 * Its setters only set the id, and equals, hashCode and toString defer to the superclass. Two
 * instances therefore differ only by what the superclass compares.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ItemEmptyUserSearch_ extends ItemEmptyUserSearch implements GeneratedModel<ItemEmptyUserSearch.ViewHolder>, ItemEmptyUserSearchBuilder {
  @Override
  public ItemEmptyUserSearch.ViewHolder createNewHolder(ViewParent parent) {
    return new ItemEmptyUserSearch.ViewHolder();
  }

  @Override
  public void handlePostBind(ItemEmptyUserSearch.ViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ItemEmptyUserSearch.ViewHolder object,
      int position) {
    // Fails the bind if hashCode no longer matches the value recorded when the model was added to
    // a controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(ItemEmptyUserSearch.ViewHolder object) {
    super.unbind(object);
  }

  @Override
  public ItemEmptyUserSearch_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemEmptyUserSearch_ id(CharSequence key1) {
    super.id(key1);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemEmptyUserSearch_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 is 31^4
    int result = super.hashCode() * 923521;
    return result;
  }

  @Override
  public String toString() {
    return "ItemEmptyUserSearch_{" +
        "}" + super.toString();
  }
}
