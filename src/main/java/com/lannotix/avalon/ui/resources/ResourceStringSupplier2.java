/*
 * Turns a constant index into one of thirty further string resource accessors from
 * String0_commonMainKt, exposed through Kotlin's Function0 so that instances can be handed around
 * as suppliers. The index is fixed at construction. Invoke re-runs the chosen accessor on every
 * call, and no result is cached in the instance.
 */
package com.lannotix.avalon.ui.resources;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.StringResource;

/**
 * As a Function0 of StringResource, an instance fits any parameter typed as a Kotlin () ->
 * StringResource.
 */
public final class ResourceStringSupplier2 implements Function0<StringResource> {
    /**
     * Final, so the branch chosen in invoke never changes for a given instance.
     */
    public final int index;

    /**
     * Stores the index without validating it, so any int is accepted.
     */
    public ResourceStringSupplier2(int index) {
        this.index = index;
    }

    @Override
    public final StringResource invoke() {
        // Numbering restarts at 0 in this class, so index 0 here means the week filter text, not
        // the resource that index 0 gives elsewhere. Index 3, for example, returns the default
        // connection error for check-in.
        switch (this.index) {
            case 0: return String0_commonMainKt.init_avalon_orders_filter_date_text_week();
        case 1: return String0_commonMainKt.init_avalon_orders_filter_date_text_week_plural();
        case 2: return String0_commonMainKt.init_avalon_orders_filter_date_text_within();
        case 3: return String0_commonMainKt.init_avalon_checkin_error_connection_default();
        case 4: return String0_commonMainKt.init_avalon_orders_filter_date_text_year();
        case 5: return String0_commonMainKt.init_avalon_orders_filter_date_text_year_plural();
        case 6: return String0_commonMainKt.init_avalon_orders_filter_lob_text_all();
        case 7: return String0_commonMainKt.init_avalon_orders_filter_lob_text_flights();
        case 8: return String0_commonMainKt.init_avalon_booking_search_incorrect_info_error();
        case 9: return String0_commonMainKt.init_avalon_orders_filter_lob_text_gift();
        case 10: return String0_commonMainKt.init_avalon_orders_filter_lob_text_hotels();
        case 11: return String0_commonMainKt.init_avalon_orders_filter_lob_text_movetix();
        case 12: return String0_commonMainKt.init_avalon_orders_filter_lob_text_ride();
        case 13: return String0_commonMainKt.init_avalon_orders_filter_lob_text_shop();
        case 14: return String0_commonMainKt.init_avalon_checkin_error_deeplink();
        case 15: return String0_commonMainKt.init_avalon_orders_filter_lob_text_snap();
        case 16: return String0_commonMainKt.init_avalon_orders_filter_order_by_date();
        case 17: return String0_commonMainKt.init_avalon_orders_filter_product_and_service();
        case 18: return String0_commonMainKt.init_avalon_orders_filter_reset_cta();
        case 19: return String0_commonMainKt.init_avalon_orders_flight_status();
        case 20: return String0_commonMainKt.init_avalon_booking_search_info_heading();
        case 21: return String0_commonMainKt.init_avalon_orders_insurance_label_text();
        case 22: return String0_commonMainKt.init_avalon_orders_notification_cta();
        case 23: return String0_commonMainKt.init_avalon_orders_notification_text();
        case 24: return String0_commonMainKt.init_avalon_orders_past_filter_title();
        case 25: return String0_commonMainKt.init_avalon_checkin_error_ferry_booking();
        case 26: return String0_commonMainKt.init_avalon_orders_past_tab_title();
        case 27: return String0_commonMainKt.init_avalon_orders_status();
        case 28: return String0_commonMainKt.init_avalon_orders_title_purchases();
        // Reached for 29 and for any value outside 0 to 28, such as 30 or -5, which all return the
        // empty-text-field error rather than raising an exception.
        default: return String0_commonMainKt.init_avalon_text_field_empty_error();
        }
    }
}
