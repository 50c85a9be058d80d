/*
 * Implements the builder for a community row list model: each setter records a mutation and stores
 * one field, returning this for chaining. equals and hashCode cover the inherited state plus the
 * channel, both callbacks and the font style, so the list diff can tell which rows changed. After
 * addTo, the pre- and post-bind hooks check that the model's state is unchanged from when it was
 * added.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated Epoxy model for {@link CommunityRow}.
 */
public class CommunityRow_ extends CommunityRow implements GeneratedModel<CommunityRow.ViewHolder>, CommunityRowBuilder {

    public CommunityRow_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time; the later validateStateHasNotChangedSinceAdded
        // calls compare against it.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommunityRow_)) return false;
        if (!super.equals(o)) return false;

        CommunityRow_ that = (CommunityRow_) o;
        if (groupChannel != null ? !groupChannel.equals(that.groupChannel) : that.groupChannel != null) {
            return false;
        }
        // Callbacks are compared with equals, so a new lambda instance that does not override it
        // makes the model differ on every build and the row is rebound.
        if (onJoinClicked != null ? !onJoinClicked.equals(that.onJoinClicked) : that.onJoinClicked != null) {
            return false;
        }
        if (onCommunityClicked != null ? !onCommunityClicked.equals(that.onCommunityClicked) : that.onCommunityClicked != null) {
            return false;
        }
        if (fontStyle != null ? !fontStyle.equals(that.fontStyle) : that.fontStyle != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // With every field null the fields add nothing, and the three later multiplications give
        // super.hashCode() times 31^8, wrapping on int overflow.
        result = result + (groupChannel != null ? groupChannel.hashCode() : 0);
        result = 31 * result + (onJoinClicked != null ? onJoinClicked.hashCode() : 0);
        result = 31 * result + (onCommunityClicked != null ? onCommunityClicked.hashCode() : 0);
        result = 31 * result + (fontStyle != null ? fontStyle.hashCode() : 0);
        return result;
    }

    @Override
    public CommunityRowBuilder setIdFromCharSequence(CharSequence id) {
        return withId(id);
    }

    @Override
    public String toString() {
        // The two callbacks are left out of the text.
        return "CommunityRow_{" +
                "groupChannel=" + groupChannel +
                ", fontStyle=" + fontStyle +
                "}" + super.toString();
    }

    @Override
    public CommunityRow.ViewHolder createNewHolder(ViewParent parent) {
        // The parent is not used; the holder is created with no arguments.
        return new CommunityRow.ViewHolder();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, CommunityRow.ViewHolder holderBase, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CommunityRow.ViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CommunityRow_ groupChannel(GroupChannel groupChannel) {
        // Called before the write so Epoxy can reject changes to a model already added to a
        // controller.
        onMutation();
        this.groupChannel = groupChannel;
        return this;
    }

    @Override
    public CommunityRow_ fontStyle(String fontStyle) {
        onMutation();
        this.fontStyle = fontStyle;
        return this;
    }

    @Override
    public CommunityRow_ onJoinClicked(Function1<? super GroupChannel, Unit> onJoinClicked) {
        onMutation();
        this.onJoinClicked = onJoinClicked;
        return this;
    }

    @Override
    public CommunityRow_ onCommunityClicked(Function1<? super GroupChannel, Unit> onCommunityClicked) {
        onMutation();
        this.onCommunityClicked = onCommunityClicked;
        return this;
    }

    @Override
    public void unbind(CommunityRow.ViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    public CommunityRow_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Returns the concrete type so id calls can be chained with the setters; setIdFromCharSequence
     * goes through here.
     */
    public CommunityRow_ withId(CharSequence id) {
        super.id(id);
        return this;
    }
}
