/*
 * Declares string resource descriptors for the commonMain source set, one factory function per
 * key, each pointing at a slice of a single strings .cvr file. Every init_ function builds a new
 * StringResource whose id is the key prefixed with "string:", whose key repeats the function's
 * suffix, and whose only ResourceItem has no qualifiers, the shared file path, a byte offset and a
 * size. The functions only construct objects and do no I/O; the resources library reads the slice
 * when the value is needed. Entries sit back to back with one byte between each, from offset 10 up
 * to byte 5896. The extension property at the end reads its key from CommonMainString0 rather than
 * calling its init_ function.
 */
package com.lannotix.avalon.ui.resources

import org.jetbrains.compose.resources.StringResource

/**
 * The slice starts at byte 10 and spans 86 bytes, so its last byte is 95. The next entry's offset
 * of 97 leaves one byte between the two, and every entry in this file keeps that spacing.
 */
internal fun init_avalon_booking_search_booking_number_label(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_booking_search_booking_number_label", "avalon_booking_search_booking_number_label",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 10, 86),
    )
)

/**
 * Offset 97 plus size 48 gives 145 as the first byte past this slice, and the next key begins at
 * 146. Changing either number without moving its neighbours would read into the adjacent entry.
 */
internal fun init_avalon_booking_search_btn_search(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_booking_search_btn_search", "avalon_booking_search_btn_search",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 97, 48),
    )
)

/**
 * The key appears twice, once after the "string:" prefix as the id and once on its own. Both
 * copies are identical here and match the function name's suffix.
 */
internal fun init_avalon_booking_search_depart_city_label(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_booking_search_depart_city_label", "avalon_booking_search_depart_city_label",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 146, 67),
    )
)

/**
 * Covers bytes 214 through 262 (49 bytes). With an empty qualifier set this item is the only
 * candidate, so it is the one resolved whatever locale or theme is active.
 */
internal fun init_avalon_booking_search_email_label(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_booking_search_email_label", "avalon_booking_search_email_label",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 214, 49),
    )
)

/**
 * At 146 bytes this is one of the longer slices, running from 264 to 409, and it sits directly
 * before the info heading at 411.
 */
internal fun init_avalon_booking_search_incorrect_info_error(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_booking_search_incorrect_info_error", "avalon_booking_search_incorrect_info_error",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 264, 146),
    )
)

/**
 * Offset 411 and size 102 stop the read at byte 512, leaving 513 as the gap before info_text_1 at
 * 514.
 */
internal fun init_avalon_booking_search_info_heading(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_booking_search_info_heading", "avalon_booking_search_info_heading",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 411, 102),
    )
)

/**
 * Bytes 514 to 646. The _1 and _2 keys have separate slices, so each is resolved independently.
 */
internal fun init_avalon_booking_search_info_text_1(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_booking_search_info_text_1", "avalon_booking_search_info_text_1",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 514, 133),
    )
)

/**
 * Starts at 648, one byte after info_text_1's range closes at 646, and runs 145 bytes to 792.
 */
internal fun init_avalon_booking_search_info_text_2(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_booking_search_info_text_2", "avalon_booking_search_info_text_2",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 648, 145),
    )
)

/**
 * 794 + 72 = 866 is the first byte past this slice, and title follows at 867.
 */
internal fun init_avalon_booking_search_name_label(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_booking_search_name_label", "avalon_booking_search_name_label",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 794, 72),
    )
)

/**
 * The last booking_search entry, covering 867 to 921, with the checkin error keys starting at 923.
 */
internal fun init_avalon_booking_search_title(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_booking_search_title", "avalon_booking_search_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 867, 55),
    )
)

/**
 * At 238 bytes it covers 923 to 1160. As with every function here, each call builds a new
 * StringResource object.
 */
internal fun init_avalon_checkin_error_booking_not_confirmed(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_error_booking_not_confirmed", "avalon_checkin_error_booking_not_confirmed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 923, 238),
    )
)

/**
 * Bytes 1162 to 1411. At 250 bytes this is the largest size in the file, so a wrong offset here
 * would reach into connection_default at 1413.
 */
internal fun init_avalon_checkin_error_confirmation_deeplink(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_error_confirmation_deeplink", "avalon_checkin_error_confirmation_deeplink",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 1162, 250),
    )
)

/**
 * 95 bytes starting at 1413. The first byte past it is 1508, and deeplink takes over at 1509.
 */
internal fun init_avalon_checkin_error_connection_default(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_error_connection_default", "avalon_checkin_error_connection_default",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 1413, 95),
    )
)

/**
 * Offset 1509 and size 157 make the last byte 1665.
 */
internal fun init_avalon_checkin_error_deeplink(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_error_deeplink", "avalon_checkin_error_deeplink",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 1509, 157),
    )
)

