/*
 * Adds Epoxy model plumbing to EmptyMessageRequests: a fluent search-click callback setter, id
 * overloads that keep the subclass type, and equality used for diffing. The setter reports the
 * mutation before storing. addTo adds the model and records its state, and the bind hooks check
 * that this state stays the same.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EmptyMessageRequests_ extends EmptyMessageRequests implements GeneratedModel<EmptyMessageRequests.ViewHolder>, EmptyMessageRequestsBuilder {
  @Override
  public EmptyMessageRequestsBuilder idFromCharSequence(CharSequence id) {
    // Routing through id(CharSequence) makes the builder interface return the same instance the
    // caller already holds.
    return id(id);
  }

  @Override
  public EmptyMessageRequests_ onSearchClicked(Function0<Unit> onSearchClicked) {
    onMutation();
    this.onSearchClicked = onSearchClicked;
    return this;
  }

  @Override
  public void unbind(EmptyMessageRequests.ViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public EmptyMessageRequests.ViewHolder createNewHolder(ViewParent parent) {
    return new ViewHolder();
  }

  @Override
  public void handlePostBind(EmptyMessageRequests.ViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EmptyMessageRequests.ViewHolder viewHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public EmptyMessageRequests_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyMessageRequests_ id(CharSequence key) {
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
    if (!(o instanceof EmptyMessageRequests_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmptyMessageRequests_ that = (EmptyMessageRequests_) o;
    // The callback is the only field compared here, so two models differ exactly when their
    // callbacks are unequal or the base model's values differ.
    if (onSearchClicked != null ? !onSearchClicked.equals(that.onSearchClicked) : that.onSearchClicked != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result += (onSearchClicked != null ? onSearchClicked.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints empty braces followed by the base model's string; the callback is not included.
    return "EmptyMessageRequests_{"
        + "}"
        + super.toString();
  }
}
