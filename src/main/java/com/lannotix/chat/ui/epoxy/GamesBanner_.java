/*
 * Implements GamesBannerBuilder on top of GamesBanner, adding the mutation checks, id overloads
 * and value equality an EpoxyController needs. Setters go through onMutation before writing the
 * font style, banner row or click callback. addTo adds the model and records its state, and
 * handlePreBind and handlePostBind compare against that record to flag changes made after adding
 * or during bind. equals and hashCode cover all three fields, while toString omits the callback.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.lannotix.chat.ui.adapters.CommunitiesController;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GamesBanner_ extends GamesBanner implements GeneratedModel<GamesBanner.ViewHolder>, GamesBannerBuilder {
  @Override
  public GamesBannerBuilder idFromCharSequence(CharSequence id) {
    // Returns the builder type while still handing back this GamesBanner_ instance, since id
    // returns this.
    return id(id);
  }

  @Override
  public GamesBanner_ fontStyle(String fontStyle) {
    onMutation();
    this.fontStyle = fontStyle;
    return this;
  }

  @Override
  public GamesBanner_ banner(CommunitiesController.GamesWidgetRow banner) {
    onMutation();
    this.banner = banner;
    return this;
  }

  @Override
  public GamesBanner_ onGamesBannerClickedListener(
      Function0<Unit> onGamesBannerClickedListener) {
    // As with the other setters, the mutation is reported before the field changes, so a model
    // already added to a controller can be rejected under Epoxy's debug validation.
    onMutation();
    this.onGamesBannerClickedListener = onGamesBannerClickedListener;
    return this;
  }

  @Override
  public void unbind(GamesBanner.ViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public GamesBanner.ViewHolder createNewHolder(ViewParent parent) {
    return new ViewHolder();
  }

  @Override
  public void handlePostBind(GamesBanner.ViewHolder holder, int position) {
    // Runs after binding; if bind changed any field, the state no longer matches the one recorded
    // in addTo, and Epoxy reports this message for the position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GamesBanner.ViewHolder viewHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public GamesBanner_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GamesBanner_ id(CharSequence key) {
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
    if (!(o instanceof GamesBanner_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GamesBanner_ that = (GamesBanner_) o;
    if (fontStyle != null ? !fontStyle.equals(that.fontStyle) : that.fontStyle != null) {
      return false;
    }
    if (banner != null ? !banner.equals(that.banner) : that.banner != null) {
      return false;
    }
    if (onGamesBannerClickedListener != null ? !onGamesBannerClickedListener.equals(that.onGamesBannerClickedListener) : that.onGamesBannerClickedListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result += (fontStyle != null ? fontStyle.hashCode() : 0);
    result = 31 * result + (banner != null ? banner.hashCode() : 0);
    result = 31 * result + (onGamesBannerClickedListener != null ? onGamesBannerClickedListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GamesBanner_{"
        + "fontStyle=" + fontStyle
        + ", banner=" + banner
        + "}"
        + super.toString();
  }
}
