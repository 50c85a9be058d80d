/*
 * Adds Epoxy's chainable setters and change checks to ItemContact, so a controller can build a
 * contact row from a ContactsItem and a click callback. Each setter calls onMutation before
 * writing its field. addTo registers the model for debug validation, and the bind hooks check that
 * nothing changed after that. Both the contact and the callback take part in equals and hashCode.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.lannotix.data.contacts.model.ContactsItem;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ItemContact_ extends ItemContact implements GeneratedModel<ItemContact.ViewHolder>, ItemContactBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ItemContact.ViewHolder createNewHolder(ViewParent parent) {
    return new ItemContact.ViewHolder();
  }

  @Override
  public void handlePostBind(final ItemContact.ViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemContact.ViewHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemContact_ contact(ContactsItem contact) {
    onMutation();
    this.contact = contact;
    return this;
  }

  @Override
  public ItemContact_ onContactClicked(Function1<? super ContactsItem, Unit> onContactClicked) {
    onMutation();
    this.onContactClicked = onContactClicked;
    return this;
  }

  @Override
  public void unbind(ItemContact.ViewHolder object) {
    super.unbind(object);
  }

  @Override
  public ItemContact_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemContact_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    // Only the contact appears in the text, although the callback also takes part in equals.
    return "ItemContact_{"
        + "contact=" + contact
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemContact_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemContact that = (ItemContact_) o;
    if (contact != null ? !contact.equals(that.contact) : that.contact != null) {
      return false;
    }
    // The callback is compared with equals. Unless the function object defines its own equality, a
    // fresh callback instance on each build makes this model differ from the previous one.
    if (onContactClicked != null ? !onContactClicked.equals(that.onContactClicked) : that.onContactClicked != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The contact's hash goes in unscaled, and the callback's is added after multiplying by 31.
    // With base hash 0 and both fields null, the result is 0.
    int result = super.hashCode() * 28629151;
    result = result + (contact != null ? contact.hashCode() : 0);
    result = 31 * result + (onContactClicked != null ? onContactClicked.hashCode() : 0);
    return result;
  }
}
