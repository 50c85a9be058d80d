/*
 * Extends HeaderViewSendBird with the chainable setters Epoxy needs to build a header row from a
 * title and a font style. Each setter calls onMutation before writing its field. addTo registers
 * the model with debug validation, and the pre- and post-bind hooks then check that the model was
 * not changed after being added or during binding. equals and hashCode cover title and fontStyle
 * on top of the base model's checks, so a change to either counts as a new model state.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class HeaderViewSendBird_ extends HeaderViewSendBird implements GeneratedModel<HeaderViewSendBird.HeaderViewHolder>, HeaderViewSendBirdBuilder {

  /**
   * Runs the base registration first, then records the model so that handlePreBind and
   * handlePostBind can detect later changes.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public HeaderViewSendBird.HeaderViewHolder createNewHolder(ViewParent parent) {
    return new HeaderViewSendBird.HeaderViewHolder();
  }

  @Override
  public void handlePostBind(final HeaderViewSendBird.HeaderViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final HeaderViewSendBird.HeaderViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * @param title The title of the header
   */
  @Override
  public HeaderViewSendBird_ title(String title) {
    // onMutation runs before the write so Epoxy can reject a change made once the model is already
    // in a controller.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public HeaderViewSendBird_ fontStyle(String fontStyle) {
    onMutation();
    this.fontStyle = fontStyle;
    return this;
  }

  @Override
  public void unbind(HeaderViewSendBird.HeaderViewHolder object) {
    super.unbind(object);
  }

  @Override
  public HeaderViewSendBird_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderViewSendBird_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "HeaderViewSendBird_{"
        + "title=" + title
        + ", fontStyle=" + fontStyle
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeaderViewSendBird_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderViewSendBird that = (HeaderViewSendBird_) o;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (fontStyle != null ? !fontStyle.equals(that.fontStyle) : that.fontStyle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The base hash is multiplied once and title's hash is added unscaled before fontStyle is
    // folded in with 31. With base hash 1 and both fields null, the result is 28629151.
    int result = super.hashCode() * 28629151;
    result = result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (fontStyle != null ? fontStyle.hashCode() : 0);
    return result;
  }
}
