/*
 * Adds Epoxy's chainable setters and change checks to ItemChannelsContainer, so a controller can
 * build a channel container row from a state, a chip callback and a font style. Each setter calls
 * onMutation before writing its field. addTo registers the model for debug validation, and the
 * bind hooks check that nothing changed after that. Equality and hashing treat the callback only
 * by whether it is set.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.lannotix.chat.ui.custom.ChannelsContainerView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ItemChannelsContainer_ extends ItemChannelsContainer implements GeneratedModel<ItemChannelsContainer.ViewHolder>, ItemChannelsContainerBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ItemChannelsContainer.ViewHolder createNewHolder(ViewParent parent) {
    return new ItemChannelsContainer.ViewHolder();
  }

  @Override
  public void handlePostBind(final ItemChannelsContainer.ViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemChannelsContainer.ViewHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemChannelsContainer_ state(ChannelsContainerView.State state) {
    // onMutation precedes each write so Epoxy can catch a change made after the model was added to
    // a controller.
    onMutation();
    this.state = state;
    return this;
  }

  @Override
  public ItemChannelsContainer_ onChipCheckedCallback(Function1<? super String, Unit> onChipCheckedCallback) {
    onMutation();
    this.onChipCheckedCallback = onChipCheckedCallback;
    return this;
  }

  @Override
  public ItemChannelsContainer_ fontStyle(String fontStyle) {
    onMutation();
    this.fontStyle = fontStyle;
    return this;
  }

  @Override
  public void unbind(ItemChannelsContainer.ViewHolder object) {
    super.unbind(object);
  }

  @Override
  public ItemChannelsContainer_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemChannelsContainer_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "ItemChannelsContainer_{"
        + "state=" + state
        + ", fontStyle=" + fontStyle
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemChannelsContainer_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemChannelsContainer that = (ItemChannelsContainer_) o;
    if (state != null ? !state.equals(that.state) : that.state != null) {
      return false;
    }
    // Callbacks are compared only by presence. Two models that differ only in which function they
    // hold are therefore equal, and a new function instance on each build does not count as a
    // change.
    if ((onChipCheckedCallback == null) != (that.onChipCheckedCallback == null)) {
      return false;
    }
    if (fontStyle != null ? !fontStyle.equals(that.fontStyle) : that.fontStyle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = result + (state != null ? state.hashCode() : 0);
    // Mirrors equals by adding 1 or 0 for the callback, so equal models keep equal hashes. With
    // base hash 0 and only the callback set, the steps give 0, 1, then 31.
    result = 31 * result + (onChipCheckedCallback != null ? 1 : 0);
    result = 31 * result + (fontStyle != null ? fontStyle.hashCode() : 0);
    return result;
  }
}
