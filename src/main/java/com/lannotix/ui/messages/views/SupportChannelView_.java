/*
 * Acts as the Epoxy model for a support channel row. The builder setters store a ChannelModel and
 * a click action on fields inherited from SupportChannelView, and ı creates a new
 * SupportChannelViewViewHolder for each bind. equals and hashCode cover the channel and the action
 * so Epoxy can tell when a row's data changed. The two int-taking hooks run Epoxy's state check,
 * one before binding and one during it.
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

public class SupportChannelView_ extends com.lannotix.ui.messages.views.SupportChannelView
    implements GeneratedModel<com.lannotix.ui.messages.views.SupportChannelViewViewHolder>, SupportChannelViewBuilder {
  /**
   * The four listener fields are compared and hashed only by whether they are null, never by
   * identity or contents.
   */
  private OnModelBoundListener<SupportChannelView_, SupportChannelViewViewHolder> boundListener;

  private OnModelUnboundListener<SupportChannelView_, SupportChannelViewViewHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<SupportChannelView_, SupportChannelViewViewHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<SupportChannelView_, SupportChannelViewViewHolder> visibilityListener;

  /**
   * Casts the untyped holder to SupportChannelViewViewHolder and hands it to super.ǃ. A holder of
   * any other type fails here with ClassCastException.
   */
  @Override
  public final void ɩ(Object holder) {
    super.ǃ((com.lannotix.ui.messages.views.SupportChannelViewViewHolder) holder);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SupportChannelView_)) return false;
    if (!super.equals(o)) return false;
    SupportChannelView_ that = (SupportChannelView_) o;
    // Listeners count only by presence. Two rows whose bound listeners are different non-null
    // objects still compare equal, so swapping one listener for another does not mark the row as
    // changed.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // channel and listener use their own equals. A ChannelModel or Function0 that relies on
    // Object.equals makes every new instance look like a change.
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
    int result = super.hashCode();
    // Each listener adds 1 or 0 before the multiply, which matches the null-only comparison in
    // equals, so equal models hash alike.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (channel != null ? channel.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only channel is printed here; the listener is left out and super.toString supplies the rest.
    return "SupportChannelView_{" +
        "channel=" + channel +
        "}" + super.toString();
  }

  @Override
  public final EpoxyHolder ı() {
    return new com.lannotix.ui.messages.views.SupportChannelViewViewHolder();
  }

  @Override
  public final int Ι() {
    return 2131558751;
  }

  @Override
  public final void ι(final int position) {
    // Runs with the adapter position just before binding. The message reports a model that was
    // mutated after it was added to the controller.
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void ɩ(final int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final SupportChannelViewBuilder setId(
      CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(long key) {
    super.id(key);
    return this;
  }

  @Override
  public final SupportChannelViewBuilder setAction(
      @NotNull Function0<kotlin.Unit> listener) {
    this.і();
    this.listener = listener;
    return this;
  }

  @Override
  public final SupportChannelViewBuilder setChannel(
      @NotNull ChannelModel channel) {
    this.і();
    this.channel = channel;
    return this;
  }
}