/**
 * Slice 1667 to 1880, 214 bytes. Every entry uses the same path string, so only the offset and
 * size tell this item apart from the others.
 */
internal fun init_avalon_checkin_error_ferry_booking(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_error_ferry_booking", "avalon_checkin_error_ferry_booking",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 1667, 214),
    )
)

/**
 * Runs 182 bytes from 1882. It meets all_flights_departed with the usual one-byte gap at 2064.
 */
internal fun init_avalon_checkin_error_msg_all_flights_cancelled(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_error_msg_all_flights_cancelled", "avalon_checkin_error_msg_all_flights_cancelled",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 1882, 182),
    )
)

/**
 * A short slice of 93 bytes, 2065 to 2157.
 */
internal fun init_avalon_checkin_error_msg_all_flights_departed(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_error_msg_all_flights_departed", "avalon_checkin_error_msg_all_flights_departed",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 2065, 93),
    )
)

/**
 * Offset 2159 plus size 163 is 2322, the gap byte before error_server at 2323.
 */
internal fun init_avalon_checkin_error_network_connection(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_error_network_connection", "avalon_checkin_error_network_connection",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 2159, 163),
    )
)

/**
 * Bytes 2323 to 2457, 135 long.
 */
internal fun init_avalon_checkin_error_server(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_error_server", "avalon_checkin_error_server",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 2323, 135),
    )
)

/**
 * 124 bytes from 2459, ending at 2582.
 */
internal fun init_avalon_checkin_error_standby_booking(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_error_standby_booking", "avalon_checkin_error_standby_booking",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 2459, 124),
    )
)

/**
 * Offset 2584 and size 155, so the first byte past is 2739.
 */
internal fun init_avalon_checkin_error_system(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_error_system", "avalon_checkin_error_system",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 2584, 155),
    )
)

/**
 * Bytes 2740 to 2942, 203 long.
 */
internal fun init_avalon_checkin_error_unpaid_balance(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_error_unpaid_balance", "avalon_checkin_error_unpaid_balance",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 2740, 203),
    )
)

/**
 * Unlike its neighbours this key has no error_ segment, but it shares the same file. Its 244 bytes
 * from 2944 end at 3187.
 */
internal fun init_avalon_checkin_fraud_booking(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_fraud_booking", "avalon_checkin_fraud_booking",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 2944, 244),
    )
)

/**
 * Offset 3189 and 161 bytes, ending on 3349.
 */
internal fun init_avalon_checkin_no_barcode_message(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_no_barcode_message", "avalon_checkin_no_barcode_message",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 3189, 161),
    )
)

/**
 * Bytes 3351 to 3421. This key is also read through the Res.string property at the end of this
 * file.
 */
internal fun init_avalon_checkin_something_went_wrong(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_checkin_something_went_wrong", "avalon_checkin_something_went_wrong",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 3351, 71),
    )
)

/**
 * The smallest slice in the file at 28 bytes, 3423 to 3450. The avalon_close property at the end
 * also exposes this key.
 */
internal fun init_avalon_close(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_close", "avalon_close",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 3423, 28),
    )
)

/**
 * Starts the orders group at 3452, and its 61 bytes end at 3512.
 */
internal fun init_avalon_orders_active_filter_title(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_active_filter_title", "avalon_orders_active_filter_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 3452, 61),
    )
)

/**
 * 46 bytes at 3514. Its past_tab_title counterpart lives much further on, at 5696.
 */
internal fun init_avalon_orders_active_tab_title(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_active_tab_title", "avalon_orders_active_tab_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 3514, 46),
    )
)

/**
 * Offset 3561 and size 41 cover bytes 3561 to 3601.
 */
internal fun init_avalon_orders_departs(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_departs", "avalon_orders_departs",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 3561, 41),
    )
)

/**
 * Bytes 3603 to 3687, 85 long.
 */
internal fun init_avalon_orders_empty_state_primary(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_empty_state_primary", "avalon_orders_empty_state_primary",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 3603, 85),
    )
)

/**
 * It has the same 85-byte size as empty_state_primary but a different offset, 3689. A matching
 * size does not mean the two slices share content.
 */
internal fun init_avalon_orders_empty_state_secondary_link_text(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_empty_state_secondary_link_text", "avalon_orders_empty_state_secondary_link_text",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 3689, 85),
    )
)

/**
 * 52 bytes from 3775, so the first byte past is 3827.
 */
internal fun init_avalon_orders_empty_state_secondary_text(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_empty_state_secondary_text", "avalon_orders_empty_state_secondary_text",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 3775, 52),
    )
)

/**
 * Offset 3828 and size 49 make the last byte 3876.
 */
