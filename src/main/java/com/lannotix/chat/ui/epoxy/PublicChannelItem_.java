/*
 * Epoxy model for a public channel row that stores the channel, two click callbacks and a font
 * style, each set through a chained setter that returns this same instance. Every setter calls
 * onMutation before it writes. Adding the model to a controller records its state so Epoxy can
 * check, before and after each bind, that nothing changed since the add. equals and hashCode cover
 * the channel, both callbacks and the font style on top of the parent's fields, and Epoxy's
 * diffing uses them to decide whether a row must rebind.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PublicChannelItem_ extends com.lannotix.chat.ui.epoxy.PublicChannelItem implements GeneratedModel<PublicChannelItem.ChannelsViewViewHolder>, PublicChannelItemBuilder {

    public PublicChannelItem_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's hash and controller only when that controller has debug validation
        // enabled; the bind checks compare against this record.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(PublicChannelItem.ChannelsViewViewHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public PublicChannelItem.ChannelsViewViewHolder createNewHolder(ViewParent parent) {
        return new PublicChannelItem.ChannelsViewViewHolder();
    }

    @Override
    public PublicChannelItem_ fontStyle(java.lang.String fontStyle) {
        // Lets Epoxy reject the change once the model has been added to a controller; the write
        // comes after, so a rejected call leaves the field as it was.
        this.onMutation();
        this.fontStyle = fontStyle;
        return this;
    }

    @Override
    public PublicChannelItem_ groupChannel(GroupChannel groupChannel) {
        this.onMutation();
        this.groupChannel = groupChannel;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, PublicChannelItem.ChannelsViewViewHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public PublicChannelItem_ onChannelClicked(Function1<? super GroupChannel, Unit> onChannelClicked) {
        this.onMutation();
        this.onChannelClicked = onChannelClicked;
        return this;
    }

    @Override
    public PublicChannelItem_ onFollowClicked(Function1<? super GroupChannel, Unit> onFollowClicked) {
        this.onMutation();
        this.onFollowClicked = onFollowClicked;
        return this;
    }

    @Override
    public void unbind(PublicChannelItem.ChannelsViewViewHolder object) {
        super.unbind(object);
    }

    @Override
    public PublicChannelItem_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PublicChannelItem_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PublicChannelItem_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PublicChannelItem_ that = (PublicChannelItem_) o;
        if (groupChannel != null ? !groupChannel.equals(that.groupChannel) : that.groupChannel != null) {
            return false;
        }
        // Callbacks are compared with their own equals, so passing a new callback object on each
        // build makes the models unequal and the row rebinds.
        if (onFollowClicked != null ? !onFollowClicked.equals(that.onFollowClicked) : that.onFollowClicked != null) {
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

    @Override
    public int hashCode() {
        // With every field null this yields super.hashCode() * 28629151 * 961, since the two
        // middle steps then only multiply by 31.
        int result = super.hashCode() * 28629151;
        result = 31 * (result + (groupChannel != null ? groupChannel.hashCode() : 0));
        result = 31 * (result + (onFollowClicked != null ? onFollowClicked.hashCode() : 0));
        result = 31 * (result + (onChannelClicked != null ? onChannelClicked.hashCode() : 0));
        result = result + (fontStyle != null ? fontStyle.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out both callbacks and appends the parent's text.
        return "PublicChannelItem_{" +
                "groupChannel=" + groupChannel +
                ", fontStyle=" + fontStyle +
                "}" + super.toString();
    }
}
