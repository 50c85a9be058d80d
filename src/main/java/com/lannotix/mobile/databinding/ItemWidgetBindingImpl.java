/*
 * Binds a list-item card layout to a HomeWidgetsViewModel by copying the values of the view
 * model's ObservableField properties into 21 views: text, visibility and a rating bar value. When
 * the view model or any one of its observed fields changes, a bit is set in mDirtyFlags and a
 * rebind is requested. executeBindings later takes and clears those bits under the object lock. It
 * re-reads and re-registers only the fields whose bits are set, then pushes only those values to
 * their views. setViewModel (or setVariable with id 84) must be called before a bind can show
 * data; until then every view gets null text, GONE visibility or zero. Observed field ids 0–30 are
 * shared by updateRegistration, onFieldChange and the on…Changed handlers, and each id owns one
 * bit of mDirtyFlags.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.home.viewmodel.HomeWidgetsViewModel;
import com.lannotix.mobile.R;

public class ItemWidgetBindingImpl extends ItemWidgetBinding {

    /**
     * Maps layout ids to slots of the bindings array for the four views that have an id but no
     * bound expression (image, share avatar, barrier, place icon, slots 21–24); mapBindings finds
     * these by id, while slots 0–20 are found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_widget_image, 21);
        sViewsWithIds.put(R.id.iv_share, 22);
        sViewsWithIds.put(R.id.barrier, 23);
        sViewsWithIds.put(R.id.place_icon, 24);
    }
    /**
     * Bits 0–30 mark a changed observed field (bit n for field id n), bit 31 (0x80000000) marks a
     * new view model and bit 32 (0x100000000) requests a full rebind; higher bits are only set on
     * the local copy inside executeBindings. Starting at -1L makes every bit set until the
     * constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 12 of the bindings array; receives viewModel.ratingCountTxt as text in executeBindings.
     */
    public final FontableTextView ratingCountText;
    /**
     * Slot 13 of the bindings array; receives viewModel.ratingTxt as text in executeBindings.
     */
    public final FontableTextView ratingText;

    /**
     * Entry point for inflation: walks the inflated view tree once and hands the resulting array
     * of found views to the private constructor.
     */
    public ItemWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is the size of the bindings array (slots 0–24, matching the highest slot used below);
        // null means the layout has no included sub-layouts to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    /**
     * Receives the views found by mapBindings; each cast slot must match the view type at that
     * slot, or construction fails with a ClassCastException.
     */
    private ItemWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 31 is the count of observed field ids (0–30) this binding can register, matching the
        // largest updateRegistration id plus one; the casts follow the base class parameter order,
        // so slot 0 (the CardView root) lands in cardView.
        super(bindingComponent, root, 31
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.lannotix.phoenix.components.AvatarView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.RatingBar) bindings[8]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[5]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[15]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[17]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[18]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[19]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[20]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[16]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[1]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[14]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[2]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[7]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[6]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[4]
            , (com.lannotix.core.ui.views.FontableTextView) bindings[3]
            );
        // Clearing the tags removes the binding markers mapBindings used to locate these views, so
        // the views carry no leftover tag data.
        this.cardView.setTag(null);
        this.primaryLayout.setTag(null);
        this.secondaryLayout.setTag(null);
        this.headerText.setTag(null);
        // These two views are declared in this class rather than the base class, so they are
        // assigned here after super returns.
        this.ratingCountText = (com.lannotix.core.ui.views.FontableTextView) bindings[12];
        this.ratingCountText.setTag(null);
        this.ratingText = (com.lannotix.core.ui.views.FontableTextView) bindings[13];
        this.ratingText.setTag(null);
        this.ratingBar.setTag(null);
        this.firstLabelText.setTag(null);
        this.secondLabelText.setTag(null);
        this.thirdLabelText.setTag(null);
        this.fourthLabelText.setTag(null);
        this.fifthLabelText.setTag(null);
        this.sixthLabelText.setTag(null);
        this.seventhLabelText.setTag(null);
        this.eighthLabelText.setTag(null);
        this.ninthLabelText.setTag(null);
        this.tenthLabelText.setTag(null);
        this.eleventhLabelText.setTag(null);
        this.twelfthLabelText.setTag(null);
        this.thirteenthLabelText.setTag(null);
        this.fourteenthLabelText.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Must run last, after every view field is assigned, because the first executeBindings
        // will write to all of them.
        invalidateAll();
    }

    /**
     * Forces the next bind to refresh every view and re-register every observed field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops individual field bits; that is sufficient
                // because every block mask in executeBindings includes bit 32 (0x100000000), so
                // this one bit makes all 31 blocks run.
                mDirtyFlags = 0x100000000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    /**
     * Reports whether a bind is queued by checking for any dirty bit; executeBindings resets the
     * flags to 0, after which this returns false until the next change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the generic variable setter to setViewModel; any other id returns false so the caller
     * knows the variable was not accepted. A non-null value of the wrong type for id 84 throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 84 is the id of the viewModel variable
        if (84 == variableId) {
            setViewModel((HomeWidgetsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound view model; the old model's fields stay registered until the next
     * executeBindings calls updateRegistration with the new model's fields, or with null when the
     * new model is null.
     */
    @Override
    public void setViewModel(HomeWidgetsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 31 is part of every block mask, so a new view model makes every field be re-read
            // from it, not only those that changed.
            mDirtyFlags |= 0x80000000L;
        }
        // Lets listeners on this binding itself learn that its viewModel variable changed, using
        // the same id 84 accepted by setVariable.
        notifyPropertyChanged(84);
        // Schedules executeBindings; the change is not shown until that pass runs.
        super.requestRebind();
    }

    // a fieldId of 0 means the whole observable changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for the field that fired, so id n
        // here always leads to the handler that sets bit n; for example id 4 is viewModel.title
        // and sets 0x10. A true return tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 : {
                ObservableField field = (ObservableField) object;
                return onAttractTextChanged(fieldId);
            }
            case 1 : {
                ObservableField field = (ObservableField) object;
                return onSubTitleVisibilityChanged(fieldId);
            }
            case 2 : {
                ObservableField field = (ObservableField) object;
                return onSubTitleChanged(fieldId);
            }
            case 3 : {
                ObservableField field = (ObservableField) object;
                return onReviewsVisibilityChanged(fieldId);
            }
            case 4 : {
                ObservableField field = (ObservableField) object;
                return onTitleChanged(fieldId);
            }
            case 5 : {
                ObservableField field = (ObservableField) object;
                return onPriceDiscountChanged(fieldId);
            }
            case 6 : {
                ObservableField field = (ObservableField) object;
                return onTimerDateOrTimeChanged(fieldId);
            }
            case 7 : {
                ObservableField field = (ObservableField) object;
                return onRatingTxtChanged(fieldId);
            }
            case 8 : {
                ObservableField field = (ObservableField) object;
                return onPriceDisclaimerChanged(fieldId);
            }
            case 9 : {
                ObservableField field = (ObservableField) object;
                return onCtaVisibilityChanged(fieldId);
            }
            case 10 : {
                ObservableField field = (ObservableField) object;
                return onRatingCountTxtVisibilityChanged(fieldId);
            }
            case 11 : {
                ObservableField field = (ObservableField) object;
                return onRatingCountTxtChanged(fieldId);
            }
            case 12 : {
                ObservableField field = (ObservableField) object;
                return onTimerTextLabelChanged(fieldId);
            }
            case 13 : {
                ObservableField field = (ObservableField) object;
                return onSecondaryLabelChanged(fieldId);
            }
            case 14 : {
                ObservableField field = (ObservableField) object;
                return onAttractTextVisibilityChanged(fieldId);
            }
            case 15 : {
                ObservableField field = (ObservableField) object;
                return onPriceVisibilityChanged(fieldId);
            }
            case 16 : {
                ObservableField field = (ObservableField) object;
                return onPrimaryLabelChanged(fieldId);
            }
            case 17 : {
                ObservableField field = (ObservableField) object;
                return onPriceDisclaimerVisibilityChanged(fieldId);
            }
            case 18 : {
                ObservableField field = (ObservableField) object;
                return onPriceClarificationVisibilityChanged(fieldId);
            }
            case 19 : {
                ObservableField field = (ObservableField) object;
                return onRatingVisibilityChanged(fieldId);
            }
            case 20 : {
                ObservableField field = (ObservableField) object;
                return onSecondaryLabelVisibilityChanged(fieldId);
            }
            case 21 : {
                ObservableField field = (ObservableField) object;
                return onPrimaryLabelVisibilityChanged(fieldId);
            }
            case 22 : {
                ObservableField field = (ObservableField) object;
                return onPriceDiscountVisibilityChanged(fieldId);
            }
            case 23 : {
                ObservableField field = (ObservableField) object;
                return onPriceClarificationChanged(fieldId);
            }
            case 24 : {
                ObservableField field = (ObservableField) object;
                return onCtaChanged(fieldId);
            }
            case 25 : {
                ObservableField field = (ObservableField) object;
                return onLocationChanged(fieldId);
            }
            case 26 : {
                ObservableField field = (ObservableField) object;
                return onOriginalPriceVisibilityChanged(fieldId);
            }
            case 27 : {
                ObservableField field = (ObservableField) object;
                return onTitleVisibilityChanged(fieldId);
            }
            case 28 : {
                ObservableField field = (ObservableField) object;
                return onRatingChanged(fieldId);
            }
            case 29 : {
                ObservableField field = (ObservableField) object;
                return onReviewsChanged(fieldId);
            }
            // Field id 30 is viewModel.locationVisibility; it sets bit 0x40000000 directly instead
            // of through a named handler, with the same rule of acting only on a fieldId of 0.
            case 30 : {
                ObservableField field = (ObservableField) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40000000L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        // An id outside 0–30 marks nothing and returns false, so no rebind is requested.
        return false;
    }
    /**
     * Every on…Changed handler works the same way: on a whole-field change it ORs its single bit
     * into mDirtyFlags under the lock and returns true so a rebind is scheduled; any other fieldId
     * is ignored and returns false. This one marks bit 0x1, which re-reads attractText and resets
     * firstLabelText's text.
     */
    public final boolean onAttractTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the subTitleVisibility block, which recomputes VISIBLE or GONE for
     * eleventhLabelText.
     */
    public final boolean onSubTitleVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the subTitle block; the new string becomes eleventhLabelText's text.
     */
    public final boolean onSubTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the reviewsVisibility block, which sets ninthLabelText to VISIBLE or GONE.
     */
    public final boolean onReviewsVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the title block; the new string becomes twelfthLabelText's text.
     */
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns the priceDiscount block; the new string becomes thirdLabelText's text.
     */
    public final boolean onPriceDiscountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the timerDateOrTime block; the new string becomes thirteenthLabelText's
     * text.
     */
    public final boolean onTimerDateOrTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reruns the ratingTxt block; the new string becomes ratingText's text.
     */
    public final boolean onRatingTxtChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns the priceDisclaimer block; the new string becomes seventhLabelText's text.
     */
    public final boolean onPriceDisclaimerChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reruns the ctaVisibility block, which sets secondLabelText to VISIBLE or GONE.
     */
    public final boolean onCtaVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reruns the ratingCountTxtVisibility block, which shows or hides the whole
     * secondaryLayout container rather than a single text view.
     */
    public final boolean onRatingCountTxtVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reruns the ratingCountTxt block; the new string becomes ratingCountText's text.
     */
    public final boolean onRatingCountTxtChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 reruns the timerTextLabel block; the new string becomes fourteenthLabelText's
     * text.
     */
    public final boolean onTimerTextLabelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 reruns the secondaryLabel block; the new string becomes tenthLabelText's text.
     */
    public final boolean onSecondaryLabelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 reruns the attractTextVisibility block, which sets firstLabelText to VISIBLE or
     * GONE.
     */
    public final boolean onAttractTextVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 reruns the priceVisibility block, which sets fifthLabelText to VISIBLE or GONE.
     */
    public final boolean onPriceVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 reruns the primaryLabel block; the new string becomes eighthLabelText's text.
     */
    public final boolean onPrimaryLabelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 reruns the priceDisclaimerVisibility block; that field holds an Integer that is
     * passed straight to seventhLabelText.setVisibility.
     */
    public final boolean onPriceDisclaimerVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 reruns the priceClarificationVisibility block, which sets sixthLabelText to
     * VISIBLE or GONE.
     */
    public final boolean onPriceClarificationVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 reruns the ratingVisibility block, which sets the rating bar to VISIBLE or GONE.
     */
    public final boolean onRatingVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 reruns the secondaryLabelVisibility block, which sets tenthLabelText to VISIBLE
     * or GONE.
     */
    public final boolean onSecondaryLabelVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 reruns the primaryLabelVisibility block, which sets eighthLabelText to VISIBLE
     * or GONE.
     */
    public final boolean onPrimaryLabelVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 reruns the priceDiscountVisibility block, which sets thirdLabelText to VISIBLE
     * or GONE.
     */
    public final boolean onPriceDiscountVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 reruns the priceClarification block; the new string becomes sixthLabelText's
     * text.
     */
    public final boolean onPriceClarificationChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 reruns the cta block; the new string becomes secondLabelText's text.
     */
    public final boolean onCtaChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 reruns the location block; the new string becomes headerText's text.
     */
    public final boolean onLocationChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 reruns the originalPriceVisibility block, which sets fourthLabelText to
     * VISIBLE or GONE.
     */
    public final boolean onOriginalPriceVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 reruns the titleVisibility block, which sets twelfthLabelText to VISIBLE or
     * GONE.
     */
    public final boolean onTitleVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000000 reruns the rating block; the Float value becomes the rating bar's rating.
     */
    public final boolean onRatingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000000 reruns the reviews block; the new string becomes ninthLabelText's text.
     */
    public final boolean onReviewsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind the base class schedules. It has two phases: first each dirty field is
     * read from the view model and re-registered, then each view is written only if its own mask
     * matches. A view's setter uses the same mask as the block that computed its value, so a
     * skipped block never pushes its default value to a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a field change that arrives
        // during this pass sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below (null, false, 0, 0.0f) reach a view only when the view model or its
        // field is null. In that case text is set to null, a Boolean visibility becomes GONE and
        // the rating becomes 0.
        java.lang.String viewModelAttractTextGet = null;
        boolean viewModelSubTitleVisibilityGet = false;
        int viewModelSubTitleVisibility = 0;
        java.lang.String viewModelSubTitleGet = null;
        boolean viewModelReviewsVisibilityGet = false;
        int viewModelReviewsVisibility = 0;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelPriceDiscountGet = null;
        java.lang.String viewModelTimerDateOrTimeGet = null;
        java.lang.String viewModelRatingTxtGet = null;
        java.lang.String viewModelPriceDisclaimerGet = null;
        boolean viewModelCtaVisibilityGet = false;
        int viewModelCtaVisibility = 0;
        java.lang.String viewModelRatingCountTxtGet = null;
        int viewModelRatingCountTxtVisibility = 0;
        boolean viewModelRatingCountTxtVisibilityGet = false;
        java.lang.String viewModelTimerTextLabelGet = null;
        java.lang.String viewModelSecondaryLabelGet = null;
        int viewModelAttractTextVisibility = 0;
        boolean viewModelAttractTextVisibilityGet = false;
        int viewModelPriceVisibility = 0;
        boolean viewModelPriceVisibilityGet = false;
        java.lang.String viewModelPrimaryLabelGet = null;
        int viewModelPriceDisclaimerVisibility = 0;
        int viewModelPriceClarificationVisibility = 0;
        boolean viewModelPriceClarificationVisibilityGet = false;
        java.lang.String viewModelPriceClarificationGet = null;
        int viewModelRatingVisibility = 0;
        boolean viewModelRatingVisibilityGet = false;
        int viewModelSecondaryLabelVisibility = 0;
        boolean viewModelSecondaryLabelVisibilityGet = false;
        int viewModelPrimaryLabelVisibility = 0;
        boolean viewModelPrimaryLabelVisibilityGet = false;
        int viewModelPriceDiscountVisibility = 0;
        boolean viewModelPriceDiscountVisibilityGet = false;
        int viewModelOriginalPriceVisibility = 0;
        boolean viewModelOriginalPriceVisibilityGet = false;
        java.lang.String viewModelCtaGet = null;
        java.lang.String viewModelLocationGet = null;
        int viewModelTitleVisibility = 0;
        boolean viewModelTitleVisibilityGet = false;
        float viewModelRatingGet = 0.0f;
        int viewModelLocationVisibility = 0;
        java.lang.String viewModelReviewsGet = null;
        boolean viewModelLocationVisibilityGet = false;

        // Read once into a local so every block below uses the same view model even if
        // setViewModel runs during this pass. A null here leaves every observable null, which also
        // drops every listener through updateRegistration.
        HomeWidgetsViewModel viewModel = mViewModel;

        // 0x1ffffffffL covers bits 0–32, every bit a field, the view model or invalidateAll can
        // set; with none of them set, all reads are skipped.
        if ((dirtyFlags & 0x1ffffffffL) != 0) {
            // Each block mask is its own field bit plus bits 31 and 32. For example, invalidateAll
            // leaves 0x100000000, and 0x100000000 & 0x180000001 is non-zero, so this block runs; a
            // lone title change (0x10) does not match it.
            if ((dirtyFlags & 0x180000001L) != 0) {
                ObservableField<String> attractText = null;
                if (viewModel != null) {
                    // read viewModel.attractText
                    attractText = viewModel.getAttractText();
                }
                // Moves the listener for id 0 to this observable, replacing any earlier
                // registration for that id; a null observable removes it. Later set calls on the
                // field arrive in onFieldChange as localFieldId 0.
                updateRegistration(0, attractText);
                if (attractText != null) {
                    // read viewModel.attractText.get()
                    viewModelAttractTextGet = attractText.get();
                }
            }
            // The Boolean visibility blocks share one shape: null field or null value unboxes to
            // false, and false maps to GONE, so an unset visibility hides the view.
            if ((dirtyFlags & 0x180000002L) != 0) {
                ObservableField<Boolean> subTitleVisibility = null;
                if (viewModel != null) {
                    // read viewModel.subTitleVisibility
                    subTitleVisibility = viewModel.getSubTitleVisibility();
                }
                // Registers id 1 before reading the value, so the next change to this field
                // reaches onSubTitleVisibilityChanged.
                updateRegistration(1, subTitleVisibility);

                        // read viewModel.subTitleVisibility.get()
                        viewModelSubTitleVisibilityGet = ViewDataBinding.safeUnbox(subTitleVisibility != null ? subTitleVisibility.get() : null);
                // Marks in the local copy of the flags which branch of the VISIBLE/GONE choice was
                // taken; these bits lie above bit 32 and are never written back to mDirtyFlags.
                // The condition repeats the enclosing block's test, so it holds whenever this line
                // runs.
                if((dirtyFlags & 0x180000002L) != 0) {
                    if(viewModelSubTitleVisibilityGet) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                        // read viewModel.subTitleVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelSubTitleVisibility = ((viewModelSubTitleVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field id 2; a null observable leaves the text null, and the matching setter then
            // passes null to eleventhLabelText.
            if ((dirtyFlags & 0x180000004L) != 0) {
                ObservableField<String> subTitle = null;
                if (viewModel != null) {
                    // read viewModel.subTitle
                    subTitle = viewModel.getSubTitle();
                }
                updateRegistration(2, subTitle);
                if (subTitle != null) {
                    // read viewModel.subTitle.get()
                    viewModelSubTitleGet = subTitle.get();
                }
            }
            // Field id 3; its result drives ninthLabelText's visibility, while ninthLabelText's
            // text comes from the reviews block under id 29.
            if ((dirtyFlags & 0x180000008L) != 0) {
                ObservableField<Boolean> reviewsVisibility = null;
                if (viewModel != null) {
                    // read viewModel.reviewsVisibility
                    reviewsVisibility = viewModel.getReviewsVisibility();
                }
                updateRegistration(3, reviewsVisibility);

                        // read viewModel.reviewsVisibility.get()
                        viewModelReviewsVisibilityGet = ViewDataBinding.safeUnbox(reviewsVisibility != null ? reviewsVisibility.get() : null);
                // Branch marker bits 0x400000000 (true) and 0x200000000 (false) stay in the local
                // copy only.
                if((dirtyFlags & 0x180000008L) != 0) {
                    if(viewModelReviewsVisibilityGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                        // read viewModel.reviewsVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelReviewsVisibility = ((viewModelReviewsVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field id 4; feeds twelfthLabelText's text, while its visibility comes from
            // titleVisibility under id 27.
            if ((dirtyFlags & 0x180000010L) != 0) {
                ObservableField<String> title = null;
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                updateRegistration(4, title);
                if (title != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = title.get();
                }
            }
            // Field id 5; feeds thirdLabelText's text, while its visibility comes from
            // priceDiscountVisibility under id 22.
            if ((dirtyFlags & 0x180000020L) != 0) {
                ObservableField<String> priceDiscount = null;
                if (viewModel != null) {
                    // read viewModel.priceDiscount
                    priceDiscount = viewModel.getPriceDiscount();
                }
                updateRegistration(5, priceDiscount);
                if (priceDiscount != null) {
                    // read viewModel.priceDiscount.get()
                    viewModelPriceDiscountGet = priceDiscount.get();
                }
            }
            // Field id 6; feeds thirteenthLabelText, which receives text only, with no visibility
            // binding in this class.
            if ((dirtyFlags & 0x180000040L) != 0) {
                ObservableField<String> timerDateOrTime = null;
                if (viewModel != null) {
                    // read viewModel.timerDateOrTime
                    timerDateOrTime = viewModel.getTimerDateOrTime();
                }
                updateRegistration(6, timerDateOrTime);
                if (timerDateOrTime != null) {
                    // read viewModel.timerDateOrTime.get()
                    viewModelTimerDateOrTimeGet = timerDateOrTime.get();
                }
            }
            // Field id 7; feeds the ratingText view declared in this class.
            if ((dirtyFlags & 0x180000080L) != 0) {
                ObservableField<String> ratingTxt = null;
                if (viewModel != null) {
                    // read viewModel.ratingTxt
                    ratingTxt = viewModel.getRatingTxt();
                }
                updateRegistration(7, ratingTxt);
                if (ratingTxt != null) {
                    // read viewModel.ratingTxt.get()
                    viewModelRatingTxtGet = ratingTxt.get();
                }
            }
            // Field id 8; feeds seventhLabelText's text, while its visibility comes from the
            // Integer field under id 17.
            if ((dirtyFlags & 0x180000100L) != 0) {
                ObservableField<String> priceDisclaimer = null;
                if (viewModel != null) {
                    // read viewModel.priceDisclaimer
                    priceDisclaimer = viewModel.getPriceDisclaimer();
                }
                updateRegistration(8, priceDisclaimer);
                if (priceDisclaimer != null) {
                    // read viewModel.priceDisclaimer.get()
                    viewModelPriceDisclaimerGet = priceDisclaimer.get();
                }
            }
            // Field id 9; decides whether secondLabelText, which shows the cta string, is VISIBLE
            // or GONE.
            if ((dirtyFlags & 0x180000200L) != 0) {
                ObservableField<Boolean> ctaVisibility = null;
                if (viewModel != null) {
                    // read viewModel.ctaVisibility
                    ctaVisibility = viewModel.getCtaVisibility();
                }
                updateRegistration(9, ctaVisibility);

                        // read viewModel.ctaVisibility.get()
                        viewModelCtaVisibilityGet = ViewDataBinding.safeUnbox(ctaVisibility != null ? ctaVisibility.get() : null);
                if((dirtyFlags & 0x180000200L) != 0) {
                    if(viewModelCtaVisibilityGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                        // read viewModel.ctaVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelCtaVisibility = ((viewModelCtaVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field id 10; the result is applied to secondaryLayout, not to ratingCountText
            // itself.
            if ((dirtyFlags & 0x180000400L) != 0) {
                ObservableField<Boolean> ratingCountTxtVisibility = null;
                if (viewModel != null) {
                    // read viewModel.ratingCountTxtVisibility
                    ratingCountTxtVisibility = viewModel.getRatingCountTxtVisibility();
                }
                updateRegistration(10, ratingCountTxtVisibility);

                        // read viewModel.ratingCountTxtVisibility.get()
                        viewModelRatingCountTxtVisibilityGet = ViewDataBinding.safeUnbox(ratingCountTxtVisibility != null ? ratingCountTxtVisibility.get() : null);
                // Branch markers 0x100000000000000 and 0x80000000000000 are recorded in the local
                // snapshot only.
                if((dirtyFlags & 0x180000400L) != 0) {
                    if(viewModelRatingCountTxtVisibilityGet) {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }


                        // read viewModel.ratingCountTxtVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelRatingCountTxtVisibility = ((viewModelRatingCountTxtVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field id 11; feeds the ratingCountText view declared in this class.
            if ((dirtyFlags & 0x180000800L) != 0) {
                ObservableField<String> ratingCountTxt = null;
                if (viewModel != null) {
                    // read viewModel.ratingCountTxt
                    ratingCountTxt = viewModel.getRatingCountTxt();
                }
                updateRegistration(11, ratingCountTxt);
                if (ratingCountTxt != null) {
                    // read viewModel.ratingCountTxt.get()
                    viewModelRatingCountTxtGet = ratingCountTxt.get();
                }
            }
            // Field id 12; feeds fourteenthLabelText, which, like thirteenthLabelText, gets text
            // but no visibility from this binding.
            if ((dirtyFlags & 0x180001000L) != 0) {
                ObservableField<String> timerTextLabel = null;
                if (viewModel != null) {
                    // read viewModel.timerTextLabel
                    timerTextLabel = viewModel.getTimerTextLabel();
                }
                updateRegistration(12, timerTextLabel);
                if (timerTextLabel != null) {
                    // read viewModel.timerTextLabel.get()
                    viewModelTimerTextLabelGet = timerTextLabel.get();
                }
            }
            // Field id 13; feeds tenthLabelText's text, paired with secondaryLabelVisibility under
            // id 20.
            if ((dirtyFlags & 0x180002000L) != 0) {
                ObservableField<String> secondaryLabel = null;
                if (viewModel != null) {
                    // read viewModel.secondaryLabel
                    secondaryLabel = viewModel.getSecondaryLabel();
                }
                updateRegistration(13, secondaryLabel);
                if (secondaryLabel != null) {
                    // read viewModel.secondaryLabel.get()
                    viewModelSecondaryLabelGet = secondaryLabel.get();
                }
            }
            // Field id 14; decides firstLabelText's visibility, paired with attractText under id
            // 0.
            if ((dirtyFlags & 0x180004000L) != 0) {
                ObservableField<Boolean> attractTextVisibility = null;
                if (viewModel != null) {
                    // read viewModel.attractTextVisibility
                    attractTextVisibility = viewModel.getAttractTextVisibility();
                }
                updateRegistration(14, attractTextVisibility);

                        // read viewModel.attractTextVisibility.get()
                        viewModelAttractTextVisibilityGet = ViewDataBinding.safeUnbox(attractTextVisibility != null ? attractTextVisibility.get() : null);
                if((dirtyFlags & 0x180004000L) != 0) {
                    if(viewModelAttractTextVisibilityGet) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                        // read viewModel.attractTextVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelAttractTextVisibility = ((viewModelAttractTextVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field id 15; decides fifthLabelText's visibility, which is the only property this
            // binding sets on that view.
            if ((dirtyFlags & 0x180008000L) != 0) {
                ObservableField<Boolean> priceVisibility = null;
                if (viewModel != null) {
                    // read viewModel.priceVisibility
                    priceVisibility = viewModel.getPriceVisibility();
                }
                updateRegistration(15, priceVisibility);

                        // read viewModel.priceVisibility.get()
                        viewModelPriceVisibilityGet = ViewDataBinding.safeUnbox(priceVisibility != null ? priceVisibility.get() : null);
                if((dirtyFlags & 0x180008000L) != 0) {
                    if(viewModelPriceVisibilityGet) {
                            dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000000L;
                    }
                }


                        // read viewModel.priceVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelPriceVisibility = ((viewModelPriceVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field id 16; feeds eighthLabelText's text, paired with primaryLabelVisibility under
            // id 21.
            if ((dirtyFlags & 0x180010000L) != 0) {
                ObservableField<String> primaryLabel = null;
                if (viewModel != null) {
                    // read viewModel.primaryLabel
                    primaryLabel = viewModel.getPrimaryLabel();
                }
                updateRegistration(16, primaryLabel);
                if (primaryLabel != null) {
                    // read viewModel.primaryLabel.get()
                    viewModelPrimaryLabelGet = primaryLabel.get();
                }
            }
            // Unlike the Boolean fields, this Integer is used as a raw visibility constant. A null
            // field or value unboxes to 0, which is View.VISIBLE, so an unset value shows
            // seventhLabelText rather than hiding it.
            if ((dirtyFlags & 0x180020000L) != 0) {
                ObservableField<Integer> priceDisclaimerVisibility = null;
                if (viewModel != null) {
                    // read viewModel.priceDisclaimerVisibility
                    priceDisclaimerVisibility = viewModel.getPriceDisclaimerVisibility();
                }
                // Field id 17; registered before reading so later changes reach
                // onPriceDisclaimerVisibilityChanged.
                updateRegistration(17, priceDisclaimerVisibility);

                    // read viewModel.priceDisclaimerVisibility.get()
                    viewModelPriceDisclaimerVisibility = ViewDataBinding.safeUnbox(priceDisclaimerVisibility != null ? priceDisclaimerVisibility.get() : null);
            }
            // Field id 18; decides sixthLabelText's visibility, paired with priceClarification
            // under id 23.
            if ((dirtyFlags & 0x180040000L) != 0) {
                ObservableField<Boolean> priceClarificationVisibility = null;
                if (viewModel != null) {
                    // read viewModel.priceClarificationVisibility
                    priceClarificationVisibility = viewModel.getPriceClarificationVisibility();
                }
                updateRegistration(18, priceClarificationVisibility);

                        // read viewModel.priceClarificationVisibility.get()
                        viewModelPriceClarificationVisibilityGet = ViewDataBinding.safeUnbox(priceClarificationVisibility != null ? priceClarificationVisibility.get() : null);
                if((dirtyFlags & 0x180040000L) != 0) {
                    if(viewModelPriceClarificationVisibilityGet) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                        // read viewModel.priceClarificationVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelPriceClarificationVisibility = ((viewModelPriceClarificationVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field id 19; decides the rating bar's visibility, while the bar's value comes from
            // the rating field under id 28.
            if ((dirtyFlags & 0x180080000L) != 0) {
                ObservableField<Boolean> ratingVisibility = null;
                if (viewModel != null) {
                    // read viewModel.ratingVisibility
                    ratingVisibility = viewModel.getRatingVisibility();
                }
                updateRegistration(19, ratingVisibility);

                        // read viewModel.ratingVisibility.get()
                        viewModelRatingVisibilityGet = ViewDataBinding.safeUnbox(ratingVisibility != null ? ratingVisibility.get() : null);
                if((dirtyFlags & 0x180080000L) != 0) {
                    if(viewModelRatingVisibilityGet) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }


                        // read viewModel.ratingVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelRatingVisibility = ((viewModelRatingVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field id 20; decides tenthLabelText's visibility.
            if ((dirtyFlags & 0x180100000L) != 0) {
                ObservableField<Boolean> secondaryLabelVisibility = null;
                if (viewModel != null) {
                    // read viewModel.secondaryLabelVisibility
                    secondaryLabelVisibility = viewModel.getSecondaryLabelVisibility();
                }
                updateRegistration(20, secondaryLabelVisibility);

                        // read viewModel.secondaryLabelVisibility.get()
                        viewModelSecondaryLabelVisibilityGet = ViewDataBinding.safeUnbox(secondaryLabelVisibility != null ? secondaryLabelVisibility.get() : null);
                if((dirtyFlags & 0x180100000L) != 0) {
                    if(viewModelSecondaryLabelVisibilityGet) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }


                        // read viewModel.secondaryLabelVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelSecondaryLabelVisibility = ((viewModelSecondaryLabelVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field id 21; decides eighthLabelText's visibility.
            if ((dirtyFlags & 0x180200000L) != 0) {
                ObservableField<Boolean> primaryLabelVisibility = null;
                if (viewModel != null) {
                    // read viewModel.primaryLabelVisibility
                    primaryLabelVisibility = viewModel.getPrimaryLabelVisibility();
                }
                updateRegistration(21, primaryLabelVisibility);

                        // read viewModel.primaryLabelVisibility.get()
                        viewModelPrimaryLabelVisibilityGet = ViewDataBinding.safeUnbox(primaryLabelVisibility != null ? primaryLabelVisibility.get() : null);
                if((dirtyFlags & 0x180200000L) != 0) {
                    if(viewModelPrimaryLabelVisibilityGet) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }


                        // read viewModel.primaryLabelVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelPrimaryLabelVisibility = ((viewModelPrimaryLabelVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field id 22; decides thirdLabelText's visibility.
            if ((dirtyFlags & 0x180400000L) != 0) {
                ObservableField<Boolean> priceDiscountVisibility = null;
                if (viewModel != null) {
                    // read viewModel.priceDiscountVisibility
                    priceDiscountVisibility = viewModel.getPriceDiscountVisibility();
                }
                updateRegistration(22, priceDiscountVisibility);

                        // read viewModel.priceDiscountVisibility.get()
                        viewModelPriceDiscountVisibilityGet = ViewDataBinding.safeUnbox(priceDiscountVisibility != null ? priceDiscountVisibility.get() : null);
                if((dirtyFlags & 0x180400000L) != 0) {
                    if(viewModelPriceDiscountVisibilityGet) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }


                        // read viewModel.priceDiscountVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelPriceDiscountVisibility = ((viewModelPriceDiscountVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field id 23; feeds sixthLabelText's text.
            if ((dirtyFlags & 0x180800000L) != 0) {
                ObservableField<String> priceClarification = null;
                if (viewModel != null) {
                    // read viewModel.priceClarification
                    priceClarification = viewModel.getPriceClarification();
                }
                updateRegistration(23, priceClarification);
                if (priceClarification != null) {
                    // read viewModel.priceClarification.get()
                    viewModelPriceClarificationGet = priceClarification.get();
                }
            }
            // Field id 24; feeds secondLabelText's text.
            if ((dirtyFlags & 0x181000000L) != 0) {
                ObservableField<String> cta = null;
                if (viewModel != null) {
                    // read viewModel.cta
                    cta = viewModel.getCta();
                }
                updateRegistration(24, cta);
                if (cta != null) {
                    // read viewModel.cta.get()
                    viewModelCtaGet = cta.get();
                }
            }
            // Field id 25; feeds headerText, while location visibility (id 30) controls
            // primaryLayout instead.
            if ((dirtyFlags & 0x182000000L) != 0) {
                ObservableField<String> location = null;
                if (viewModel != null) {
                    // read viewModel.location
                    location = viewModel.getLocation();
                }
                updateRegistration(25, location);
                if (location != null) {
                    // read viewModel.location.get()
                    viewModelLocationGet = location.get();
                }
            }
            // Field id 26; controls fourthLabelText, which receives only a visibility value from
            // this binding.
            if ((dirtyFlags & 0x184000000L) != 0) {
                ObservableField<Boolean> originalPriceVisibility = null;
                if (viewModel != null) {
                    // read viewModel.originalPriceVisibility
                    originalPriceVisibility = viewModel.getOriginalPriceVisibility();
                }
                updateRegistration(26, originalPriceVisibility);

                        // read viewModel.originalPriceVisibility.get()
                        viewModelOriginalPriceVisibilityGet = ViewDataBinding.safeUnbox(originalPriceVisibility != null ? originalPriceVisibility.get() : null);
                if((dirtyFlags & 0x184000000L) != 0) {
                    if(viewModelOriginalPriceVisibilityGet) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }


                        // read viewModel.originalPriceVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelOriginalPriceVisibility = ((viewModelOriginalPriceVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field id 27; decides twelfthLabelText's visibility.
            if ((dirtyFlags & 0x188000000L) != 0) {
                ObservableField<Boolean> titleVisibility = null;
                if (viewModel != null) {
                    // read viewModel.titleVisibility
                    titleVisibility = viewModel.getTitleVisibility();
                }
                updateRegistration(27, titleVisibility);

                        // read viewModel.titleVisibility.get()
                        viewModelTitleVisibilityGet = ViewDataBinding.safeUnbox(titleVisibility != null ? titleVisibility.get() : null);
                if((dirtyFlags & 0x188000000L) != 0) {
                    if(viewModelTitleVisibilityGet) {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000000L;
                    }
                }


                        // read viewModel.titleVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelTitleVisibility = ((viewModelTitleVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field id 28; a null field or value unboxes to 0.0f, which empties the rating bar.
            if ((dirtyFlags & 0x190000000L) != 0) {
                ObservableField<Float> rating = null;
                if (viewModel != null) {
                    // read viewModel.rating
                    rating = viewModel.getRating();
                }
                updateRegistration(28, rating);

                        // read viewModel.rating.get()
                        viewModelRatingGet = ViewDataBinding.safeUnbox(rating != null ? rating.get() : null);
            }
            // Field id 29; feeds ninthLabelText's text.
            if ((dirtyFlags & 0x1a0000000L) != 0) {
                ObservableField<String> reviews = null;
                if (viewModel != null) {
                    // read viewModel.reviews
                    reviews = viewModel.getReviews();
                }
                updateRegistration(29, reviews);
                if (reviews != null) {
                    // read viewModel.reviews.get()
                    viewModelReviewsGet = reviews.get();
                }
            }
            // Field id 30, the highest id, whose bit 0x40000000 is set inline in onFieldChange;
            // its mask 0x1c0000000 is bit 30 plus bits 31 and 32.
            if ((dirtyFlags & 0x1c0000000L) != 0) {
                ObservableField<Boolean> locationVisibility = null;
                if (viewModel != null) {
                    // read viewModel.locationVisibility
                    locationVisibility = viewModel.getLocationVisibility();
                }
                updateRegistration(30, locationVisibility);

                        // read viewModel.locationVisibility.get()
                        viewModelLocationVisibilityGet = ViewDataBinding.safeUnbox(locationVisibility != null ? locationVisibility.get() : null);
                if((dirtyFlags & 0x1c0000000L) != 0) {
                    if(viewModelLocationVisibilityGet) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }


                        // read viewModel.locationVisibility.get() ? View.VISIBLE : View.GONE
                        viewModelLocationVisibility = ((viewModelLocationVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Apply phase: each write below is gated by the same mask as the read block that produced
        // its value. Here location visibility shows or hides the whole primaryLayout container.
        if ((dirtyFlags & 0x1c0000000L) != 0) {
            this.primaryLayout.setVisibility(viewModelLocationVisibility);
        }
        // The rating-count visibility controls the secondaryLayout container that holds the rating
        // views.
        if ((dirtyFlags & 0x180000400L) != 0) {
            this.secondaryLayout.setVisibility(viewModelRatingCountTxtVisibility);
        }
        if ((dirtyFlags & 0x182000000L) != 0) {
            // A null location string reaches the adapter as null when the view model or its field
            // is missing.
            TextViewBindingAdapter.setText(this.headerText, viewModelLocationGet);
        }
        if ((dirtyFlags & 0x180000800L) != 0) {
            TextViewBindingAdapter.setText(this.ratingCountText, viewModelRatingCountTxtGet);
        }
        if ((dirtyFlags & 0x180000080L) != 0) {
            TextViewBindingAdapter.setText(this.ratingText, viewModelRatingTxtGet);
        }
        if ((dirtyFlags & 0x190000000L) != 0) {
            // The adapter receives the unboxed float, 0.0f when the rating is absent.
            RatingBarBindingAdapter.setRating(this.ratingBar, viewModelRatingGet);
        }
        if ((dirtyFlags & 0x180080000L) != 0) {
            this.ratingBar.setVisibility(viewModelRatingVisibility);
        }
        if ((dirtyFlags & 0x180000001L) != 0) {
            // Text and visibility for one view are gated separately, so a text change alone (bit
            // 0x1) does not re-apply visibility.
            TextViewBindingAdapter.setText(this.firstLabelText, viewModelAttractTextGet);
        }
        if ((dirtyFlags & 0x180004000L) != 0) {
            this.firstLabelText.setVisibility(viewModelAttractTextVisibility);
        }
        if ((dirtyFlags & 0x181000000L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabelText, viewModelCtaGet);
        }
        if ((dirtyFlags & 0x180000200L) != 0) {
            this.secondLabelText.setVisibility(viewModelCtaVisibility);
        }
        if ((dirtyFlags & 0x180000020L) != 0) {
            TextViewBindingAdapter.setText(this.thirdLabelText, viewModelPriceDiscountGet);
        }
        if ((dirtyFlags & 0x180400000L) != 0) {
            this.thirdLabelText.setVisibility(viewModelPriceDiscountVisibility);
        }
        // Only visibility is bound for fourthLabelText; this binding sets no text on it.
        if ((dirtyFlags & 0x184000000L) != 0) {
            this.fourthLabelText.setVisibility(viewModelOriginalPriceVisibility);
        }
        // Only visibility is bound for fifthLabelText; this binding sets no text on it.
        if ((dirtyFlags & 0x180008000L) != 0) {
            this.fifthLabelText.setVisibility(viewModelPriceVisibility);
        }
        if ((dirtyFlags & 0x180800000L) != 0) {
            TextViewBindingAdapter.setText(this.sixthLabelText, viewModelPriceClarificationGet);
        }
        if ((dirtyFlags & 0x180040000L) != 0) {
            this.sixthLabelText.setVisibility(viewModelPriceClarificationVisibility);
        }
        if ((dirtyFlags & 0x180000100L) != 0) {
            TextViewBindingAdapter.setText(this.seventhLabelText, viewModelPriceDisclaimerGet);
        }
        if ((dirtyFlags & 0x180020000L) != 0) {
            // Receives the raw Integer-derived constant, so any value the view model stores here
            // is passed straight to setVisibility.
            this.seventhLabelText.setVisibility(viewModelPriceDisclaimerVisibility);
        }
        if ((dirtyFlags & 0x180010000L) != 0) {
            TextViewBindingAdapter.setText(this.eighthLabelText, viewModelPrimaryLabelGet);
        }
        if ((dirtyFlags & 0x180200000L) != 0) {
            this.eighthLabelText.setVisibility(viewModelPrimaryLabelVisibility);
        }
        if ((dirtyFlags & 0x1a0000000L) != 0) {
            TextViewBindingAdapter.setText(this.ninthLabelText, viewModelReviewsGet);
        }
        if ((dirtyFlags & 0x180000008L) != 0) {
            this.ninthLabelText.setVisibility(viewModelReviewsVisibility);
        }
        if ((dirtyFlags & 0x180002000L) != 0) {
            TextViewBindingAdapter.setText(this.tenthLabelText, viewModelSecondaryLabelGet);
        }
        if ((dirtyFlags & 0x180100000L) != 0) {
            this.tenthLabelText.setVisibility(viewModelSecondaryLabelVisibility);
        }
        if ((dirtyFlags & 0x180000004L) != 0) {
            TextViewBindingAdapter.setText(this.eleventhLabelText, viewModelSubTitleGet);
        }
        if ((dirtyFlags & 0x180000002L) != 0) {
            this.eleventhLabelText.setVisibility(viewModelSubTitleVisibility);
        }
        if ((dirtyFlags & 0x180000010L) != 0) {
            TextViewBindingAdapter.setText(this.twelfthLabelText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x188000000L) != 0) {
            this.twelfthLabelText.setVisibility(viewModelTitleVisibility);
        }
        // thirteenthLabelText and fourteenthLabelText receive text only; their visibility is never
        // changed by this binding.
        if ((dirtyFlags & 0x180000040L) != 0) {
            TextViewBindingAdapter.setText(this.thirteenthLabelText, viewModelTimerDateOrTimeGet);
        }
        if ((dirtyFlags & 0x180001000L) != 0) {
            TextViewBindingAdapter.setText(this.fourteenthLabelText, viewModelTimerTextLabelGet);
        }
    }
}