internal fun init_avalon_orders_filter_button_apply(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_button_apply", "avalon_orders_filter_button_apply",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 3828, 49),
    )
)

/**
 * 79 bytes, 3878 to 3956. This opens the filter_date_text block.
 */
internal fun init_avalon_orders_filter_date_text_active_purchases(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_active_purchases", "avalon_orders_filter_date_text_active_purchases",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 3878, 79),
    )
)

/**
 * 46 bytes at 3958. The first byte past is 4004, and the next slice begins at 4005 with
 * day_plural, not day.
 */
internal fun init_avalon_orders_filter_date_text_all(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_all", "avalon_orders_filter_date_text_all",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 3958, 46),
    )
)

/**
 * This entry is declared before its plural form but sits after it in the file: day_plural fills
 * 4005 to 4061 and day starts at 4063. Offsets therefore do not rise in declaration order, so each
 * offset must be checked against its own key rather than the line above.
 */
internal fun init_avalon_orders_filter_date_text_day(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_day", "avalon_orders_filter_date_text_day",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4063, 46),
    )
)

/**
 * Bytes 4005 to 4061. The singular day entry declared above follows it in the file at 4063.
 */
internal fun init_avalon_orders_filter_date_text_day_plural(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_day_plural", "avalon_orders_filter_date_text_day_plural",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4005, 57),
    )
)

/**
 * 51 bytes at 4110, right after the singular day slice ends at 4108.
 */
internal fun init_avalon_orders_filter_date_text_last(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_last", "avalon_orders_filter_date_text_last",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4110, 51),
    )
)

/**
 * The same plural-first layout applies: month_plural covers 4162 to 4220, then month runs 4222 to
 * 4273.
 */
internal fun init_avalon_orders_filter_date_text_month(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_month", "avalon_orders_filter_date_text_month",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4222, 52),
    )
)

/**
 * 59 bytes from 4162. It is declared after month here but comes before it in the file.
 */
internal fun init_avalon_orders_filter_date_text_month_plural(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_month_plural", "avalon_orders_filter_date_text_month_plural",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4162, 59),
    )
)

/**
 * Offset 4275 and size 60, ending at 4334.
 */
internal fun init_avalon_orders_filter_date_text_more_than(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_more_than", "avalon_orders_filter_date_text_more_than",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4275, 60),
    )
)

/**
 * 73 bytes, 4336 to 4408. Its active_purchases counterpart sits back at 3878.
 */
internal fun init_avalon_orders_filter_date_text_past_purchases(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_past_purchases", "avalon_orders_filter_date_text_past_purchases",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4336, 73),
    )
)

/**
 * Bytes 4410 to 4462, 53 long.
 */
internal fun init_avalon_orders_filter_date_text_recent(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_recent", "avalon_orders_filter_date_text_recent",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4410, 53),
    )
)

/**
 * Week also follows its plural: week_plural ends at 4521, and this 51-byte slice starts at 4523.
 */
internal fun init_avalon_orders_filter_date_text_week(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_week", "avalon_orders_filter_date_text_week",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4523, 51),
    )
)

/**
 * 58 bytes from 4464, placed before the singular week entry in the file.
 */
internal fun init_avalon_orders_filter_date_text_week_plural(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_week_plural", "avalon_orders_filter_date_text_week_plural",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4464, 58),
    )
)

/**
 * Offset 4575 plus 53 is 4628, the gap byte before year_plural at 4629.
 */
internal fun init_avalon_orders_filter_date_text_within(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_within", "avalon_orders_filter_date_text_within",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4575, 53),
    )
)

/**
 * Year also comes after year_plural. It starts at 4688, ends at 4738 and closes the
 * filter_date_text block.
 */
internal fun init_avalon_orders_filter_date_text_year(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_year", "avalon_orders_filter_date_text_year",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4688, 51),
    )
)

/**
 * Bytes 4629 to 4686, 58 long like week_plural.
 */
internal fun init_avalon_orders_filter_date_text_year_plural(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_date_text_year_plural", "avalon_orders_filter_date_text_year_plural",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4629, 58),
    )
)

/**
 * Opens the filter_lob_text keys at 4740 with 45 bytes.
 */
internal fun init_avalon_orders_filter_lob_text_all(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_lob_text_all", "avalon_orders_filter_lob_text_all",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4740, 45),
    )
)

/**
 * Offset 4786 and size 57, ending at 4842.
 */
internal fun init_avalon_orders_filter_lob_text_flights(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_lob_text_flights", "avalon_orders_filter_lob_text_flights",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4786, 57),
    )
)

/**
 * 50 bytes, 4844 to 4893.
 */
internal fun init_avalon_orders_filter_lob_text_gift(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_lob_text_gift", "avalon_orders_filter_lob_text_gift",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4844, 50),
    )
)

