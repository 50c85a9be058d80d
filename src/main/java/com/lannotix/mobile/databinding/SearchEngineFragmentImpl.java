/*
 * Binds the flight search form's views to click listeners that call into a
 * NewSearchFlightFragment.EventHandler. The public constructor maps 41 view slots and passes them
 * to the superclass. It then clears the tags of the clickable views, marks the binding dirty with
 * bit 0x2 and calls ɹ(). setEventHandler stores the handler and sets bit 0x1. ɩ takes and clears
 * the dirty bits under the object lock, then attaches or detaches the cached listeners. Each
 * listener holds the handler in its value field and reaches the fragment through the handler's
 * this$0 field.
 */
package com.lannotix.mobile.databinding;

import android.animation.ObjectAnimator;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.lannotix.dialog.GuestSelectDialog;
import com.lannotix.fragment.NewCustomCalenderFragment;
import com.lannotix.fragment.NewSearchFlightFragment;
import com.lannotix.fragment.NewSearchFlightFragment$8;
import com.lannotix.fragment.NewSearchFlightFragment$9;
import com.lannotix.fragment.SearchStationFragment;
import com.lannotix.holder.CleverTapHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.layout.FontableButton;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Map;

/**
 * Each bound view comes from one slot of the array that mapBindings fills, and the only bound
 * variable is the event handler.
 */
public class SearchEngineFragmentImpl extends SearchEngineFragment  {

    /**
     * Null means no layouts are included, so mapBindings resolves only views of this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 9 to 40 of the bindings array; slots 0 to 8 are not listed
        // in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.origin_destination_place_holder, 9);
        sViewsWithIds.put(R.id.img_origin_indicator, 10);
        sViewsWithIds.put(R.id.text_origin_label, 11);
        sViewsWithIds.put(R.id.text_origin, 12);
        sViewsWithIds.put(R.id.separator_view, 13);
        sViewsWithIds.put(R.id.view_swap_background, 14);
        sViewsWithIds.put(R.id.img_destination_indicator, 15);
        sViewsWithIds.put(R.id.text_destination_label, 16);
        sViewsWithIds.put(R.id.text_destination, 17);
        sViewsWithIds.put(R.id.horizontal_separator, 18);
        sViewsWithIds.put(R.id.view_depart_return_background, 19);
        sViewsWithIds.put(R.id.text_depart_date_label, 20);
        sViewsWithIds.put(R.id.text_depart_date, 21);
        sViewsWithIds.put(R.id.image_depart_calendar_icon, 22);
        sViewsWithIds.put(R.id.separator_view_2, 23);
        sViewsWithIds.put(R.id.text_return_label, 24);
        sViewsWithIds.put(R.id.text_return_date, 25);
        sViewsWithIds.put(R.id.image_return_calendar_icon, 26);
        sViewsWithIds.put(R.id.horizontal_separator2, 27);
        sViewsWithIds.put(R.id.view_passenger_promo_code_background, 28);
        sViewsWithIds.put(R.id.text_adults_label, 29);
        sViewsWithIds.put(R.id.text_adults_count, 30);
        sViewsWithIds.put(R.id.text_kids_label, 31);
        sViewsWithIds.put(R.id.text_kids_count, 32);
        sViewsWithIds.put(R.id.text_infants_label, 33);
        sViewsWithIds.put(R.id.text_infants_count, 34);
        sViewsWithIds.put(R.id.separator_view_3, 35);
        sViewsWithIds.put(R.id.text_promo_code_label, 36);
        sViewsWithIds.put(R.id.text_promo_code_label_float, 37);
        sViewsWithIds.put(R.id.text_promo_code_val, 38);
        sViewsWithIds.put(R.id.image_promo_camera, 39);
        sViewsWithIds.put(R.id.horizontal_separator3, 40);
    }
    // cached click listeners
    private OnClickListenerImpl mAndroidViewViewOnClickListenerImpl;
    /**
     * These listener objects are created once and reused on every rebind; only their value field
     * is pointed at the current handler.
     */
    private OnClickListenerImpl1 mAndroidViewViewOnClickListenerImpl1;
    private OnClickListenerImpl2 mAndroidViewViewOnClickListenerImpl2;
    private OnClickListenerImpl3 mAndroidViewViewOnClickListenerImpl3;
    private OnClickListenerImpl4 mAndroidViewViewOnClickListenerImpl4;
    private OnClickListenerImpl5 mAndroidViewViewOnClickListenerImpl5;
    private OnClickListenerImpl6 mAndroidViewViewOnClickListenerImpl6;

