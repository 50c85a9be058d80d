/*
 * Epoxy model for a support banner that holds a title, a no-argument click listener and a font
 * style, set through the chained setters of its builder interface. Each setter calls onMutation
 * before storing its value. Adding the model to a controller records its state so that Epoxy can
 * check, before and after every bind, that nothing changed in between. equals and hashCode cover
 * the title, listener and font style beyond the parent's fields, and these decide whether Epoxy
 * rebinds the banner.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SupportBanner_ extends com.lannotix.chat.ui.epoxy.SupportBanner implements GeneratedModel<SupportBanner.ViewHolder>, SupportBannerBuilder {

    public SupportBanner_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The record of hash and controller is made only when the controller has debug validation
        // enabled.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePostBind(SupportBanner.ViewHolder object, int position) {
        // Throws if a field was changed while the holder was being bound, naming the position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SupportBanner.ViewHolder createNewHolder(ViewParent parent) {
        return new SupportBanner.ViewHolder();
    }

    @Override
    public SupportBanner_ fontStyle(java.lang.String fontStyle) {
        this.onMutation();
        this.fontStyle = fontStyle;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SupportBanner.ViewHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SupportBanner_ onBannerClickedListener(Function0<Unit> onBannerClickedListener) {
        this.onMutation();
        this.onBannerClickedListener = onBannerClickedListener;
        return this;
    }

    @Override
    public SupportBanner_ title(java.lang.String title) {
        // Checked by Epoxy before the write, so a title change after adding is refused and the old
        // title stays.
        this.onMutation();
        this.title = title;
        return this;
    }

    @Override
    public void unbind(SupportBanner.ViewHolder object) {
        super.unbind(object);
    }

    @Override
    public SupportBanner_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SupportBanner_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SupportBanner_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SupportBanner_ that = (SupportBanner_) o;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        // The listener counts toward equality, so a fresh listener object on each build makes the
        // banner differ from its previous model.
        if (onBannerClickedListener != null ? !onBannerClickedListener.equals(that.onBannerClickedListener) : that.onBannerClickedListener != null) {
            return false;
        }
        if (fontStyle != null ? !fontStyle.equals(that.fontStyle) : that.fontStyle != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // If only the title is set, to t, the result is (super.hashCode() * 28629151 +
        // t.hashCode()) * 961.
        int result = super.hashCode() * 28629151;
        result = 31 * (result + (title != null ? title.hashCode() : 0));
        result = 31 * (result + (onBannerClickedListener != null ? onBannerClickedListener.hashCode() : 0));
        result = result + (fontStyle != null ? fontStyle.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out the listener.
        return "SupportBanner_{" +
                "title=" + title +
                ", fontStyle=" + fontStyle +
                "}" + super.toString();
    }
}
