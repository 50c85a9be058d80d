/*
 * Lets an Epoxy controller give a CommunitiesView row its channel list and the callback that
 * receives a clicked ChannelModel. equals and hashCode combine both with the base state so Epoxy
 * can tell when the row changed. Binding is inherited. This class adds the chaining setters, debug
 * validation in addTo and a new CommunitiesViewHolder per created view.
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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Epoxy model for {@link CommunitiesView}: a list of {@link ChannelModel} items and the action
 * run when one of them is clicked.
 */
public class CommunitiesView_ extends CommunitiesView
        implements GeneratedModel<CommunitiesViewHolder> {
    /**
     * These four listener fields affect equals and hashCode only through whether each one is null.
     */
    private OnModelBoundListener<CommunitiesView_, CommunitiesViewHolder> boundListener;
    private OnModelUnboundListener<CommunitiesView_, CommunitiesViewHolder> unboundListener;
    private OnModelVisibilityStateChangedListener<CommunitiesView_, CommunitiesViewHolder>
            visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CommunitiesView_, CommunitiesViewHolder>
            visibilityChangedListener;

    @Override
    public void unbind(CommunitiesViewHolder holder) {
        // Delegates to the inherited unbind and adds nothing.
        super.unbind(holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The model is registered through the base addTo before debug validation. No field is
        // required to be set first.
        addWithDebugValidation(controller);
    }

    public CommunitiesView_ setChannels(@NotNull List<? extends ChannelModel> channels) {
        // onMutation runs before the list reference is stored. The list is not copied, so later
        // changes to it by the caller are seen by this model and by equals.
        onMutation();
        this.channels = channels;
        return this;
    }

    public CommunitiesView_ setOnChannelClick(
            @NotNull Function1<? super ChannelModel, Unit> onChannelClick) {
        onMutation();
        this.onChannelClick = onChannelClick;
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // Layout resource inflated for this row's view.
        return 2131558746;
    }

    @Override
    public CommunitiesView_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommunitiesView_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CommunitiesView_ that = (CommunitiesView_) o;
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
        // Lists compare element by element with equals, so a new list holding equal channels does
        // not count as a change. The callback is compared with its own equals.
        if (channels != null ? !channels.equals(that.channels) : that.channels != null) {
            return false;
        }
        if (onChannelClick != null ? !onChannelClick.equals(that.onChannelClick) : that
                .onChannelClick != null) {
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
        // A null channels or callback contributes 0, which matches the null handling in equals.
        result = 31 * result + (channels != null ? channels.hashCode() : 0);
        result = 31 * result + (onChannelClick != null ? onChannelClick.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the channel list but not the click callback or listeners.
        return "CommunitiesView_{" + "channels=" + channels + "}" + super.toString();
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
    public CommunitiesViewHolder createNewHolder() {
        // A new holder is made for each created view, so holders are not shared.
        return new CommunitiesViewHolder();
    }
}
