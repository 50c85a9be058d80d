/*
 * Gives GameItem chainable setters for font style, game and game-click callback, plus the equality
 * Epoxy uses to decide whether a row needs rebinding. Each setter calls onMutation before writing
 * its field. addTo adds the model and then records its state, which the pre- and post-bind hooks
 * check against. toString shows the font style and game but leaves out the callback.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.lannotix.chat.model.Game;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GameItem_ extends GameItem implements GeneratedModel<GameItem.ViewHolder> {
  public GameItem_ fontStyle(String fontStyle) {
    onMutation();
    this.fontStyle = fontStyle;
    return this;
  }

  public GameItem_ game(Game game) {
    // Storing an unequal game makes equals fail against the earlier model, which is how the diff
    // notices the row changed.
    onMutation();
    this.game = game;
    return this;
  }

  public GameItem_ onGameClickedListener(
      Function1<? super Game, Unit> onGameClickedListener) {
    onMutation();
    this.onGameClickedListener = onGameClickedListener;
    return this;
  }

  @Override
  public void unbind(GameItem.ViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public GameItem.ViewHolder createNewHolder(ViewParent parent) {
    return new ViewHolder();
  }

  @Override
  public void handlePostBind(GameItem.ViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GameItem.ViewHolder viewHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public GameItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GameItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo so the state recorded for validation is the state at the moment of
    // adding.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GameItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GameItem_ that = (GameItem_) o;
    if (fontStyle != null ? !fontStyle.equals(that.fontStyle) : that.fontStyle != null) {
      return false;
    }
    if (game != null ? !game.equals(that.game) : that.game != null) {
      return false;
    }
    if (onGameClickedListener != null ? !onGameClickedListener.equals(that.onGameClickedListener) : that.onGameClickedListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Fields fold in the order fontStyle, game, callback; for example, a null fontStyle
    // contributes 0 before the result is multiplied by 31 for game.
    int result = super.hashCode() * 28629151;
    result += (fontStyle != null ? fontStyle.hashCode() : 0);
    result = 31 * result + (game != null ? game.hashCode() : 0);
    result = 31 * result + (onGameClickedListener != null ? onGameClickedListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GameItem_{"
        + "fontStyle=" + fontStyle
        + ", game=" + game
        + "}"
        + super.toString();
  }
}
