/*
 * Gives CommunityItem chainable setters for its group channel, joined-community callback and font
 * style, plus the equality Epoxy uses to diff it. Setters notify Epoxy through onMutation before
 * writing the field. addTo adds the model and records its state, and the bind hooks check that
 * nothing changed afterward. equals and hashCode include the callback, while toString prints only
 * the channel and font style.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CommunityItem_ extends CommunityItem implements GeneratedModel<CommunityItem.ViewHolder> {
  public CommunityItem_ groupChannel(GroupChannel groupChannel) {
    onMutation();
    this.groupChannel = groupChannel;
    return this;
  }

  public CommunityItem_ onJoinedCommunityClicked(
      Function1<? super GroupChannel, Unit> onJoinedCommunityClicked) {
    // Because equals also compares this callback, passing a new callback instance on each rebuild
    // can make the model count as changed, unless the callback defines its own equals.
    onMutation();
    this.onJoinedCommunityClicked = onJoinedCommunityClicked;
    return this;
  }

  public CommunityItem_ fontStyle(String fontStyle) {
    onMutation();
    this.fontStyle = fontStyle;
    return this;
  }

  @Override
  public void unbind(CommunityItem.ViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public CommunityItem.ViewHolder createNewHolder(ViewParent parent) {
    return new ViewHolder();
  }

  @Override
  public void handlePostBind(CommunityItem.ViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CommunityItem.ViewHolder viewHolder, int position) {
    // Fires before binding: if the model was mutated after addTo, its current state no longer
    // matches the one recorded then, and Epoxy reports the given message for this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public CommunityItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommunityItem_ id(CharSequence key) {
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
    if (!(o instanceof CommunityItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CommunityItem_ that = (CommunityItem_) o;
    if (groupChannel != null ? !groupChannel.equals(that.groupChannel) : that.groupChannel != null) {
      return false;
    }
    if (onJoinedCommunityClicked != null ? !onJoinedCommunityClicked.equals(that.onJoinedCommunityClicked) : that.onJoinedCommunityClicked != null) {
      return false;
    }
    if (fontStyle != null ? !fontStyle.equals(that.fontStyle) : that.fontStyle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For a model whose three fields are all null, only the scaled super.hashCode() remains. A
    // non-null groupChannel adds its hash, which is then multiplied by 31 twice as the other two
    // fields are folded in.
    int result = super.hashCode() * 28629151;
    result += (groupChannel != null ? groupChannel.hashCode() : 0);
    result = 31 * result + (onJoinedCommunityClicked != null ? onJoinedCommunityClicked.hashCode() : 0);
    result = 31 * result + (fontStyle != null ? fontStyle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CommunityItem_{"
        + "groupChannel=" + groupChannel
        + ", fontStyle=" + fontStyle
        + "}"
        + super.toString();
  }
}
