/*
 * Epoxy model for a join-channel row holding a ChannelModel and a no-argument callback, exposed to
 * callers through JoinChannelViewBuilder so its setters chain. addTo also registers the model for
 * debug validation, and each setter calls onMutation before writing, so edits made after the model
 * is added are caught. equals and hashCode, which Epoxy uses to diff rows, cover the channel, the
 * callback and whether each of the four listener fields is set; toString shows only the channel.
 */
package com.lannotix.ui.messages.views;

import com.lannotix.model.ChannelModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public class JoinChannelView_ extends JoinChannelView implements GeneratedModel<JoinChannelViewHolder>, JoinChannelViewBuilder {
  private OnModelBoundListener<JoinChannelView_, JoinChannelViewHolder> boundListener;

  private OnModelUnboundListener<JoinChannelView_, JoinChannelViewHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<JoinChannelView_, JoinChannelViewHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<JoinChannelView_, JoinChannelViewHolder> visibilityChangedListener;

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the parent adds the model, this gives the later validateStateHasNotChangedSinceAdded
    // calls an add-time state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public final int getDefaultLayout() {
    // Fixed layout resource id that Epoxy inflates for this row.
    return 2131558745;
  }

  @Override
  public final JoinChannelViewBuilder withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final JoinChannelViewBuilder setChannel(@NotNull ChannelModel channel) {
    // onMutation comes before the write so an edit to a model already added is caught before the
    // field changes.
    onMutation();
    this.channel = channel;
    return this;
  }

  @Override
  public final JoinChannelViewBuilder setAction(@NotNull Function0 action) {
    onMutation();
    this.listener = action;
    return this;
  }

  @Override
  public final void unbind(Object holder) {
    // The cast throws ClassCastException if a holder of another type is passed.
    super.unbind((JoinChannelViewHolder) holder);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof JoinChannelView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    JoinChannelView_ that = (JoinChannelView_) o;
    // Listeners are compared only by whether each one is set, not by which object is set.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // ChannelModel's own equals decides whether two channels match; two null channels also match.
    if (channel != null ? !channel.equals(that.channel) : that.channel != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals; with super.hashCode() 0, no listeners, no channel and no callback, every
    // step stays 0 and the result is 0.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (channel != null ? channel.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the channel is printed; the callback and listener fields are left out.
    return "JoinChannelView_{" +
        "channel=" + channel +
        "}"
        + super.toString();
  }

  @Override
  public final EpoxyHolder createNewHolder() {
    // A new holder is built each time Epoxy needs a fresh view for this model.
    return new JoinChannelViewHolder();
  }

  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  // Checks after binding that the model was not changed while bound.
  @Override
  public final void ɩ(int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  // Checks before binding that the model was not changed since it was added.
  @Override
  public final void ι(int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
