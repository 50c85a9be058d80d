/*
 * Adds Epoxy's chainable setter and change checks to ItemContactSeparator, whose only stored value
 * is a String. value() calls onMutation before writing, and addTo registers the model for debug
 * validation. The bind hooks then confirm that the model was not changed after being added.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ItemContactSeparator_ extends ItemContactSeparator implements GeneratedModel<ItemContactSeparator.ViewHolder>, ItemContactSeparatorBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ItemContactSeparator.ViewHolder createNewHolder(ViewParent parent) {
    return new ItemContactSeparator.ViewHolder();
  }

  @Override
  public void handlePostBind(final ItemContactSeparator.ViewHolder object, int position) {
    // Runs after binding and fails if the bind itself changed a field that feeds hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ItemContactSeparator.ViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemContactSeparator_ value(String value) {
    onMutation();
    this.value = value;
    return this;
  }

  @Override
  public void unbind(ItemContactSeparator.ViewHolder object) {
    super.unbind(object);
  }

  @Override
  public ItemContactSeparator_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemContactSeparator_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "ItemContactSeparator_{"
        + "value=" + value
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemContactSeparator_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemContactSeparator that = (ItemContactSeparator_) o;
    // Two separators match only if the base model checks pass and their values are equal or both
    // null.
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The value's hash is added unscaled, so equal values always add the same amount. With base
    // hash 1 and value null, the result is 28629151.
    int result = super.hashCode() * 28629151;
    result = result + (value != null ? value.hashCode() : 0);
    return result;
  }
}
