/*
 * Epoxy model for a recent channel row holding the channel, one click callback and a font style,
 * each set through a chained setter that returns this instance. Unlike the public channel item it
 * implements no builder interface, so its setters carry no @Override and stand on their own. Every
 * setter passes through onMutation before storing its value, and the state hash taken when the
 * model is added to a controller is rechecked around each bind. equals and hashCode include the
 * channel, callback and font style beyond the parent's fields, so a change to any of them makes
 * Epoxy rebind the row.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RecentChannelItem_ extends com.lannotix.chat.ui.epoxy.RecentChannelItem implements GeneratedModel<RecentChannelItem.ViewHolder> {

    public RecentChannelItem_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the hash to check against only when the controller has debug validation enabled;
        // otherwise the bind checks do nothing.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(RecentChannelItem.ViewHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public RecentChannelItem.ViewHolder createNewHolder(ViewParent parent) {
        return new RecentChannelItem.ViewHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, RecentChannelItem.ViewHolder object, int position) {
        // Throws when the current hash differs from the one recorded at add time, catching edits
        // made after the add but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public RecentChannelItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void unbind(RecentChannelItem.ViewHolder object) {
        super.unbind(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RecentChannelItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RecentChannelItem_ that = (RecentChannelItem_) o;
        if (groupChannel != null ? !groupChannel.equals(that.groupChannel) : that.groupChannel != null) {
            return false;
        }
        if (onChannelClicked != null ? !onChannelClicked.equals(that.onChannelClicked) : that.onChannelClicked != null) {
            return false;
        }
        if (fontStyle != null ? !fontStyle.equals(that.fontStyle) : that.fontStyle != null) {
            return false;
        }
        return true;
    }

    public RecentChannelItem_ fontStyle(java.lang.String fontStyle) {
        // Epoxy can reject this call once the model sits in a controller, and the field is only
        // written after that check passes.
        this.onMutation();
        this.fontStyle = fontStyle;
        return this;
    }

    public RecentChannelItem_ groupChannel(GroupChannel groupChannel) {
        this.onMutation();
        this.groupChannel = groupChannel;
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        result = 31 * (result + (groupChannel != null ? groupChannel.hashCode() : 0));
        // For a null channel, callback and font style the result is super.hashCode() * 28629151 *
        // 961.
        result = 31 * (result + (onChannelClicked != null ? onChannelClicked.hashCode() : 0));
        result = result + (fontStyle != null ? fontStyle.hashCode() : 0);
        return result;
    }

    @Override
    public RecentChannelItem_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    public RecentChannelItem_ onChannelClicked(Function1<? super GroupChannel, Unit> onChannelClicked) {
        this.onMutation();
        this.onChannelClicked = onChannelClicked;
        return this;
    }

    @Override
    public String toString() {
        // The callback is left out of the text.
        return "RecentChannelItem_{" +
                "groupChannel=" + groupChannel +
                ", fontStyle=" + fontStyle +
                "}" + super.toString();
    }
}
