/*
 * Lets an Epoxy controller set a ChannelsView row's channel and click action, then uses both in
 * equals and hashCode so Epoxy can tell when the row changed. No bind is overridden here, so
 * binding is inherited. This class adds the chaining setters, debug validation in addTo and a new
 * ChannelsViewViewHolder for each created view.
 */
package com.lannotix.ui.communities.views;

import com.lannotix.model.ChannelModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Epoxy model for {@link ChannelsView}, bound through a {@link ChannelsViewViewHolder}.
 */
public class ChannelsView_ extends ChannelsView
        implements GeneratedModel<ChannelsViewViewHolder> {
    /**
     * The listener fields count in equals and hashCode only by whether each one is null.
     */
    private OnModelBoundListener<ChannelsView_, ChannelsViewViewHolder> boundListener;
    private OnModelUnboundListener<ChannelsView_, ChannelsViewViewHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<ChannelsView_, ChannelsViewViewHolder>
            visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<ChannelsView_, ChannelsViewViewHolder>
            visibilityChangedListener;

    @Override
    public void unbind(ChannelsViewViewHolder holder) {
        // Only delegates to the inherited unbind; no extra cleanup happens here.
        super.unbind(holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation runs after the base addTo. Nothing here checks that setChannel or
        // setOnClick was called before the model is added.
        addWithDebugValidation(controller);
    }

    public ChannelsView_ setChannel(@NotNull ChannelModel channel) {
        // @NotNull is only an annotation here; the setter itself does not reject null. Each setter
        // calls onMutation before storing and returns this for chaining.
        onMutation();
        this.channel = channel;
        return this;
    }

    public ChannelsView_ setOnClick(@NotNull Function0<Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // Layout resource inflated for this row's view.
        return 2131558750;
    }

    @Override
    public ChannelsView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChannelsView_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ChannelsView_ that = (ChannelsView_) o;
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
        // The channel and the click action are both compared with equals. So the Function0's own
        // equals decides whether a new click action counts as a change and causes a rebind.
        if (channel != null ? !channel.equals(that.channel) : that.channel != null) {
            return false;
        }
        if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) {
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
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the channel; onClick and the listeners are left out.
        return "ChannelsView_{" + "channel=" + channel + "}" + super.toString();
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
    public ChannelsViewViewHolder createNewHolder() {
        // Returns a new holder on each call, so one holder is never shared between views.
        return new ChannelsViewViewHolder();
    }
}
