/*
 * Describes one horizontal carousel row for an Epoxy controller, building the HorizontalCarousel
 * view in code and pushing a child model list and padding into it on bind. The setFlags bits
 * record which optional settings were chosen: bit 6 for models, bit 5 for a padding object, bits 3
 * and 4 for the other padding forms, and bits 1 and 2 for the item-count settings. bind applies
 * everything. The two-argument bind compares against the previous model and calls only the setters
 * whose values differ. models must be set before addTo, and equals, hashCode and the validation
 * hooks all rest on paddingDp_Int, padding_Padding and models_List.
 */
package com.lannotix.chat.ui.epoxy;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

public class HorizontalCarouselModel_ extends EpoxyModel<HorizontalCarousel> implements GeneratedModel<HorizontalCarousel>, HorizontalCarouselModelBuilder {
    /**
     * Holds one bit per optional setting, indexed as described above. Bit 0 is not read in this
     * class, and the carousel's fixed settings have no fields because their values are constants.
     */
    public final BitSet setFlags = new BitSet(7);
    /**
     * -1 means no dp padding was chosen; padding() resets it to -1 so that a padding object
     * replaces it.
     */
    public int paddingDp_Int = -1;

    public Carousel.Padding padding_Padding = null;

    public List models_List;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model is added, so an exception here means models(...) was
        // never called on this model.
        if (!setFlags.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public void bind(HorizontalCarousel object) {
        super.bind(object);
        // Padding sources are tried in the order resource, dp, object. With none set, setPaddingDp
        // receives the default -1.
        if (setFlags.get(3)) {
            object.setPaddingRes(0);
        } else if (setFlags.get(4)) {
            object.setPaddingDp(paddingDp_Int);
        } else if (setFlags.get(5)) {
            object.setPadding(padding_Padding);
        } else {
            object.setPaddingDp(paddingDp_Int);
        }
        object.setHasFixedSize(false);
        if (setFlags.get(1)) {
            object.setNumViewsToShowOnScreen(0.0F);
        } else if (setFlags.get(2)) {
            object.setInitialPrefetchItemCount(0);
        } else {
            object.setNumViewsToShowOnScreen(0.0F);
        }
        // The child list is always handed over here, because this path has no previous model to
        // compare against.
        object.setModels(models_List);
    }

    @Override
    public void bind(HorizontalCarousel object, EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to diff against, so the full
        // bind runs instead.
        if (!(previousModel instanceof HorizontalCarouselModel_)) {
            bind(object);
            return;
        }
        HorizontalCarouselModel_ that = (HorizontalCarouselModel_) previousModel;
        super.bind(object);
        if (setFlags.get(3)) {
            // padding resource is always 0, so there is nothing to update
        } else if (setFlags.get(4)) {
            if (paddingDp_Int != that.paddingDp_Int) {
                object.setPaddingDp(paddingDp_Int);
            }
        } else if (setFlags.get(5)) {
            // A padding object replaces the old one only when the two differ by equals. If the
            // previous model used another padding form, the object is always applied.
            if (that.setFlags.get(5)) {
                if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
                    object.setPadding(padding_Padding);
                }
            } else {
                object.setPadding(padding_Padding);
            }
        } else if (that.setFlags.get(3)) {
            object.setPaddingDp(paddingDp_Int);
        } else if (that.setFlags.get(4) || that.setFlags.get(5)) {
            object.setPaddingDp(paddingDp_Int);
        }
        if (setFlags.get(1)) {
            if (Float.compare(0.0F, 0.0F) != 0) {
                object.setNumViewsToShowOnScreen(0.0F);
            }
        } else if (setFlags.get(2)) {
            // initial prefetch count is always 0, so there is nothing to update
        } else if (that.setFlags.get(1)) {
            object.setNumViewsToShowOnScreen(0.0F);
        } else if (that.setFlags.get(2)) {
            object.setNumViewsToShowOnScreen(0.0F);
        }
        // setModels runs only when the list differs by equals, so rebinding with an equal list
        // leaves the carousel's children untouched.
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            object.setModels(models_List);
        }
    }

    @Override
    public HorizontalCarousel buildView(ViewGroup parent) {
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so the carousel spans the row
        // and sizes itself to its items.
        HorizontalCarousel v = new HorizontalCarousel(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the carousel take a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void handlePostBind(final HorizontalCarousel object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final HorizontalCarousel object,
                              final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean shouldSaveViewState() {
        // Lets Epoxy save and restore the view's state, such as its scroll position, when the row
        // is recycled.
        return true;
    }

    @Override
    public HorizontalCarouselModel_ models(@NonNull List<? extends EpoxyModel<?>> models) {
        // The @NonNull annotation is not enforced at runtime, so null is rejected here. The
        // required flag is set before onMutation and the write.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        setFlags.set(6);
        onMutation();
        this.models_List = models;
        return this;
    }

    @Override
    public HorizontalCarouselModel_ padding(Carousel.Padding padding_Padding) {
        // Choosing a padding object clears the resource and dp choices and resets the dp value to
        // -1, so only bit 5 decides the padding in bind.
        setFlags.set(5);
        setFlags.clear(3);
        this.paddingDp_Int = -1;
        this.setFlags.clear(4);
        onMutation();
        this.padding_Padding = padding_Padding;
        return this;
    }

    @Override
    public void unbind(HorizontalCarousel object) {
        super.unbind(object);
        // The view's clear() runs after the base unbind, before the view can be bound to another
        // model.
        object.clear();
    }

    @Override
    public HorizontalCarouselModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HorizontalCarouselModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public String toString() {
        // The constant entries show the settings every bind applies, printed beside the three
        // stored fields.
        return "HorizontalCarouselModel_{"
                + "hasFixedSize_Boolean=" + false
                + ", numViewsToShowOnScreen_Float=" + 0.0F
                + ", initialPrefetchItemCount_Int=" + 0
                + ", paddingRes_Int=" + 0
                + ", paddingDp_Int=" + paddingDp_Int
                + ", padding_Padding=" + padding_Padding
                + ", models_List=" + models_List
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HorizontalCarouselModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HorizontalCarouselModel_ that = (HorizontalCarouselModel_) o;
        if (Float.compare(0.0F, 0.0F) != 0) {
            return false;
        }
        // Beyond the base model's checks, only the three stored fields decide equality.
        if (paddingDp_Int != that.paddingDp_Int) {
            return false;
        }
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
            return false;
        }
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With base hash 0, paddingDp_Int -1 and both references null, the steps give -1, then
        // -31, then -961.
        int result = super.hashCode() * -196513505 + paddingDp_Int;
        result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }
}
