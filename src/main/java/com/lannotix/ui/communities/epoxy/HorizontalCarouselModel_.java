/*
 * Describes one HorizontalCarousel row for an Epoxy list. Setters store values and mark them in
 * assignedFlags. addTo registers the model and requires that setModels was called. bind pushes the
 * stored values into a carousel that buildView creates in code. When Epoxy rebinds over an earlier
 * HorizontalCarouselModel_, the two-argument bind compares fields and calls only the view setters
 * whose value or chosen option differs. equals and hashCode cover every stored value, so Epoxy can
 * tell whether a row changed between builds.
 */
package com.lannotix.ui.communities.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model that builds and binds a {@link HorizontalCarousel}.
 */
public class HorizontalCarouselModel_ extends EpoxyModel<HorizontalCarousel>
        implements GeneratedModel<HorizontalCarousel> {
    /**
     * Records which setters have run. Bit 6 is set by setModels and checked by addTo. Bits 3, 4
     * and 5 choose among paddingRes_Int, paddingDp_Int and padding_Padding, and bits 1 and 2
     * choose between numViewsToShowOnScreen_Float and initialPrefetchItemCount_Int. Because bind
     * tests them in an else-if chain, the lower bit wins when both of a pair are set.
     */
    private final BitSet assignedFlags = new BitSet(7);
    /**
     * The four listener fields affect equals and hashCode only through whether each one is null.
     */
    private OnModelBoundListener<HorizontalCarouselModel_, HorizontalCarousel> boundListener;
    private OnModelUnboundListener<HorizontalCarouselModel_, HorizontalCarousel> unboundListener;
    private OnModelVisibilityStateChangedListener<HorizontalCarouselModel_, HorizontalCarousel>
            visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<HorizontalCarouselModel_, HorizontalCarousel>
            visibilityChangedListener;
    private boolean hasFixedSize_Boolean = false;
    private float numViewsToShowOnScreen_Float = 0f;
    private int initialPrefetchItemCount_Int = 0;
    private int paddingRes_Int = 0;
    /**
     * Defaults to -1. bind passes this value to setPaddingDp whenever no padding flag is set, so a
     * model with no padding configured still applies it.
     */
    private int paddingDp_Int = -1;
    private Carousel.Padding padding_Padding = null;
    /**
     * Stays null until setModels runs; addTo fails while it has never been set.
     */
    private List<? extends EpoxyModel<?>> models_List;

    @Override
    public void unbind(HorizontalCarousel object) {
        super.unbind(object);
        // The carousel's clear() runs after the base unbind, so the view is cleared on every
        // unbind before it is reused.
        object.clear();
    }

    @Override
    public void bind(HorizontalCarousel object) {
        super.bind(object);
        // Flags 3, 4 and 5 are tested in order, so exactly one padding form is applied. With none
        // set, the fallback applies the default paddingDp_Int of -1.
        if (assignedFlags.get(3)) {
            object.setPaddingRes(paddingRes_Int);
        } else if (assignedFlags.get(4)) {
            object.setPaddingDp(paddingDp_Int);
        } else if (assignedFlags.get(5)) {
            object.setPadding(padding_Padding);
        } else {
            object.setPaddingDp(paddingDp_Int);
        }
        // hasFixedSize has no flag and is always applied; it is false if never set.
        object.setHasFixedSize(hasFixedSize_Boolean);
        // Either the on-screen view count or the prefetch count is applied, never both. With
        // neither flag set, the default of 0f for the view count is passed.
        if (assignedFlags.get(1)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        } else if (assignedFlags.get(2)) {
            object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
        } else {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        }
        // Runs on every full bind, even when models_List is null.
        object.setModels(models_List);
    }

    @Override
    public void bind(HorizontalCarousel object, EpoxyModel previousModel) {
        // A previous model of any other type gets a full bind, since its fields can't be compared.
        if (!(previousModel instanceof HorizontalCarouselModel_)) {
            bind(object);
            return;
        }
        HorizontalCarouselModel_ that = (HorizontalCarouselModel_) previousModel;
        super.bind(object);
        // Each option is applied again only if it changed. Example: the previous model set flag 3
        // and this one sets no padding flag. None of the first three branches match, so the last
        // one sees the previous flag and calls setPaddingDp(-1) to replace the resource padding.
        // If neither model set padding, no padding setter runs.
        if (assignedFlags.get(3)) {
            if (paddingRes_Int != that.paddingRes_Int) {
                object.setPaddingRes(paddingRes_Int);
            }
        } else if (assignedFlags.get(4)) {
            if (paddingDp_Int != that.paddingDp_Int) {
                object.setPaddingDp(paddingDp_Int);
            }
        } else if (assignedFlags.get(5)) {
            // If the previous model used a different padding form, setPadding runs even when the
            // objects are equal, so the carousel switches form.
            if (that.assignedFlags.get(5)) {
                if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) :
                        that.padding_Padding != null) {
                    object.setPadding(padding_Padding);
                }
            } else {
                object.setPadding(padding_Padding);
            }
        } else if (that.assignedFlags.get(3) || that.assignedFlags.get(4) || that.assignedFlags
                .get(5)) {
            object.setPaddingDp(paddingDp_Int);
        }
        if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
            object.setHasFixedSize(hasFixedSize_Boolean);
        }
        // This follows the same scheme as padding, with floats compared by Float.compare. A model
        // with neither flag resets the view count only when the previous model had set one of
        // them.
        if (assignedFlags.get(1)) {
            if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) !=
                    0) {
                object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
            }
        } else if (assignedFlags.get(2)) {
            if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
            }
        } else if (that.assignedFlags.get(1) || that.assignedFlags.get(2)) {
            object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
        }
        // The lists are compared with equals, so a new list holding equal models skips setModels.
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)
         {
            object.setModels(models_List);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Only the flag is checked, so setModels(null) still satisfies this requirement.
        if (!assignedFlags.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public int getDefaultLayout() {
        // Views come from buildView instead, so any path that asks this model for a layout
        // resource fails here.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    public HorizontalCarouselModel_ setPadding(Carousel.Padding padding) {
        // Choosing a Padding object clears the other two padding flags and resets their values to
        // 0 and -1. After that, bind and equals see only this form.
        this.assignedFlags.set(5);
        this.assignedFlags.clear(3);
        paddingRes_Int = 0;
        this.assignedFlags.clear(4);
        paddingDp_Int = -1;
        onMutation();
        this.padding_Padding = padding;
        return this;
    }

    public HorizontalCarouselModel_ setModels(List<? extends EpoxyModel<?>> models) {
        this.assignedFlags.set(6);
        onMutation();
        this.models_List = models;
        return this;
    }

    @Override
    public HorizontalCarouselModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        View view = new HorizontalCarousel(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the carousel fills the row's width and
        // sizes its height to its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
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
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HorizontalCarouselModel_)) {
            return false;
        }
        // After the base class check, listeners are compared by nullness only. Every value field
        // is then compared whatever the flags say. Float.compare treats 0f and -0f as different.
        if (!super.equals(o)) {
            return false;
        }
        HorizontalCarouselModel_ that = (HorizontalCarouselModel_) o;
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
        if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
            return false;
        }
        if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
            return false;
        }
        if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
            return false;
        }
        if (paddingRes_Int != that.paddingRes_Int) {
            return false;
        }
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
        int result = super.hashCode();
        // Listeners add only 1 or 0, which matches equals comparing them by nullness.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
        // Zero hashes to 0 and any other value to its bit pattern. Since -0.0f != +0.0f is false,
        // -0.0f also hashes to 0.
        result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float
                .floatToIntBits(numViewsToShowOnScreen_Float) : 0);
        result = 31 * result + initialPrefetchItemCount_Int;
        result = 31 * result + paddingRes_Int;
        result = 31 * result + paddingDp_Int;
        result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the value fields, but not the listeners or flags, followed by the base class's
        // string.
        return "HorizontalCarouselModel_{" + "hasFixedSize_Boolean=" + hasFixedSize_Boolean
                + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
                + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
                + ", paddingRes_Int=" + paddingRes_Int + ", paddingDp_Int=" + paddingDp_Int + ", " +
                "padding_Padding=" + padding_Padding + ", models_List=" + models_List + "}" + super
                .toString();
    }

    // The carousel always spans the full row.
    @Override
    public int Ι(int totalSpanCount) {
        return totalSpanCount;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Returning true asks Epoxy to save the view's state when the row is recycled and restore
        // it when the row is bound again.
        return true;
    }
}
