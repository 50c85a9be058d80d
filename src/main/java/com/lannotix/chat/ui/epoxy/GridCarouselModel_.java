/*
 * Builds and binds GridCarousel views from code as an Epoxy model, with padding and child models
 * as its configurable state. setFlags_ records which attributes were set. bind applies padding by
 * a fixed priority and then the child models, and the two-argument bind compares against the
 * previous model to touch only what changed. addTo requires models() to have been called, and
 * equals and hashCode cover padding and models so the controller can diff rows.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

public class GridCarouselModel_ extends EpoxyModel<GridCarousel> implements GeneratedModel<GridCarousel>, GridCarouselModelBuilder {
  /**
   * Bit 6 marks models as set and bit 5 a Padding object; bind checks bits 3, 4 and 5 in that
   * order to pick the padding, and bits 1 and 2 to pick the item-count setting.
   */
  public final BitSet setFlags_ = new BitSet(7);
  public List models_List;
  /**
   * -1 is the dp value bind applies when no padding option is set, and padding() resets it to -1.
   */
  public int paddingDp_Int = -1;
  public Carousel.Padding padding_Padding = null;

  @Override
  public GridCarouselModelBuilder idFromCharSequence(CharSequence id) {
    return id(id);
  }

  @Override
  public GridCarousel buildView(ViewGroup parent) {
    // The view is created in code with full width and wrapping height, which is why
    // getDefaultLayout is unsupported.
    GridCarousel carousel = new GridCarousel(parent.getContext());
    carousel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return carousel;
  }

  @Override
  public void handlePostBind(GridCarousel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GridCarousel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public GridCarouselModel_ models(@NonNull List<? extends EpoxyModel<?>> models) {
    // Null is rejected before any state changes, so the flag and field stay as they were.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    setFlags_.set(6);
    onMutation();
    this.models_List = models;
    return this;
  }

  @Override
  public GridCarouselModel_ padding(Carousel.Padding padding) {
    // Choosing a Padding object clears the resource and dp flags and resets the dp value, so bind
    // uses only this padding.
    setFlags_.set(5);
    setFlags_.clear(3);
    setFlags_.clear(4);
    paddingDp_Int = -1;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  @Override
  public void unbind(GridCarousel object) {
    super.unbind(object);
    // Calls the carousel's clear after the base unbind, before the view is reused.
    object.clear();
  }

  @Override
  public void bind(GridCarousel object) {
    super.bind(object);
    // Padding priority is resource, then dp, then Padding object; with none set, the default dp of
    // -1 is applied.
    if (setFlags_.get(3)) {
      object.setPaddingRes(0);
    } else if (setFlags_.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    } else if (setFlags_.get(5)) {
      object.setPadding(padding_Padding);
    } else {
      object.setPaddingDp(paddingDp_Int);
    }
    object.setHasFixedSize(false);
    if (setFlags_.get(1)) {
      object.setNumViewsToShowOnScreen(0f);
    } else if (setFlags_.get(2)) {
      object.setInitialPrefetchItemCount(0);
    } else {
      object.setNumViewsToShowOnScreen(0f);
    }
    object.setModels(models_List);
  }

  @Override
  public void bind(GridCarousel object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so everything is bound in
    // full.
    if (!(previousModel instanceof GridCarouselModel_)) {
      bind(object);
      return;
    }
    GridCarouselModel_ that = (GridCarouselModel_) previousModel;
    super.bind(object);
    if (setFlags_.get(3)) {
      // The resource padding is always 0, so there is nothing to update.
    }
    else if (setFlags_.get(4)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    }
    else if (setFlags_.get(5)) {
      if (that.setFlags_.get(5)) {
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
          object.setPadding(padding_Padding);
        }
      }
      else {
        object.setPadding(padding_Padding);
      }
    }
    else if (!that.setFlags_.get(3)) {
      if (that.setFlags_.get(4) || that.setFlags_.get(5)) {
        object.setPaddingDp(paddingDp_Int);
      }
    }
    else {
      object.setPaddingDp(paddingDp_Int);
    }
    if (setFlags_.get(1)) {
      if (Float.compare(0f, 0f) != 0) {
        object.setNumViewsToShowOnScreen(0f);
      }
    }
    else if (!setFlags_.get(2)) {
      if (that.setFlags_.get(1) || that.setFlags_.get(2)) {
        object.setNumViewsToShowOnScreen(0f);
      }
    }
    // Child models are passed again only when the lists differ by equals, which avoids resetting
    // the inner carousel on every rebind.
    if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
      object.setModels(models_List);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the whole row: in a 3-span grid this returns 3.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }


  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean shouldSaveViewState() {
    return true;
  }


  @Override
  public GridCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GridCarouselModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been added, so a missing models() call still fails addTo
    // with IllegalStateException.
    if (!setFlags_.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GridCarouselModel_)) return false;
    if (!super.equals(o)) return false;

    GridCarouselModel_ that = (GridCarouselModel_) o;

    if (Float.compare(0f, 0f) != 0)
      return false;
    if (paddingDp_Int != that.paddingDp_Int) return false;
    if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)
      return false;
    return models_List != null ? models_List.equals(that.models_List) : that.models_List == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * -196513505;
    result += paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GridCarouselModel_{" +
        "hasFixedSize_Boolean=" + false +
        ", numViewsToShowOnScreen_Float=" + 0f +
        ", initialPrefetchItemCount_Int=" + 0 +
        ", paddingRes_Int=" + 0 +
        ", paddingDp_Int=" + paddingDp_Int +
        ", padding_Padding=" + padding_Padding +
        ", models_List=" + models_List +
        "}" + super.toString();
  }
}
