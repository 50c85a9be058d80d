/*
 * Lets an Epoxy controller give a GameView row its Games value and the callback run with that
 * value when an item is clicked. Both take part in equals and hashCode alongside the base state,
 * so Epoxy can tell when the row changed. Binding is inherited. This class adds the chaining
 * setters, debug validation in addTo and a new GameView.GamesViewHolder per created view.
 */
package com.lannotix.ui.communities.views;

import com.lannotix.ui.communities.model.Games;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Epoxy model for {@link GameView}: the {@link Games} to show and the action run when an item is
 * clicked.
 */
public class GameView_ extends GameView implements GeneratedModel<GameView.GamesViewHolder> {
    /**
     * The listeners take part in equals and hashCode only through whether each one is null.
     */
    private OnModelBoundListener<GameView_, GameView.GamesViewHolder> boundListener;
    private OnModelUnboundListener<GameView_, GameView.GamesViewHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<GameView_, GameView.GamesViewHolder>
            visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<GameView_, GameView.GamesViewHolder>
            visibilityChangedListener;

    @Override
    public void unbind(GameView.GamesViewHolder holder) {
        // Only forwards to the inherited unbind.
        super.unbind(holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug validation runs after the base addTo. Nothing checks that setGames was called
        // before adding.
        addWithDebugValidation(controller);
    }

    public GameView_ setGames(@NotNull Games games) {
        // onMutation runs before the field is replaced, and the setter returns this so calls can
        // chain. @NotNull does not reject null here.
        onMutation();
        this.games = games;
        return this;
    }

    public GameView_ setOnItemClick(@NotNull Function1<? super Games, Unit> onItemClick) {
        // The callback's parameter type is Games, the same type stored by setGames.
        onMutation();
        this.onItemClick = onItemClick;
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // Layout resource inflated for this row's view.
        return 2131558747;
    }

    @Override
    public GameView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GameView_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GameView_ that = (GameView_) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener ==
                null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // games and onItemClick are both compared with equals, so the Games and Function1 classes
        // decide what counts as a change that leads to a rebind.
        if (games != null ? !games.equals(that.games) : that.games != null) {
            return false;
        }
        if (onItemClick != null ? !onItemClick.equals(that.onItemClick) : that.onItemClick != null)
         {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        // A null games or callback contributes 0, which matches the null branches in equals.
        result = 31 * result + (games != null ? games.hashCode() : 0);
        result = 31 * result + (onItemClick != null ? onItemClick.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The string labels the games field as items and leaves out the callback and listeners.
        return "GameView_{" + "items=" + games + "}" + super.toString();
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    // Fails if the model was changed while it was being bound.
    @Override
    public void ɩ(int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    // Fails if the model was changed after it was added to the controller.
    @Override
    public void ι(int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public GameView.GamesViewHolder createNewHolder() {
        // Each created view gets its own new holder.
        return new GameView.GamesViewHolder();
    }
}
