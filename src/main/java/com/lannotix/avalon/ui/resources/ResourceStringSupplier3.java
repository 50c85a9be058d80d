/*
 * Resolves a constant index to one of eight booking-search and check-in string resources through a
 * Kotlin zero-argument function. The index chosen at construction decides which accessor invoke
 * calls each time it runs.
 */
package com.lannotix.avalon.ui.resources;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.StringResource;

public final class ResourceStringSupplier3 implements Function0<StringResource> {
    public final int index;

    public ResourceStringSupplier3(int index) {
        this.index = index;
    }

    @Override
    public final StringResource invoke() {
        // Cases 0 to 6 are explicit; index 3, for example, gives the booking search title.
        switch (this.index) {
            case 0: return String0_commonMainKt.init_avalon_booking_search_info_text_1();
        case 1: return String0_commonMainKt.init_avalon_booking_search_info_text_2();
        case 2: return String0_commonMainKt.init_avalon_booking_search_name_label();
        case 3: return String0_commonMainKt.init_avalon_booking_search_title();
        case 4: return String0_commonMainKt.init_avalon_checkin_error_msg_all_flights_cancelled();
        case 5: return String0_commonMainKt.init_avalon_checkin_error_msg_all_flights_departed();
        case 6: return String0_commonMainKt.init_avalon_checkin_error_network_connection();
        // Any index not matched above, such as 7, 12 or -1, returns the server error text.
        default: return String0_commonMainKt.init_avalon_checkin_error_server();
        }
    }
}
