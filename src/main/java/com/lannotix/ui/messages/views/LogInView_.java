/*
 * Epoxy model for a log-in row whose only own state is a no-argument callback, exposed through
 * LogInViewBuilder so setAction and withId chain. addTo also registers the model for debug
 * validation, and setAction calls onMutation before writing, so a change made after the model is
 * added is caught. equals and hashCode, which Epoxy uses to diff rows, cover the callback and
 * whether each of the four listener fields is set.
 */
package com.lannotix.ui.messages.views;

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

public class LogInView_ extends LogInView implements GeneratedModel<LogInViewHolder>, LogInViewBuilder {
  private OnModelBoundListener<LogInView_, LogInViewHolder> boundListener;

  private OnModelUnboundListener<LogInView_, LogInViewHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<LogInView_, LogInViewHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<LogInView_, LogInViewHolder> visibilityChangedListener;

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
    return 2131558700;
  }

  @Override
  public final LogInViewBuilder withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final LogInViewBuilder setAction(@NotNull Function0 action) {
    onMutation();
    this.listener = action;
    return this;
  }

  @Override
  public final void unbind(Object holder) {
    // The cast throws ClassCastException if a holder of another type is passed.
    super.unbind((LogInViewHolder) holder);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LogInView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LogInView_ that = (LogInView_) o;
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
    // The callback is compared with its own equals; two null callbacks match.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals; with super.hashCode() 0, no listeners and a callback whose hash is 5, the
    // four listener steps leave 0 and the result is 5.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // No own fields are printed, so the text is "LogInView_{}" followed by the parent's string.
    return "LogInView_{" +
        "}"
        + super.toString();
  }

  @Override
  public final EpoxyHolder createNewHolder() {
    // A new holder is built each time Epoxy needs a fresh view for this model.
    return new LogInViewHolder();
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
