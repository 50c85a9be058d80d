/*
 * Maps a fixed integer index to one of thirty string resource accessors on String0_commonMainKt,
 * wrapped as a Kotlin zero-argument function so that a single class can act as many different
 * suppliers. The index is set once at construction. Each call to invoke runs the matching accessor
 * again, and the instance keeps no state beyond the index.
 */
package com.lannotix.avalon.ui.resources;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.StringResource;

/**
 * Implementing Function0 lets an instance be passed to Kotlin code that expects a () ->
 * StringResource.
 */
public final class ResourceStringSupplier1 implements Function0<StringResource> {
    /**
     * Selects the branch taken in invoke. It is final, so an instance always yields the same
     * resource, and it is public so callers can read which one.
     */
    public final int index;

    /**
     * No range check is done here; an index outside 0 to 28 is accepted and later falls to the
     * default branch.
     */
    public ResourceStringSupplier1(int index) {
        this.index = index;
    }

    @Override
    public final StringResource invoke() {
        // The cases are not in name order. Renumbering or reordering them changes which string
        // every existing index produces, so the numbers act as a fixed contract. For example,
        // index 8 returns the close label.
        switch (this.index) {
            case 0: return String0_commonMainKt.init_avalon_booking_search_booking_number_label();
        case 1: return String0_commonMainKt.init_avalon_checkin_error_standby_booking();
        case 2: return String0_commonMainKt.init_avalon_booking_search_btn_search();
        case 3: return String0_commonMainKt.init_avalon_checkin_error_system();
        case 4: return String0_commonMainKt.init_avalon_checkin_error_unpaid_balance();
        case 5: return String0_commonMainKt.init_avalon_checkin_fraud_booking();
        case 6: return String0_commonMainKt.init_avalon_checkin_no_barcode_message();
        case 7: return String0_commonMainKt.init_avalon_checkin_something_went_wrong();
        case 8: return String0_commonMainKt.init_avalon_close();
        case 9: return String0_commonMainKt.init_avalon_orders_active_filter_title();
        case 10: return String0_commonMainKt.init_avalon_orders_active_tab_title();
        case 11: return String0_commonMainKt.init_avalon_checkin_error_booking_not_confirmed();
        case 12: return String0_commonMainKt.init_avalon_orders_departs();
        case 13: return String0_commonMainKt.init_avalon_orders_empty_state_primary();
        case 14: return String0_commonMainKt.init_avalon_booking_search_depart_city_label();
        case 15: return String0_commonMainKt.init_avalon_orders_empty_state_secondary_link_text();
        case 16: return String0_commonMainKt.init_avalon_orders_empty_state_secondary_text();
        case 17: return String0_commonMainKt.init_avalon_orders_filter_button_apply();
        case 18: return String0_commonMainKt.init_avalon_orders_filter_date_text_active_purchases();
        case 19: return String0_commonMainKt.init_avalon_orders_filter_date_text_all();
        case 20: return String0_commonMainKt.init_avalon_orders_filter_date_text_day();
        case 21: return String0_commonMainKt.init_avalon_orders_filter_date_text_day_plural();
        case 22: return String0_commonMainKt.init_avalon_checkin_error_confirmation_deeplink();
        case 23: return String0_commonMainKt.init_avalon_orders_filter_date_text_last();
        case 24: return String0_commonMainKt.init_avalon_orders_filter_date_text_month();
        case 25: return String0_commonMainKt.init_avalon_orders_filter_date_text_month_plural();
        case 26: return String0_commonMainKt.init_avalon_booking_search_email_label();
        case 27: return String0_commonMainKt.init_avalon_orders_filter_date_text_more_than();
        case 28: return String0_commonMainKt.init_avalon_orders_filter_date_text_past_purchases();
        // Catches every other value, including negatives and anything above 28. Index 29, 100 and
        // -1 all yield the recent-purchases date filter text rather than failing on an unknown
        // index.
        default: return String0_commonMainKt.init_avalon_orders_filter_date_text_recent();
        }
    }
}
