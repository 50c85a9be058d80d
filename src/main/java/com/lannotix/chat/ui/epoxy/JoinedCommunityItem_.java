/*
 * Epoxy model for a joined-community entry over JoinedCommunityItem, holding a GroupChannel, a
 * font style and a callback that receives the channel when the entry is clicked. It implements no
 * builder interface, so callers chain the setters on this concrete type. Each setter calls
 * onMutation before writing, and addTo adds the model and records its state so the pre- and
 * post-bind checks can detect later changes. All three fields take part in equals and hashCode,
 * which decide whether Epoxy rebinds the entry.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class JoinedCommunityItem_ extends JoinedCommunityItem implements GeneratedModel<JoinedCommunityItem.ViewHolder> {
  @Override
  public JoinedCommunityItem.ViewHolder createNewHolder(ViewParent parent) {
    return new JoinedCommunityItem.ViewHolder();
  }

  @Override
  public void handlePostBind(JoinedCommunityItem.ViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, JoinedCommunityItem.ViewHolder object,
      int position) {
    // Reports this message when hashCode differs from the one recorded at add time, meaning a
    // field was set after the model joined the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public JoinedCommunityItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(JoinedCommunityItem.ViewHolder object) {
    super.unbind(object);
  }

  public JoinedCommunityItem_ id(CharSequence key) {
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
    if (!(o instanceof JoinedCommunityItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    JoinedCommunityItem_ that = (JoinedCommunityItem_) o;
    if (groupChannel != null ? !groupChannel.equals(that.groupChannel) : that.groupChannel != null) {
      return false;
    }
    if (fontStyle != null ? !fontStyle.equals(that.fontStyle) : that.fontStyle != null) {
      return false;
    }
    // The callback compares by its own equals, so passing a fresh callback object per build can
    // make otherwise identical entries unequal.
    if (onJoinedCommunityClicked != null ? !onJoinedCommunityClicked.equals(that.onJoinedCommunityClicked) : that.onJoinedCommunityClicked != null) {
      return false;
    }
    return true;
  }

  public JoinedCommunityItem_ fontStyle(String fontStyle) {
    onMutation();
    this.fontStyle = fontStyle;
    return this;
  }

  public JoinedCommunityItem_ groupChannel(GroupChannel groupChannel) {
    onMutation();
    this.groupChannel = groupChannel;
    return this;
  }

  @Override
  public int hashCode() {
    // 923521 is 31^4
    int result = super.hashCode() * 923521;
    result = 31 * result + (groupChannel != null ? groupChannel.hashCode() : 0);
    result = 31 * result + (fontStyle != null ? fontStyle.hashCode() : 0);
    result = 31 * result + (onJoinedCommunityClicked != null ? onJoinedCommunityClicked.hashCode() : 0);
    return result;
  }

  public JoinedCommunityItem_ onJoinedCommunityClicked(
      Function1<? super GroupChannel, Unit> onJoinedCommunityClicked) {
    onMutation();
    this.onJoinedCommunityClicked = onJoinedCommunityClicked;
    return this;
  }

  @Override
  public String toString() {
    return "JoinedCommunityItem_{" +
        "groupChannel=" + groupChannel +
        ", fontStyle=" + fontStyle +
        "}" + super.toString();
  }
}
