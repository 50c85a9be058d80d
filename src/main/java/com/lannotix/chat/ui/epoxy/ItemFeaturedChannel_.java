/*
 * Epoxy model for a featured channel card over ItemFeaturedChannel, carrying a font style, a
 * GroupChannel and two callbacks that take the channel. One callback is for follow and one is for
 * a click on the card. Unlike most rows here it implements no builder interface, so the chainable
 * setters are reached only through this concrete type. Every setter calls onMutation before
 * writing, addTo records state for the bind-time checks, and all four fields feed equals and
 * hashCode, which Epoxy uses to decide whether the card must be rebound.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ItemFeaturedChannel_ extends ItemFeaturedChannel implements GeneratedModel<ItemFeaturedChannel.ViewHolder> {
  @Override
  public ItemFeaturedChannel.ViewHolder createNewHolder(ViewParent parent) {
    return new ItemFeaturedChannel.ViewHolder();
  }

  @Override
  public void handlePostBind(ItemFeaturedChannel.ViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ItemFeaturedChannel.ViewHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemFeaturedChannel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(ItemFeaturedChannel.ViewHolder object) {
    super.unbind(object);
  }

  /**
   * Returns this subclass so a string id can start a setter chain; the superclass turns the key
   * into the numeric id.
   */
  public ItemFeaturedChannel_ id(CharSequence key) {
    super.id(key);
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
    if (!(o instanceof ItemFeaturedChannel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemFeaturedChannel_ that = (ItemFeaturedChannel_) o;
    // Fields are compared null-safely: two nulls match, while null against a value does not.
    if (fontStyle != null ? !fontStyle.equals(that.fontStyle) : that.fontStyle != null) {
      return false;
    }
    if (groupChannel != null ? !groupChannel.equals(that.groupChannel) : that.groupChannel != null) {
      return false;
    }
    if (onFollowClicked != null ? !onFollowClicked.equals(that.onFollowClicked) : that.onFollowClicked != null) {
      return false;
    }
    if (onChannelClicked != null ? !onChannelClicked.equals(that.onChannelClicked) : that.onChannelClicked != null) {
      return false;
    }
    return true;
  }

  /**
   * Set the font style
   */
  public ItemFeaturedChannel_ fontStyle(String fontStyle) {
    onMutation();
    this.fontStyle = fontStyle;
    return this;
  }

  public ItemFeaturedChannel_ groupChannel(GroupChannel groupChannel) {
    onMutation();
    this.groupChannel = groupChannel;
    return this;
  }

  @Override
  public int hashCode() {
    // 923521 is 31^4
    int result = super.hashCode() * 923521;
    result = 31 * result + (fontStyle != null ? fontStyle.hashCode() : 0);
    result = 31 * result + (groupChannel != null ? groupChannel.hashCode() : 0);
    result = 31 * result + (onFollowClicked != null ? onFollowClicked.hashCode() : 0);
    result = 31 * result + (onChannelClicked != null ? onChannelClicked.hashCode() : 0);
    return result;
  }

  public ItemFeaturedChannel_ onChannelClicked(
      Function1<? super GroupChannel, Unit> onChannelClicked) {
    onMutation();
    this.onChannelClicked = onChannelClicked;
    return this;
  }

  public ItemFeaturedChannel_ onFollowClicked(
      Function1<? super GroupChannel, Unit> onFollowClicked) {
    // onMutation comes first, so a follow callback swapped after the card is added to a controller
    // is caught rather than silently changing its hash.
    onMutation();
    this.onFollowClicked = onFollowClicked;
    return this;
  }

  @Override
  public String toString() {
    return "ItemFeaturedChannel_{" +
        "fontStyle=" + fontStyle +
        ", groupChannel=" + groupChannel +
        "}" + super.toString();
  }
}
