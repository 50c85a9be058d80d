/*
 * Epoxy model for the error row of the conversation list, layered over ItemErrorConversations with
 * a font style and a reload callback. Setters call onMutation before writing, so Epoxy can refuse
 * changes made after the model is added. addTo records the state that the pre- and post-bind
 * checks compare against. equals and hashCode cover both fields, so a changed style or a different
 * callback object makes the diff rebind the row.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ItemErrorConversations_ extends ItemErrorConversations implements GeneratedModel<ItemErrorConversations.ViewHolder>, ItemErrorConversationsBuilder {
  @Override
  public ItemErrorConversations.ViewHolder createNewHolder(ViewParent parent) {
    return new ItemErrorConversations.ViewHolder();
  }

  @Override
  public ItemErrorConversations_ fontStyle(String fontStyle) {
    onMutation();
    this.fontStyle = fontStyle;
    return this;
  }

  @Override
  public void handlePostBind(ItemErrorConversations.ViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ItemErrorConversations.ViewHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemErrorConversations_ onReloadClicked(Function0<Unit> onReloadClicked) {
    // Because equals includes this field, passing a new callback object on each build makes the
    // model unequal, and the row is rebound, unless that object's class defines equals by value.
    onMutation();
    this.onReloadClicked = onReloadClicked;
    return this;
  }

  @Override
  public void unbind(ItemErrorConversations.ViewHolder object) {
    super.unbind(object);
  }

  @Override
  public ItemErrorConversations_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemErrorConversations_ id(CharSequence key1) {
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
    if (!(o instanceof ItemErrorConversations_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemErrorConversations_ that = (ItemErrorConversations_) o;
    if (onReloadClicked != null ? !onReloadClicked.equals(that.onReloadClicked) : that.onReloadClicked != null) {
      return false;
    }
    if (fontStyle != null ? !fontStyle.equals(that.fontStyle) : that.fontStyle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 is 31^4
    int result = super.hashCode() * 923521;
    result = 31 * result + (onReloadClicked != null ? onReloadClicked.hashCode() : 0);
    result = 31 * result + (fontStyle != null ? fontStyle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only fontStyle is printed; the callback is omitted.
    return "ItemErrorConversations_{" +
        "fontStyle=" + fontStyle +
        "}" + super.toString();
  }
}
