/*
 * Adds fluent setters and value equality to AdsView so an EpoxyController can place it in a list
 * and diff it. Each setter reports the mutation to Epoxy before storing the value. addTo registers
 * the model and then records its state, and the pre- and post-bind hooks check that state to catch
 * changes made after adding or during binding. equals, hashCode and toString cover the ads id,
 * Context and ad sizes on top of the base model's values.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import android.content.Context;

import com.lannotix.core.CoreAdsManager;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AdsView_ extends AdsView implements GeneratedModel<AdsView.AdsViewBindHolder>, AdsViewBuilder {
  @Override
  public AdsViewBuilder idFromCharSequence(CharSequence id) {
    // Delegates to id(CharSequence), which returns this same instance typed as AdsView_.
    return id(id);
  }

  @Override
  public AdsView_ adsId(@Nullable String adsId) {
    // onMutation comes first so Epoxy's debug validation can reject the change if the model has
    // already been added to a controller.
    onMutation();
    setAdsId(adsId);
    return this;
  }

  @Override
  public AdsView_ context(@Nullable Context context) {
    onMutation();
    setContext(context);
    return this;
  }

  @Override
  public AdsView_ adsSize(@NotNull List<? extends CoreAdsManager.AdsSize> adsSize) {
    onMutation();
    setAdsSize(adsSize);
    return this;
  }

  @Override
  public void unbind(AdsView.AdsViewBindHolder holder) {
    super.unbind(holder);
  }

  @Override
  public AdsView.AdsViewBindHolder createNewHolder(ViewParent parent) {
    return new AdsViewBindHolder();
  }

  @Override
  public void handlePostBind(AdsView.AdsViewBindHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AdsView.AdsViewBindHolder bindHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public AdsView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AdsView_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the recorded state is the one the model had when added; the bind
    // hooks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AdsView_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AdsView_ that = (AdsView_) o;
    if (getAdsId() != null ? !getAdsId().equals(that.getAdsId()) : that.getAdsId() != null) {
      return false;
    }
    if (getContext() != null ? !getContext().equals(that.getContext()) : that.getContext() != null) {
      return false;
    }
    if (getAdsSize() != null ? !getAdsSize().equals(that.getAdsSize()) : that.getAdsSize() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With all three fields null the result is just super.hashCode() times the constant. Each
    // field then folds in with the usual multiply-by-31 step, so a changed field normally yields a
    // different hash for the bind checks to notice.
    int result = super.hashCode() * 28629151;
    result += (getAdsId() != null ? getAdsId().hashCode() : 0);
    result = 31 * result + (getContext() != null ? getContext().hashCode() : 0);
    result = 31 * result + (getAdsSize() != null ? getAdsSize().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AdsView_{"
        + "adsId=" + getAdsId()
        + ", context=" + getContext()
        + ", adsSize=" + getAdsSize()
        + "}"
        + super.toString();
  }
}
