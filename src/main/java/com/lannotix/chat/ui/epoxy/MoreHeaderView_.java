/*
 * Epoxy model for a section header over MoreHeaderView, bound to a HeaderViewHolder, carrying a
 * font style, a title, an ExtraLabel and a no-argument callback for the more action. The
 * controller chains the setters, each calling onMutation before its write, then calls addTo. addTo
 * adds the model and records its state for handlePreBind and handlePostBind to check. All four
 * fields take part in equals and hashCode, so a change to any of them, including a new callback
 * object, makes Epoxy rebind the header.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.lannotix.chat.model.ExtraLabel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MoreHeaderView_ extends MoreHeaderView implements GeneratedModel<MoreHeaderView.HeaderViewHolder>, MoreHeaderViewBuilder {
  @Override
  public MoreHeaderView.HeaderViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used; the holder is created empty.
    return new MoreHeaderView.HeaderViewHolder();
  }

  @Override
  public MoreHeaderView_ extraLabel(ExtraLabel extraLabel) {
    onMutation();
    this.extraLabel = extraLabel;
    return this;
  }

  @Override
  public MoreHeaderView_ fontStyle(String fontStyle) {
    onMutation();
    this.fontStyle = fontStyle;
    return this;
  }

  @Override
  public void handlePostBind(MoreHeaderView.HeaderViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MoreHeaderView.HeaderViewHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MoreHeaderView_ onMoreClickedCallback(Function0<Unit> onMoreClickedCallback) {
    onMutation();
    this.onMoreClickedCallback = onMoreClickedCallback;
    return this;
  }

  @Override
  public MoreHeaderView_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void unbind(MoreHeaderView.HeaderViewHolder object) {
    // Delegates to MoreHeaderView's unbind so any cleanup defined there still runs when the view
    // is recycled.
    super.unbind(object);
  }

  @Override
  public MoreHeaderView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MoreHeaderView_ id(CharSequence key1) {
    super.id(key1);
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
    if (!(o instanceof MoreHeaderView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MoreHeaderView_ that = (MoreHeaderView_) o;
    if (fontStyle != null ? !fontStyle.equals(that.fontStyle) : that.fontStyle != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // ExtraLabel is compared with its own equals, so its definition decides whether a relabelled
    // header counts as changed.
    if (extraLabel != null ? !extraLabel.equals(that.extraLabel) : that.extraLabel != null) {
      return false;
    }
    if (onMoreClickedCallback != null ? !onMoreClickedCallback.equals(that.onMoreClickedCallback) : that.onMoreClickedCallback != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 is 31^4
    int result = super.hashCode() * 923521;
    // Four fields follow, so with all of them null the result is super.hashCode() * 31^8, wrapping
    // on int overflow.
    result = 31 * result + (fontStyle != null ? fontStyle.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (extraLabel != null ? extraLabel.hashCode() : 0);
    result = 31 * result + (onMoreClickedCallback != null ? onMoreClickedCallback.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The callback is left out of the printed text.
    return "MoreHeaderView_{" +
        "fontStyle=" + fontStyle +
        ", title=" + title +
        ", extraLabel=" + extraLabel +
        "}" + super.toString();
  }
}