    /**
     * The slot count of 41 is one more than the highest index used in sViewsWithIds (40), so every
     * slot up to 40 fits in the array.
     */
    public SearchEngineFragmentImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type in the order the superclass constructor expects; a
     * slot whose view has another type would throw ClassCastException here.
     */
    private SearchEngineFragmentImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            , (com.lannotix.layout.FontableButton) bindings[8]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[40]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (me.grantland.widget.AutofitTextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (me.grantland.widget.AutofitTextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (me.grantland.widget.AutofitTextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[14]
            );
        // Clears the tags of the eight views that ɩ later gives listeners, plus mboundView0.
        this.mboundView0.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView1.setTag(null);
        this.viewDepartReturnDepartEmptyView.setTag(null);
        this.viewDepartReturnReturnEmptyView.setTag(null);
        this.viewOriginPlaceholder.setTag(null);
        this.viewOriginizationEmptyView.setTag(null);
        this.viewPassengerPromoCodePassengerEmptyView.setTag(null);
        this.viewReturnDateEmptyView.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // found again from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Bit 0x2 lies inside the 0x3 mask that ɩ checks. The first pass therefore installs
        // listeners even if no handler was set; with a null handler it sets them all to null.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        ɹ();
    }

    @Override
    public final void ǃ() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        ɹ();
    }

    @Override
    public final boolean Ι() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setEventHandler(com.lannotix.fragment.NewSearchFlightFragment.EventHandler eventHandler) {
        this.mEventHandler = eventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notify that the event handler property changed
        Ι(3);
        super.ɹ();
    }

