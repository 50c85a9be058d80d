/*
 * Resolves layout resource ids and view tags to binding classes for this module's fifteen
 * data-bound layouts, and lists the other binder mappers it depends on. A layout id is first
 * turned into a local index from 1 to 15 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * checks the root view's tag against the exact expected string for that index before it builds the
 * binding. getLayoutId works in the other direction, from tag string to resource id, and
 * convertBrIdToString maps binding variable ids to names. The static tables are filled once at
 * class load and only read afterwards.
 */
package com.lannotix.postbooking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.postbooking.databinding.FragmentBoardingFlightTabItemBindingImpl;
import com.lannotix.postbooking.databinding.FragmentBoardingPassPassengerBindingImpl;
import com.lannotix.postbooking.databinding.FragmentBoardingPassPassengersTabBindingImpl;
import com.lannotix.postbooking.databinding.FragmentBoardingPassQrCodeV2BindingImpl;
import com.lannotix.postbooking.databinding.FragmentBoardingPassSegmentTabBindingImpl;
import com.lannotix.postbooking.databinding.FragmentBoardingPassSegmentsBindingImpl;
import com.lannotix.postbooking.databinding.FragmentBoardingPassV2BindingImpl;
import com.lannotix.postbooking.databinding.FragmentCheckInV2BindingImpl;
import com.lannotix.postbooking.databinding.FragmentDocumentResultBindingImpl;
import com.lannotix.postbooking.databinding.FragmentFilterOrdersPageBindingImpl;
import com.lannotix.postbooking.databinding.FragmentOrderSummaryBindingImpl;
import com.lannotix.postbooking.databinding.FragmentOrdersLandingPageBindingImpl;
import com.lannotix.postbooking.databinding.FragmentOrdersPageBindingImpl;
import com.lannotix.postbooking.databinding.FragmentVisaScannerBindingImpl;
import com.lannotix.postbooking.databinding.LayoutSomethingWentWrongSkylineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes 1 to 15 used as the switch cases in getDataBinder; the segments and segment
     * tab constants are not declared in numeric order, so go by each value, not its position.
     */
    private static final int LAYOUT_FRAGMENTBOARDINGFLIGHTTABITEM = 1;
    private static final int LAYOUT_FRAGMENTBOARDINGPASSPASSENGER = 2;
    private static final int LAYOUT_FRAGMENTBOARDINGPASSPASSENGERSTAB = 3;
    private static final int LAYOUT_FRAGMENTBOARDINGPASSQRCODEV2 = 4;
    private static final int LAYOUT_FRAGMENTBOARDINGPASSSEGMENTS = 6;
    private static final int LAYOUT_FRAGMENTBOARDINGPASSSEGMENTTAB = 5;
    private static final int LAYOUT_FRAGMENTBOARDINGPASSV2 = 7;
    private static final int LAYOUT_FRAGMENTCHECKINV2 = 8;
    private static final int LAYOUT_FRAGMENTDOCUMENTRESULT = 9;
    private static final int LAYOUT_FRAGMENTFILTERORDERSPAGE = 10;
    private static final int LAYOUT_FRAGMENTORDERSLANDINGPAGE = 12;
    private static final int LAYOUT_FRAGMENTORDERSPAGE = 13;
    private static final int LAYOUT_FRAGMENTORDERSUMMARY = 11;
    private static final int LAYOUT_FRAGMENTVISASCANNER = 14;
    private static final int LAYOUT_LAYOUTSOMETHINGWENTWRONGSKYLINE = 15;
    /**
     * Maps a layout resource id to its local index; SparseIntArray.get returns 0 for a missing
     * key, which is why no layout uses index 0 and callers treat only values above 0 as a hit.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    /**
     * Holds the table from binding variable ids to names; as a nested class it is initialized only
     * when first accessed, and being abstract it is never instantiated.
     */
    public abstract static class InnerBrLookup {
        /**
         * Indexed by variable id: 0 holds the all-variables entry and 1 to 13 hold named
         * variables; for any other id SparseArray.get returns null.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(14);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "action");
            sKeys.put(2, "address");
            sKeys.put(3, "email");
            sKeys.put(4, "errorImageId");
            sKeys.put(5, "errorSubTitle");
            sKeys.put(6, "errorTitle");
            sKeys.put(7, "form");
            sKeys.put(8, "label");
            sKeys.put(9, "mobilePhoneTextWatcher");
            sKeys.put(10, "model");
            sKeys.put(11, "purpose");
            sKeys.put(12, "retryClickListener");
            sKeys.put(13, "viewModel");
        }
    }

    public abstract static class InnerLayoutIdLookup {
        /**
         * Keyed by the exact tag strings shown below, one per layout, each naming a resource
         * directory and layout and ending in _0, with the layout resource id as the value;
         * getLayoutId reads it.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(15);

        static {
            sKeys.put("layout/fragment_boarding_flight_tab_item_0", Integer.valueOf(R.layout.fragment_boarding_flight_tab_item));
            sKeys.put("layout/fragment_boarding_pass_passenger_0", Integer.valueOf(R.layout.fragment_boarding_pass_passenger));
            sKeys.put("layout/fragment_boarding_pass_passengers_tab_0", Integer.valueOf(R.layout.fragment_boarding_pass_passengers_tab));
            // Only this key uses the layout-v28 directory, so the QR code layout matches a tag
            // with that prefix and not one starting with layout/.
            sKeys.put("layout-v28/fragment_boarding_pass_qr_code_v2_0", Integer.valueOf(R.layout.fragment_boarding_pass_qr_code_v2));
            sKeys.put("layout/fragment_boarding_pass_segment_tab_0", Integer.valueOf(R.layout.fragment_boarding_pass_segment_tab));
            sKeys.put("layout/fragment_boarding_pass_segments_0", Integer.valueOf(R.layout.fragment_boarding_pass_segments));
            sKeys.put("layout/fragment_boarding_pass_v2_0", Integer.valueOf(R.layout.fragment_boarding_pass_v2));
            sKeys.put("layout/fragment_check_in_v2_0", Integer.valueOf(R.layout.fragment_check_in_v2));
            sKeys.put("layout/fragment_document_result_0", Integer.valueOf(R.layout.fragment_document_result));
            sKeys.put("layout/fragment_filter_orders_page_0", Integer.valueOf(R.layout.fragment_filter_orders_page));
            sKeys.put("layout/fragment_order_summary_0", Integer.valueOf(R.layout.fragment_order_summary));
            sKeys.put("layout/fragment_orders_landing_page_0", Integer.valueOf(R.layout.fragment_orders_landing_page));
            sKeys.put("layout/fragment_orders_page_0", Integer.valueOf(R.layout.fragment_orders_page));
            sKeys.put("layout/fragment_visa_scanner_0", Integer.valueOf(R.layout.fragment_visa_scanner));
            sKeys.put("layout/layout_something_went_wrong_skyline_0", Integer.valueOf(R.layout.layout_something_went_wrong_skyline));
        }
    }

    static {
        // Each resource id gets the same index as its constant above; a new layout needs an entry
        // here, a switch case and a tag key, or getDataBinder will return null or throw for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boarding_flight_tab_item, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boarding_pass_passenger, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boarding_pass_passengers_tab, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boarding_pass_qr_code_v2, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boarding_pass_segment_tab, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boarding_pass_segments, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boarding_pass_v2, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_in_v2, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_result, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_orders_page, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_summary, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_landing_page, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders_page, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visa_scanner, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_something_went_wrong_skyline, 15);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_check_in_v2 gives 8 and leads to case 8; a layout id not in
        // this table gives 0, and the method returns null without reading the view.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts, so a tagless view whose layout is not in the
            // table never reaches the exception below.
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root has no tag cannot be matched to a binding, so this
                // throws instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag; a known layout carrying any other tag throws
            // IllegalArgumentException naming the layout and the tag received, rather than
            // returning null.
            switch (localizedLayoutId) {
                case 1:
                    // equals is called on the string literal, so a tag that is not a String fails
                    // the match and reaches the throw instead of causing a ClassCastException.
                    if ("layout/fragment_boarding_flight_tab_item_0".equals(tag)) {
                        return new FragmentBoardingFlightTabItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_boarding_flight_tab_item is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_boarding_pass_passenger_0".equals(tag)) {
                        return new FragmentBoardingPassPassengerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_boarding_pass_passenger is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_boarding_pass_passengers_tab_0".equals(tag)) {
                        return new FragmentBoardingPassPassengersTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_boarding_pass_passengers_tab is invalid. Received: " + tag);
                case 4:
                    // Matches the layout-v28 key, so a view of this layout tagged with a layout/
                    // prefix is rejected.
                    if ("layout-v28/fragment_boarding_pass_qr_code_v2_0".equals(tag)) {
                        return new FragmentBoardingPassQrCodeV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_boarding_pass_qr_code_v2 is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_boarding_pass_segment_tab_0".equals(tag)) {
                        return new FragmentBoardingPassSegmentTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_boarding_pass_segment_tab is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_boarding_pass_segments_0".equals(tag)) {
                        return new FragmentBoardingPassSegmentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_boarding_pass_segments is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_boarding_pass_v2_0".equals(tag)) {
                        return new FragmentBoardingPassV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_boarding_pass_v2 is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_check_in_v2_0".equals(tag)) {
                        return new FragmentCheckInV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_in_v2 is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_document_result_0".equals(tag)) {
                        return new FragmentDocumentResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_document_result is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_filter_orders_page_0".equals(tag)) {
                        return new FragmentFilterOrdersPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filter_orders_page is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_order_summary_0".equals(tag)) {
                        return new FragmentOrderSummaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_summary is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_orders_landing_page_0".equals(tag)) {
                        return new FragmentOrdersLandingPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_orders_landing_page is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_orders_page_0".equals(tag)) {
                        return new FragmentOrdersPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_orders_page is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_visa_scanner_0".equals(tag)) {
                        return new FragmentVisaScannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_visa_scanner is invalid. Received: " + tag);
                case 15:
                    if ("layout/layout_something_went_wrong_skyline_0".equals(tag)) {
                        return new LayoutSomethingWentWrongSkylineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_something_went_wrong_skyline is invalid. Received: " + tag);
                // Reached only by an index above 0 that has no case; indexes 1 to 15 all have one.
                default:
                    return null;
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For an array of root views this returns null when the array is null or empty, when the
        // layout is unknown, or when the first view has a tag; no layout here has a multi-root
        // case, so a known layout whose first view lacks a tag is the only input that throws.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Returns 0 for a null or unknown tag, matching the miss value of the internal lookup;
        // tmpVal is assigned inside the condition so the map is queried only once.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // Example: the tag layout/fragment_orders_page_0 gives R.layout.fragment_orders_page.
        int id = tmpVal.intValue();
        return id;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Example: 10 gives model and 0 gives _all; an id outside 0 to 13 gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added; each call builds new mapper instances
        // and a new list, so no list is shared between callers.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        // The base adapters mapper comes first, then the core, phoenix and sso module mappers; the
        // list keeps this order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.lannotix.core.DataBinderMapperImpl());
        result.add(new com.lannotix.phoenix.DataBinderMapperImpl());
        result.add(new com.lannotix.sso.DataBinderMapperImpl());
        return result;
    }
}
