/*
 * Epoxy model for one conversation row, layered over ItemConversation, that holds a GroupChannel
 * and a click callback taking that channel. A controller chains the setters and then calls addTo
 * to put the model in its list. From that add until binding ends, handlePreBind and handlePostBind
 * check that hashCode has not moved, so every setter calls onMutation first and every field that
 * affects display feeds equals and hashCode. Equality also drives Epoxy's diffing: an unequal
 * model at the same id is rebound.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ItemConversation_ extends ItemConversation implements GeneratedModel<ItemConversation.ViewHolder>, ItemConversationBuilder {
  @Override
  public ItemConversation.ViewHolder createNewHolder(ViewParent parent) {
    return new ItemConversation.ViewHolder();
  }

  @Override
  public ItemConversation_ groupChannel(GroupChannel groupChannel) {
    // onMutation runs before the write so Epoxy can reject a change made after the model was added
    // to a controller.
    onMutation();
    this.groupChannel = groupChannel;
    return this;
  }

  @Override
  public void handlePostBind(ItemConversation.ViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ItemConversation.ViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemConversation_ onConversationClicked(
      Function1<? super GroupChannel, Unit> onConversationClicked) {
    onMutation();
    this.onConversationClicked = onConversationClicked;
    return this;
  }

  @Override
  public void unbind(ItemConversation.ViewHolder object) {
    super.unbind(object);
  }

  @Override
  public ItemConversation_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemConversation_ id(CharSequence key1) {
    super.id(key1);
    return this;
  }

  @Override
  public boolean isBirthdayToday() {
    return super.isBirthdayToday();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the add, so the state recorded for the bind-time checks is that of the fully
    // configured model.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemConversation_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemConversation_ that = (ItemConversation_) o;
    if (groupChannel != null ? !groupChannel.equals(that.groupChannel) : that.groupChannel != null) {
      return false;
    }
    if (onConversationClicked != null ? !onConversationClicked.equals(that.onConversationClicked) : that.onConversationClicked != null) {
      return false;
    }
    // The value is read through isBirthdayToday() rather than a field, so if its result changes
    // between add and bind, the checks in handlePreBind and handlePostBind fail.
    if (isBirthdayToday() != that.isBirthdayToday()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 is 31^4
    int result = super.hashCode() * 923521;
    result = 31 * result + (groupChannel != null ? groupChannel.hashCode() : 0);
    result = 31 * result + (onConversationClicked != null ? onConversationClicked.hashCode() : 0);
    result = 31 * result + (isBirthdayToday() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The callback is left out of the text, though it counts in equals and hashCode.
    return "ItemConversation_{" +
        "groupChannel=" + groupChannel +
        ", isBirthdayToday=" + isBirthdayToday() +
        "}" + super.toString();
  }
}