    @Override
    public final boolean ı(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void ɩ() {
        // Copies the bits and resets them to zero in one locked step. A bit set by setEventHandler
        // after this point survives for the next pass. For example, flags 0x3 become a local 0x3
        // and a stored 0.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so every listener in this pass gets the same instance even if
        // setEventHandler runs meanwhile.
        com.lannotix.fragment.NewSearchFlightFragment.EventHandler eventHandler = mEventHandler;
        android.view.View.OnClickListener swapListener = null;
        android.view.View.OnClickListener promoCodeListener;
        OnClickListenerImpl searchListener;
        OnClickListenerImpl2 dateListener;
        OnClickListenerImpl3 guestListener;
        OnClickListenerImpl4 originListener;
        OnClickListenerImpl5 destinationListener;

        // Listeners are only built when a relevant bit is set and a handler exists; the first
        // time, each cached listener is created and stored in its field.
        if ((dirtyFlags & 0x3L) != 0 && eventHandler != null) {
            searchListener = mAndroidViewViewOnClickListenerImpl;
            if (searchListener == null) {
                searchListener = new OnClickListenerImpl();
                mAndroidViewViewOnClickListenerImpl = searchListener;
            }
            // Reassigning value on every pass lets a new handler take over the existing listener
            // objects without creating new ones.
            searchListener.value = eventHandler;
            if (eventHandler == null) {
                searchListener = null;
            }
            OnClickListenerImpl1 swapImpl = mAndroidViewViewOnClickListenerImpl1;
            if (swapImpl == null) {
                swapImpl = new OnClickListenerImpl1();
                mAndroidViewViewOnClickListenerImpl1 = swapImpl;
            }
            swapImpl.value = eventHandler;
            if (eventHandler == null) {
                swapImpl = null;
            }
            dateListener = mAndroidViewViewOnClickListenerImpl2;
            if (dateListener == null) {
                dateListener = new OnClickListenerImpl2();
                mAndroidViewViewOnClickListenerImpl2 = dateListener;
            }
            dateListener.value = eventHandler;
            if (eventHandler == null) {
                dateListener = null;
            }
            guestListener = mAndroidViewViewOnClickListenerImpl3;
            if (guestListener == null) {
                guestListener = new OnClickListenerImpl3();
                mAndroidViewViewOnClickListenerImpl3 = guestListener;
            }
            guestListener.value = eventHandler;
            if (eventHandler == null) {
                guestListener = null;
            }
            originListener = mAndroidViewViewOnClickListenerImpl4;
            if (originListener == null) {
                originListener = new OnClickListenerImpl4();
                mAndroidViewViewOnClickListenerImpl4 = originListener;
            }
            originListener.value = eventHandler;
            if (eventHandler == null) {
                originListener = null;
            }
            destinationListener = mAndroidViewViewOnClickListenerImpl5;
            if (destinationListener == null) {
                destinationListener = new OnClickListenerImpl5();
                mAndroidViewViewOnClickListenerImpl5 = destinationListener;
            }
            destinationListener.value = eventHandler;
            if (eventHandler == null) {
                destinationListener = null;
            }
            OnClickListenerImpl6 promoCodeImpl = mAndroidViewViewOnClickListenerImpl6;
            if (promoCodeImpl == null) {
                promoCodeImpl = new OnClickListenerImpl6();
                mAndroidViewViewOnClickListenerImpl6 = promoCodeImpl;
            }
            promoCodeImpl.value = eventHandler;
            // Unlike the other listeners, the promo code and swap listeners are chosen here
            // through a conditional and a separate local.
            promoCodeListener = eventHandler != null ? promoCodeImpl : null;
            swapListener = swapImpl;
        } else {
            promoCodeListener = null;
            searchListener = null;
            dateListener = null;
            guestListener = null;
            originListener = null;
            destinationListener = null;
        }
        // Views are only touched when bit 0x1 or 0x2 was set; with dirtyFlags of 0 the current
        // listeners stay in place.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setOnClickListener(swapListener);
            this.mboundView1.setOnClickListener(searchListener);
            // dateListener is attached to two views; OnClickListenerImpl2 tells them apart by the
            // clicked view's id.
            this.viewDepartReturnDepartEmptyView.setOnClickListener(dateListener);
            this.viewDepartReturnReturnEmptyView.setOnClickListener(destinationListener);
            this.viewOriginPlaceholder.setOnClickListener(originListener);
            this.viewOriginizationEmptyView.setOnClickListener(guestListener);
            this.viewPassengerPromoCodePassengerEmptyView.setOnClickListener(promoCodeListener);
            this.viewReturnDateEmptyView.setOnClickListener(dateListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        com.lannotix.fragment.NewSearchFlightFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) {
            // Runs the search first and then records the analytics event. The event is recorded
            // only when both stations are set.
            NewSearchFlightFragment.EventHandler handler = this.value;
            // Runs the search with the fragment's current depart and return dates before any check
            // of the stations, so the search call happens even when a station is unset.
            NewSearchFlightFragment.searchFlights(handler.this$0, handler.this$0.departDate, handler.this$0.returnDate);
            if (NewSearchFlightFragment.getOriginStation(handler.this$0) != null
                    && NewSearchFlightFragment.getDestinationStation(handler.this$0) != null) {
            // Country names are compared without regard to case, so "A" and "a" give "domestic",
            // while any two different names give "international".
            String tripType = !NewSearchFlightFragment.getOriginStation(handler.this$0).getCountryName()
                    .equalsIgnoreCase(NewSearchFlightFragment.getDestinationStation(handler.this$0).getCountryName()) ? "international"
                    : "domestic";
            // Gathers station keys, countries, trip type, dates, passenger counts and promo code
            // into one property map for the event.
            Map<String, Object> properties = CleverTapHolder.buildFlightSearchProperties(NewSearchFlightFragment.getOriginStation(handler.this$0).getKey(),
                    NewSearchFlightFragment.getDestinationStation(handler.this$0).getKey(),
                    NewSearchFlightFragment.getOriginStation(handler.this$0).getCountryName(),
                    NewSearchFlightFragment.getDestinationStation(handler.this$0).getCountryName(), tripType,
                    handler.this$0.departDate, handler.this$0.returnDate, handler.this$0.adultCount,
                    handler.this$0.kidCount, handler.this$0.infantCount, handler.this$0.promoCode);
            CleverTapHolder.pushEvent(handler.this$0.getString(2131886188), properties);
            }
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        com.lannotix.fragment.NewSearchFlightFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) {
            NewSearchFlightFragment.EventHandler handler = this.value;
            // A tension of 2.0 makes the rotation pull back and then overshoot its end angle.
            AnticipateOvershootInterpolator interpolator = new AnticipateOvershootInterpolator(2.0F);
            ObjectAnimator animator;
            // isSwapRotated alternates the direction: the first click turns the button from 0 to
            // -180 degrees and the next click turns it back from -180 to 0.
            if (!handler.this$0.isSwapRotated) {
                animator = ObjectAnimator.ofFloat(NewSearchFlightFragment.getSwapButton(handler.this$0), "rotation",
                        new float[]{0.0F, -180.0F});
                handler.this$0.isSwapRotated = true;
            } else {
                animator = ObjectAnimator.ofFloat(NewSearchFlightFragment.getSwapButton(handler.this$0), "rotation",
                        new float[]{-180.0F, 0.0F});
                handler.this$0.isSwapRotated = false;
            }
            animator.setInterpolator(interpolator);
            animator.setDuration(500L);
            animator.start();
            // start() returns before the 500 ms animation ends, so the stations are swapped while
            // the button is still turning.
            NewSearchFlightFragment.swapStations(handler.this$0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        com.lannotix.fragment.NewSearchFlightFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) {
            NewSearchFlightFragment.EventHandler handler = this.value;
            // isDepart is true only when the clicked view's id equals R.id.view_depart_background;
            // a click from any other view opens the calendar with false.
            boolean isDepart = view.getId() == R.id.view_depart_background;
            // An unset station is passed as a null key instead of failing, so the calendar can
            // open before both stations are chosen.
            NewCustomCalenderFragment fragment = NewCustomCalenderFragment.newInstance(handler.this$0.isRoundTrip,
                    handler.this$0.departDate, handler.this$0.returnDate,
                    NewSearchFlightFragment.getOriginStation(handler.this$0) != null
                    ? NewSearchFlightFragment.getOriginStation(handler.this$0).getKey() : null,
                    NewSearchFlightFragment.getDestinationStation(handler.this$0) != null
                    ? NewSearchFlightFragment.getDestinationStation(handler.this$0).getKey() : null, handler.this$0, isDepart);
            // The cast requires the host activity to be MainActivity; screenId is set before
            // onScreenChanged reads it and before the calendar fragment opens.
            MainActivity activity = (MainActivity) handler.this$0.getActivity();
            activity.screenId = 110;
            activity.onScreenChanged(activity.screenId);
            activity.openFragment(fragment);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        com.lannotix.fragment.NewSearchFlightFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) {
            NewSearchFlightFragment.EventHandler handler = this.value;
            // Each count is parsed from the text shown on screen; text that is not a whole number
            // makes Integer.valueOf throw NumberFormatException before the dialog is built.
            new GuestSelectDialog(handler.this$0.getActivity(),
                    Integer.valueOf(NewSearchFlightFragment.getAdultsCountText(handler.this$0).getText().toString()).intValue(),
                    Integer.valueOf(NewSearchFlightFragment.getKidsCountText(handler.this$0).getText().toString()).intValue(),
                    Integer.valueOf(NewSearchFlightFragment.getInfantsCountText(handler.this$0).getText().toString()).intValue(), handler.this$0)
                    .show();
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        com.lannotix.fragment.NewSearchFlightFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) {
            NewSearchFlightFragment.EventHandler handler = this.value;
            // The flag is set to true before the station list is shown; OnClickListenerImpl5 sets
            // the same flag to false, and that value is the only argument that differs between the
            // two listeners.
            NewSearchFlightFragment.setSelectingOrigin(handler.this$0, true);
            GTMHolder.trackEvent(GlobalApplication.getInstance(), "Origin_Airport_Station");
            // A new SearchStationFragment is built on each click and stored in the fragment, then
            // the stored instance is shown under the fragment's tag.
            NewSearchFlightFragment.setSearchStationFragment(handler.this$0,
                    SearchStationFragment.newInstance(NewSearchFlightFragment.getStationMode(handler.this$0),
                    NewSearchFlightFragment.getStationList(handler.this$0), NewSearchFlightFragment.getRecentStations(handler.this$0), handler.this$0));
            ((MainActivity) handler.this$0.getActivity()).showFragment(NewSearchFlightFragment.getSearchStationFragment(handler.this$0), handler.this$0.fragmentTag);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        com.lannotix.fragment.NewSearchFlightFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) {
            NewSearchFlightFragment.EventHandler handler = this.value;
            NewSearchFlightFragment.setSelectingOrigin(handler.this$0, false);
            GTMHolder.trackEvent(GlobalApplication.getInstance(), "Destination_Airport_Station");
            NewSearchFlightFragment.setSearchStationFragment(handler.this$0,
                    SearchStationFragment.newInstance(NewSearchFlightFragment.getStationMode(handler.this$0),
                    NewSearchFlightFragment.getStationList(handler.this$0), NewSearchFlightFragment.getRecentStations(handler.this$0),
                    handler.this$0));
            ((MainActivity) handler.this$0.getActivity())
                    .showFragment(NewSearchFlightFragment.getSearchStationFragment(handler.this$0), handler.this$0.fragmentTag);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        com.lannotix.fragment.NewSearchFlightFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) {
            NewSearchFlightFragment fragment = this.value.this$0;
            // Without a context no dialog can be created, so a click that arrives while the
            // fragment has no context does nothing.
            if (fragment.getContext() != null) {
                // A new dialog replaces the stored one on each click, so promoCodeDialog always
                // refers to the most recent dialog.
                fragment.promoCodeDialog = new BottomSheetDialog(fragment.getContext());
                fragment.promoCodeDialog.setContentView(2131558835);
                // findViewById works here only because setContentView has already inflated the
                // dialog layout.
                EditText text = (EditText) fragment.promoCodeDialog.findViewById(R.id.promo_code);
                fragment.promoCodeDialog.show();
                // The current promo code is copied into the field and the cursor is placed after
                // its last character; for "ABC" the selection index is 3.
                text.setText(fragment.promoCode);
                text.setSelection(text.getText().length());
                text.requestFocus();
                fragment.promoCodeDialog.getWindow().setSoftInputMode(5);
                // Pressing the keyboard action key in the field and pressing the scan button are
                // both handled by classes of the fragment, which receive the fragment (and the
                // field, for the key).
                text.setOnEditorActionListener(new NewSearchFlightFragment$8(fragment, text));
                ((FontableButton) fragment.promoCodeDialog.findViewById(R.id.scanqr_button))
                        .setOnClickListener(new NewSearchFlightFragment$9(fragment));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
    flag mapping end*/
}