/**
 * Bytes 4895 to 4946, 52 long.
 */
internal fun init_avalon_orders_filter_lob_text_hotels(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_lob_text_hotels", "avalon_orders_filter_lob_text_hotels",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4895, 52),
    )
)

/**
 * 57 bytes at 4948. The key is used exactly as written in both the id and key arguments.
 */
internal fun init_avalon_orders_filter_lob_text_movetix(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_lob_text_movetix", "avalon_orders_filter_lob_text_movetix",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 4948, 57),
    )
)

/**
 * Offset 5006 and size 50, ending at 5055.
 */
internal fun init_avalon_orders_filter_lob_text_ride(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_lob_text_ride", "avalon_orders_filter_lob_text_ride",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5006, 50),
    )
)

/**
 * Bytes 5057 to 5110, 54 long.
 */
internal fun init_avalon_orders_filter_lob_text_shop(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_lob_text_shop", "avalon_orders_filter_lob_text_shop",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5057, 54),
    )
)

/**
 * 58 bytes ending at 5169, the last filter_lob_text slice.
 */
internal fun init_avalon_orders_filter_lob_text_snap(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_lob_text_snap", "avalon_orders_filter_lob_text_snap",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5112, 58),
    )
)

/**
 * Offset 5171 and 62 bytes, so the first byte past is 5233.
 */
internal fun init_avalon_orders_filter_order_by_date(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_order_by_date", "avalon_orders_filter_order_by_date",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5171, 62),
    )
)

/**
 * 76 bytes, 5234 to 5309.
 */
internal fun init_avalon_orders_filter_product_and_service(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_product_and_service", "avalon_orders_filter_product_and_service",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5234, 76),
    )
)

/**
 * Bytes 5311 to 5356, 46 long.
 */
internal fun init_avalon_orders_filter_reset_cta(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_filter_reset_cta", "avalon_orders_filter_reset_cta",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5311, 46),
    )
)

/**
 * 55 bytes at 5358, ending at 5412.
 */
internal fun init_avalon_orders_flight_status(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_flight_status", "avalon_orders_flight_status",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5358, 55),
    )
)

/**
 * Offset 5414 and size 82, ending at 5495.
 */
internal fun init_avalon_orders_insurance_label_text(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_insurance_label_text", "avalon_orders_insurance_label_text",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5414, 82),
    )
)

/**
 * Bytes 5497 to 5562. notification_text follows right after the gap byte.
 */
internal fun init_avalon_orders_notification_cta(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_notification_cta", "avalon_orders_notification_cta",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5497, 66),
    )
)

/**
 * 75 bytes from 5564, ending at 5638.
 */
internal fun init_avalon_orders_notification_text(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_notification_text", "avalon_orders_notification_text",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5564, 75),
    )
)

/**
 * 55 bytes, 5640 to 5694, the same size as flight_status.
 */
internal fun init_avalon_orders_past_filter_title(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_past_filter_title", "avalon_orders_past_filter_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5640, 55),
    )
)

/**
 * 44 bytes at 5696. This is the past counterpart of active_tab_title.
 */
internal fun init_avalon_orders_past_tab_title(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_past_tab_title", "avalon_orders_past_tab_title",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5696, 44),
    )
)

/**
 * Offset 5741 and size 36, the second-smallest slice after close's 28.
 */
internal fun init_avalon_orders_status(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_status", "avalon_orders_status",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5741, 36),
    )
)

/**
 * Bytes 5778 to 5826, 49 long.
 */
internal fun init_avalon_orders_title_purchases(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_orders_title_purchases", "avalon_orders_title_purchases",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5778, 49),
    )
)

/**
 * The final entry: 69 bytes from 5828 end on byte 5896, so 5897 is the first offset past every
 * slice in this file.
 */
internal fun init_avalon_text_field_empty_error(): StringResource =
      org.jetbrains.compose.resources.StringResource("string:avalon_text_field_empty_error", "avalon_text_field_empty_error",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/com.lannotix.avalon.ui.resources/values/strings.commonMain.cvr", 5828, 69),
    )
)

/**
 * Exposes the key as a Res.string extension property whose getter reads CommonMainString0 on every
 * access. It never calls init_avalon_checkin_something_went_wrong directly, so callers receive
 * whatever CommonMainString0 holds for this name.
 */
public val Res.string.avalon_checkin_something_went_wrong: StringResource
      get() = CommonMainString0.avalon_checkin_something_went_wrong

/**
 * In this file, only this key and avalon_checkin_something_went_wrong are exposed on Res.string.
 * The other init_ functions are reached only through the ResourceStringSupplier classes.
 */
public val Res.string.avalon_close: StringResource
      get() = CommonMainString0.avalon_close
