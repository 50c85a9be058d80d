/*
 * Epoxy list model for a header row that holds one title string, adding chained setters, holder
 * creation, immutability checks and value equality to HeaderView. A controller calls addTo, which
 * also registers the model for debug validation, so setTitle must not run after the model has been
 * added; onMutation runs first in it to catch that. Epoxy diffs rows with equals and hashCode, so
 * the title and whether each of the four listener fields is set decide whether a row counts as
 * changed.
 */
package com.lannotix.ui.communities.views;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public class HeaderView_ extends HeaderView
    implements GeneratedModel<HeaderViewHolder> {
  private OnModelBoundListener<HeaderView_, HeaderViewHolder> boundListener;

  private OnModelUnboundListener<HeaderView_, HeaderViewHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<HeaderView_, HeaderViewHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<HeaderView_, HeaderViewHolder> visibilityChangedListener;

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
    return 2131558748;
  }

  /**
   * Same as id(CharSequence) but typed as HeaderView_, so setTitle can follow in one chain.
   */
  public final HeaderView_ withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  public final HeaderView_ setTitle(@NotNull String title) {
    // onMutation comes before the write so an edit to a model already added is caught before the
    // field changes.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public final void unbind(Object holder) {
    // The cast throws ClassCastException if a holder of another type is passed.
    super.unbind((HeaderViewHolder) holder);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HeaderView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderView_ that = (HeaderView_) o;
    // Listeners are compared only by whether each one is set, so two models with different
    // non-null listeners still count as equal.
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
    // Null-safe title check: two null titles match, a null and a non-null title do not.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, then the title hash; with super.hashCode() 0, no
    // listeners and title "a", every step before the title leaves 0 and the result is 97.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HeaderView_{" +
        "title=" + title +
        "}"
        + super.toString();
  }

  @Override
  public final EpoxyHolder createNewHolder() {
    // A new holder is built each time Epoxy needs a fresh view for this model.
    return new HeaderViewHolder();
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
