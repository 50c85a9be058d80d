/*
 * Maps each string key of the SSO UI to a byte range inside one compiled string table,
 * strings.commonMain.cvr, so that the Compose Multiplatform resources library can load that string
 * at run time. Every init function builds a StringResource whose id is its key prefixed with
 * "string:" and whose single ResourceItem has an empty qualifier set, the table path, a start
 * offset and a size in bytes. The Res.string accessor reads through CommonMainString0, whose lazy
 * property calls the matching init function on first use and returns that same object afterwards.
 * The shown ranges follow one another with a single byte between one range's end and the next
 * range's start. Table order does not always follow declaration order, so each offset and size
 * pair must match the table exactly rather than be inferred from its position in this list.
 */
package com.lannotix.sso.ui.resources

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Resolved lazily through CommonMainString0, which builds each entry with the init functions below.
val Res.string.sso_email_activation_go_to_inbox: StringResource
    get() = CommonMainString0.sso_email_activation_go_to_inbox

/**
 * Builds the descriptor from constants alone and opens no file. The id is the key with a "string:"
 * prefix, and the one ResourceItem names the shared table, offset 10 and size 93, so the text
 * occupies bytes 10 through 102 (10 + 93 − 1). The empty qualifier set makes this item the default
 * candidate, and because it is the only item, every environment resolves to these same bytes. Each
 * call creates a new StringResource; keeping one shared instance is left to the lazy holder.
 */
internal fun init_sso_add_address_error_enter_valid_country(): StringResource = StringResource(
    "string:sso_add_address_error_enter_valid_country", "sso_add_address_error_enter_valid_country",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 10, 93))
)

/**
 * Reads bytes 104 through 199, 96 bytes. Byte 103 is the single byte left between the previous
 * range and this one, the same spacing the shown ranges keep throughout.
 */
internal fun init_sso_add_address_error_enter_valid_number(): StringResource = StringResource(
    "string:sso_add_address_error_enter_valid_number", "sso_add_address_error_enter_valid_number",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 104, 96))
)

/**
 * Spans bytes 201 through 344. At 144 bytes it is the longest of the five add_address entries, and
 * the field-required range follows at 346.
 */
internal fun init_sso_add_address_error_length(): StringResource = StringResource(
    "string:sso_add_address_error_length", "sso_add_address_error_length",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 201, 144))
)

/**
 * Bytes 346 through 415, 70 long. The field-required keys of other screens each point at their own
 * ranges instead of sharing this one.
 */
internal fun init_sso_add_address_field_required(): StringResource = StringResource(
    "string:sso_add_address_field_required", "sso_add_address_field_required",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 346, 70))
)

/**
 * Bytes 417 through 493. The next range in the table, at 495, belongs to the _default
 * family-and-friend key rather than to the key declared right after this one.
 */
internal fun init_sso_add_address_popular_countries(): StringResource = StringResource(
    "string:sso_add_address_popular_countries", "sso_add_address_popular_countries",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 417, 77))
)

/**
 * Bytes 640 through 708. It is declared before its _default and plural siblings, yet its range
 * comes after both of theirs, which end at 571 and 638. Neighbours in code are therefore not
 * neighbours in the table.
 */
internal fun init_sso_add_family_and_friend(): StringResource = StringResource(
    "string:sso_add_family_and_friend", "sso_add_family_and_friend",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 640, 69))
)

/**
 * Bytes 495 through 571. It is the first of the three family-and-friend ranges in table order,
 * though declared second, and the plural key's range starts at 573.
 */
internal fun init_sso_add_family_and_friend_default(): StringResource = StringResource(
    "string:sso_add_family_and_friend_default", "sso_add_family_and_friend_default",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 495, 77))
)

/**
 * Bytes 573 through 638, sitting between the _default range and the singular key's range at 640.
 */
internal fun init_sso_add_family_and_friends(): StringResource = StringResource(
    "string:sso_add_family_and_friends", "sso_add_family_and_friends",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 573, 66))
)

/**
 * Bytes 710 through 780. The table returns to declaration order here, right after the singular
 * family-and-friend range ends at 708.
 */
internal fun init_sso_add_members_deleted_sucessfully(): StringResource = StringResource(
    "string:sso_add_members_deleted_sucessfully", "sso_add_members_deleted_sucessfully",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 710, 71))
)

/**
 * Bytes 782 through 874. Its size, 93, equals that of the address country error at offset 10, but
 * the two read separate ranges.
 */
internal fun init_sso_add_members_error_enter_valid_country(): StringResource = StringResource(
    "string:sso_add_members_error_enter_valid_country", "sso_add_members_error_enter_valid_country",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 782, 93))
)

/**
 * Bytes 876 through 971, 96 bytes. It has the same size as its address counterpart but a different
 * offset, and the passport error follows at 973.
 */
internal fun init_sso_add_members_error_enter_valid_number(): StringResource = StringResource(
    "string:sso_add_members_error_enter_valid_number", "sso_add_members_error_enter_valid_number",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 876, 96))
)

/**
 * Bytes 973 through 1066, 94 bytes, followed at 1068 by the saved message.
 */
internal fun init_sso_add_members_error_invalid_passport(): StringResource = StringResource(
    "string:sso_add_members_error_invalid_passport", "sso_add_members_error_invalid_passport",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 973, 94))
)

/**
 * Bytes 1068 through 1132, 65 bytes; the updated message follows at 1134.
 */
internal fun init_sso_add_members_saved_sucessfully(): StringResource = StringResource(
    "string:sso_add_members_saved_sucessfully", "sso_add_members_saved_sucessfully",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1068, 65))
)

/**
 * Bytes 1134 through 1204, 71 bytes. The next table range, at 1206, is the as-default-address
 * entry, not the bare add-new-address key declared next.
 */
internal fun init_sso_add_members_updated_sucessfully(): StringResource = StringResource(
    "string:sso_add_members_updated_sucessfully", "sso_add_members_updated_sucessfully",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1134, 71))
)

/**
 * Bytes 1783 through 1825. It is declared first in its group, but its range lies after all eleven
 * sso_add_new_address_ ranges, the last of which ends at 1781.
 */
internal fun init_sso_add_new_address(): StringResource = StringResource(
    "string:sso_add_new_address", "sso_add_new_address",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1783, 43))
)

/**
 * Bytes 1206 through 1283. This range, not the bare key's, directly follows the updated-members
 * message that ends at 1204.
 */
internal fun init_sso_add_new_address_as_default_address(): StringResource = StringResource(
    "string:sso_add_new_address_as_default_address", "sso_add_new_address_as_default_address",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1206, 78))
)

/**
 * Bytes 1285 through 1324, 40 bytes, followed at 1326 by the contact-name range.
 */
internal fun init_sso_add_new_address_city(): StringResource = StringResource(
    "string:sso_add_new_address_city", "sso_add_new_address_city",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1285, 40))
)

/**
 * Bytes 1326 through 1381, 56 bytes; the country range follows at 1383.
 */
internal fun init_sso_add_new_address_contact_name(): StringResource = StringResource(
    "string:sso_add_new_address_contact_name", "sso_add_new_address_contact_name",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1326, 56))
)

/**
 * Bytes 1383 through 1429, 47 bytes; the delete label follows at 1431.
 */
internal fun init_sso_add_new_address_country(): StringResource = StringResource(
    "string:sso_add_new_address_country", "sso_add_new_address_country",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1383, 47))
)

/**
 * Bytes 1431 through 1472, 42 bytes; the dialing-code range follows at 1474.
 */
internal fun init_sso_add_new_address_delete(): StringResource = StringResource(
    "string:sso_add_new_address_delete", "sso_add_new_address_delete",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1431, 42))
)

/**
 * Bytes 1474 through 1529, 56 bytes, the same length as contact name; the label range follows at
 * 1531.
 */
internal fun init_sso_add_new_address_dialing_code(): StringResource = StringResource(
    "string:sso_add_new_address_dialing_code", "sso_add_new_address_dialing_code",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1474, 56))
)

/**
 * Bytes 1531 through 1599, 69 bytes; the address-line range follows at 1601.
 */
internal fun init_sso_add_new_address_label(): StringResource = StringResource(
    "string:sso_add_new_address_label", "sso_add_new_address_label",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1531, 69))
)

/**
 * Bytes 1601 through 1648, 48 bytes; the post-code range follows at 1650.
 */
internal fun init_sso_add_new_address_line(): StringResource = StringResource(
    "string:sso_add_new_address_line", "sso_add_new_address_line",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1601, 48))
)

/**
 * Bytes 1650 through 1698, 49 bytes; the save label follows at 1700.
 */
internal fun init_sso_add_new_address_post_code(): StringResource = StringResource(
    "string:sso_add_new_address_post_code", "sso_add_new_address_post_code",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1650, 49))
)

/**
 * Bytes 1700 through 1739, 40 bytes, the same length as city; the state range follows at 1741.
 */
internal fun init_sso_add_new_address_save(): StringResource = StringResource(
    "string:sso_add_new_address_save", "sso_add_new_address_save",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1700, 40))
)

/**
 * Bytes 1741 through 1781, the last sso_add_new_address_ range. The bare key's range comes next,
 * at 1783.
 */
internal fun init_sso_add_new_address_state(): StringResource = StringResource(
    "string:sso_add_new_address_state", "sso_add_new_address_state",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1741, 41))
)

/**
 * Bytes 1827 through 1903, 77 bytes. Table order matches declaration order again once the bare
 * add-new-address range ends at 1825.
 */
internal fun init_sso_address_book_subtitle(): StringResource = StringResource(
    "string:sso_address_book_subtitle", "sso_address_book_subtitle",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1827, 77))
)

/**
 * Bytes 1905 through 1993, 89 bytes; the shipping-address created message follows at 1995.
 */
internal fun init_sso_address_cannot_delete_default_address(): StringResource = StringResource(
    "string:sso_address_cannot_delete_default_address", "sso_address_cannot_delete_default_address",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1905, 89))
)

/**
 * Bytes 1995 through 2078. The created, deleted and updated messages each take 84 bytes but occupy
 * three consecutive, non-overlapping ranges.
 */
internal fun init_sso_address_shipping_address_created(): StringResource = StringResource(
    "string:sso_address_shipping_address_created", "sso_address_shipping_address_created",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 1995, 84))
)

/**
 * Bytes 2080 through 2163, 84 bytes, between the created range and the updated range at 2165.
 */
internal fun init_sso_address_shipping_address_deleted(): StringResource = StringResource(
    "string:sso_address_shipping_address_deleted", "sso_address_shipping_address_deleted",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 2080, 84))
)

/**
 * Bytes 2165 through 2248, 84 bytes, the last of the shipping-address messages; addresses follows
 * at 2250.
 */
internal fun init_sso_address_shipping_address_updated(): StringResource = StringResource(
    "string:sso_address_shipping_address_updated", "sso_address_shipping_address_updated",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 2165, 84))
)

/**
 * Bytes 2250 through 2282, 33 bytes; the next range starts at 2284.
 */
internal fun init_sso_addresses(): StringResource = StringResource(
    "string:sso_addresses", "sso_addresses",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 2250, 33))
)

/**
 * Bytes 2284 through 2308, 25 bytes, one of the shortest ranges here. The mixed-case key appears
 * as written in both the id and key strings.
 */
internal fun init_sso_askBo(): StringResource = StringResource(
    "string:sso_askBo", "sso_askBo",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 2284, 25))
)

/**
 * Bytes 2310 through 2352. The next table range, at 2354, is the _error variant rather than the
 * shorter invalid-email key.
 */
internal fun init_sso_big_member_search_email(): StringResource = StringResource(
    "string:sso_big_member_search_email", "sso_big_member_search_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 2310, 43))
)

/**
 * Bytes 2596 through 2674. It is declared before its _error variant, yet its bytes come after that
 * variant's range, which ends at 2594.
 */
internal fun init_sso_big_member_search_invalid_email(): StringResource = StringResource(
    "string:sso_big_member_search_invalid_email", "sso_big_member_search_invalid_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 2596, 79))
)

/**
 * Bytes 2354 through 2594, 241 bytes, placed in the table directly after the search-email range.
 */
internal fun init_sso_big_member_search_invalid_email_error(): StringResource = StringResource(
    "string:sso_big_member_search_invalid_email_error", "sso_big_member_search_invalid_email_error",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 2354, 241))
)

/**
 * Bytes 2676 through 2832, 157 bytes. Declaration order resumes here, after the invalid-email
 * range.
 */
internal fun init_sso_big_member_search_msg(): StringResource = StringResource(
    "string:sso_big_member_search_msg", "sso_big_member_search_msg",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 2676, 157))
)

/**
 * Bytes 2834 through 2875, 42 bytes; the change-language dialog entries start at 2877.
 */
internal fun init_sso_big_member_search_text(): StringResource = StringResource(
    "string:sso_big_member_search_text", "sso_big_member_search_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 2834, 42))
)

/**
 * Bytes 2877 through 2934, 58 bytes; the primary text follows at 2936.
 */
internal fun init_sso_change_language_dialog_primary_button_text(): StringResource = StringResource(
    "string:sso_change_language_dialog_primary_button_text", "sso_change_language_dialog_primary_button_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 2877, 58))
)

/**
 * Bytes 2936 through 3002, 67 bytes; the secondary button follows at 3004.
 */
internal fun init_sso_change_language_dialog_primary_text(): StringResource = StringResource(
    "string:sso_change_language_dialog_primary_text", "sso_change_language_dialog_primary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 2936, 67))
)

/**
 * Bytes 3004 through 3063, 60 bytes; the secondary text follows at 3065.
 */
internal fun init_sso_change_language_dialog_secondary_button_text(): StringResource = StringResource(
    "string:sso_change_language_dialog_secondary_button_text", "sso_change_language_dialog_secondary_button_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 3004, 60))
)

/**
 * Bytes 3065 through 3229. At 165 bytes it is the largest of the four change-language dialog
 * entries.
 */
internal fun init_sso_change_language_dialog_secondary_text(): StringResource = StringResource(
    "string:sso_change_language_dialog_secondary_text", "sso_change_language_dialog_secondary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 3065, 165))
)

/**
 * Bytes 3231 through 3275, 45 bytes; the combine-accounts dialog starts at 3277.
 */
internal fun init_sso_change_language_title(): StringResource = StringResource(
    "string:sso_change_language_title", "sso_change_language_title",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 3231, 45))
)

/**
 * Bytes 3277 through 3343, 67 bytes, the same size as the change-language primary text but a
 * separate range.
 */
internal fun init_sso_combine_accounts_dialog_primary_button_text(): StringResource = StringResource(
    "string:sso_combine_accounts_dialog_primary_button_text", "sso_combine_accounts_dialog_primary_button_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 3277, 67))
)

/**
 * Bytes 3345 through 3428, 84 bytes; the secondary button follows at 3430.
 */
internal fun init_sso_combine_accounts_dialog_primary_text(): StringResource = StringResource(
    "string:sso_combine_accounts_dialog_primary_text", "sso_combine_accounts_dialog_primary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 3345, 84))
)

/**
 * Bytes 3430 through 3506, 77 bytes; the secondary text follows at 3508.
 */
internal fun init_sso_combine_accounts_dialog_secondary_button_text(): StringResource = StringResource(
    "string:sso_combine_accounts_dialog_secondary_button_text", "sso_combine_accounts_dialog_secondary_button_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 3430, 77))
)

/**
 * Bytes 3508 through 3693. At 186 bytes it is the largest combine-accounts entry, and the next
 * range starts at 3695.
 */
internal fun init_sso_combine_accounts_dialog_secondary_text(): StringResource = StringResource(
    "string:sso_combine_accounts_dialog_secondary_text", "sso_combine_accounts_dialog_secondary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 3508, 186))
)

/**
 * Bytes 3695 through 3911, 217 bytes; the deactivated-user cancel label follows at 3913.
 */
internal fun init_sso_deactivated_user_account_is_locked_for_safety_reasons(): StringResource = StringResource(
    "string:sso_deactivated_user_account_is_locked_for_safety_reasons", "sso_deactivated_user_account_is_locked_for_safety_reasons",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 3695, 217))
)

/**
 * Bytes 3913 through 3955, 43 bytes, followed at 3957 by the no-self-verification text.
 */
internal fun init_sso_deactivated_user_cancel(): StringResource = StringResource(
    "string:sso_deactivated_user_cancel", "sso_deactivated_user_cancel",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 3913, 43))
)

/**
 * Bytes 3957 through 4037, 81 bytes; the reset-password label follows at 4039.
 */
internal fun init_sso_deactivated_user_no_self_verification_support(): StringResource = StringResource(
    "string:sso_deactivated_user_no_self_verification_support", "sso_deactivated_user_no_self_verification_support",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 3957, 81))
)

/**
 * Bytes 4039 through 4101, 63 bytes; the account-is-locked text follows at 4103.
 */
internal fun init_sso_deactivated_user_reset_password(): StringResource = StringResource(
    "string:sso_deactivated_user_reset_password", "sso_deactivated_user_reset_password",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 4039, 63))
)

/**
 * Bytes 4103 through 4177, 75 bytes; the terminated text follows at 4179.
 */
internal fun init_sso_deactivated_user_text_account_is_locked(): StringResource = StringResource(
    "string:sso_deactivated_user_text_account_is_locked", "sso_deactivated_user_text_account_is_locked",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 4103, 75))
)

/**
 * Bytes 4179 through 4261, 83 bytes; the okay label follows at 4263.
 */
internal fun init_sso_deactivated_user_text_account_is_terminated(): StringResource = StringResource(
    "string:sso_deactivated_user_text_account_is_terminated", "sso_deactivated_user_text_account_is_terminated",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 4179, 83))
)

/**
 * Bytes 4263 through 4308, 46 bytes; the activation-link request follows at 4310.
 */
internal fun init_sso_deactivated_user_text_okay(): StringResource = StringResource(
    "string:sso_deactivated_user_text_okay", "sso_deactivated_user_text_okay",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 4263, 46))
)

/**
 * Bytes 4310 through 4425, 116 bytes; the reactivate subtitle follows at 4427.
 */
internal fun init_sso_deactivated_user_text_reactivate_account_request_new_activation_link(): StringResource = StringResource(
    "string:sso_deactivated_user_text_reactivate_account_request_new_activation_link", "sso_deactivated_user_text_reactivate_account_request_new_activation_link",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 4310, 116))
)

/**
 * Bytes 4427 through 4615, 189 bytes; the temporary-lock text follows at 4617.
 */
internal fun init_sso_deactivated_user_text_reactivate_account_subtitle(): StringResource = StringResource(
    "string:sso_deactivated_user_text_reactivate_account_subtitle", "sso_deactivated_user_text_reactivate_account_subtitle",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 4427, 189))
)

/**
 * Bytes 4617 through 4953. At 337 bytes it is the longest range in the table.
 */
internal fun init_sso_deactivated_user_text_temporarily_locked_your_account(): StringResource = StringResource(
    "string:sso_deactivated_user_text_temporarily_locked_your_account", "sso_deactivated_user_text_temporarily_locked_your_account",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 4617, 337))
)

/**
 * Bytes 4955 through 4991, 37 bytes; the delete-account entries begin at 4993.
 */
internal fun init_sso_default_label(): StringResource = StringResource(
    "string:sso_default_label", "sso_default_label",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 4955, 37))
)

/**
 * Bytes 4993 through 5054, 62 bytes; the header follows at 5056.
 */
internal fun init_sso_delete_account_enter_password_continue(): StringResource = StringResource(
    "string:sso_delete_account_enter_password_continue", "sso_delete_account_enter_password_continue",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 4993, 62))
)

/**
 * Bytes 5056 through 5131, 76 bytes; the helper text follows at 5133.
 */
internal fun init_sso_delete_account_enter_password_header(): StringResource = StringResource(
    "string:sso_delete_account_enter_password_header", "sso_delete_account_enter_password_header",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 5056, 76))
)

/**
 * Bytes 5133 through 5213, 81 bytes; the primary text follows at 5215.
 */
internal fun init_sso_delete_account_enter_password_helper_text(): StringResource = StringResource(
    "string:sso_delete_account_enter_password_helper_text", "sso_delete_account_enter_password_helper_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 5133, 81))
)

/**
 * Bytes 5215 through 5388, 174 bytes; the terms continue label follows at 5390.
 */
internal fun init_sso_delete_account_enter_password_primary_text(): StringResource = StringResource(
    "string:sso_delete_account_enter_password_primary_text", "sso_delete_account_enter_password_primary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 5215, 174))
)

/**
 * Bytes 5390 through 5442, 53 bytes; the terms header follows at 5444.
 */
internal fun init_sso_delete_account_terms_continue(): StringResource = StringResource(
    "string:sso_delete_account_terms_continue", "sso_delete_account_terms_continue",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 5390, 53))
)

/**
 * Bytes 5444 through 5502, 59 bytes; the terms URL entry follows at 5504.
 */
internal fun init_sso_delete_account_terms_header(): StringResource = StringResource(
    "string:sso_delete_account_terms_header", "sso_delete_account_terms_header",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 5444, 59))
)

/**
 * Bytes 5504 through 5667, 164 bytes; the with-cards header follows at 5669.
 */
internal fun init_sso_delete_account_terms_url(): StringResource = StringResource(
    "string:sso_delete_account_terms_url", "sso_delete_account_terms_url",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 5504, 164))
)

/**
 * Bytes 5669 through 5732, 64 bytes; the with-cards primary text follows at 5734.
 */
internal fun init_sso_delete_account_with_cards_header(): StringResource = StringResource(
    "string:sso_delete_account_with_cards_header", "sso_delete_account_with_cards_header",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 5669, 64))
)

/**
 * Bytes 5734 through 5823, 90 bytes; the with-cards secondary text follows at 5825.
 */
internal fun init_sso_delete_account_with_cards_primary_text(): StringResource = StringResource(
    "string:sso_delete_account_with_cards_primary_text", "sso_delete_account_with_cards_primary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 5734, 90))
)

/**
 * Bytes 5825 through 5976, 152 bytes; the without-cards continue label follows at 5978.
 */
internal fun init_sso_delete_account_with_cards_secondary_text(): StringResource = StringResource(
    "string:sso_delete_account_with_cards_secondary_text", "sso_delete_account_with_cards_secondary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 5825, 152))
)

/**
 * Bytes 5978 through 6038, 61 bytes; the without-cards header follows at 6040.
 */
internal fun init_sso_delete_account_without_cards_continue(): StringResource = StringResource(
    "string:sso_delete_account_without_cards_continue", "sso_delete_account_without_cards_continue",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 5978, 61))
)

/**
 * Bytes 6040 through 6106, 67 bytes; the without-cards primary text follows at 6108.
 */
internal fun init_sso_delete_account_without_cards_header(): StringResource = StringResource(
    "string:sso_delete_account_without_cards_header", "sso_delete_account_without_cards_header",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 6040, 67))
)

/**
 * Bytes 6108 through 6196, 89 bytes; the without-cards secondary text follows at 6198.
 */
internal fun init_sso_delete_account_without_cards_primary_text(): StringResource = StringResource(
    "string:sso_delete_account_without_cards_primary_text", "sso_delete_account_without_cards_primary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 6108, 89))
)

/**
 * Bytes 6198 through 6476. At 279 bytes it is the second longest range, after the temporary-lock
 * text.
 */
internal fun init_sso_delete_account_without_cards_secondary_text(): StringResource = StringResource(
    "string:sso_delete_account_without_cards_secondary_text", "sso_delete_account_without_cards_secondary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 6198, 279))
)

/**
 * Bytes 6478 through 6524, 47 bytes. The social-account entries run in declaration order from
 * here.
 */
internal fun init_sso_delete_social_account_apple(): StringResource = StringResource(
    "string:sso_delete_social_account_apple", "sso_delete_social_account_apple",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 6478, 47))
)

/**
 * Bytes 6526 through 6579, 54 bytes; the next social entry follows at 6581.
 */
internal fun init_sso_delete_social_account_facebook(): StringResource = StringResource(
    "string:sso_delete_social_account_facebook", "sso_delete_social_account_facebook",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 6526, 54))
)

/**
 * Bytes 6581 through 6628, 48 bytes; the social-account header follows at 6630.
 */
internal fun init_sso_delete_social_account_google(): StringResource = StringResource(
    "string:sso_delete_social_account_google", "sso_delete_social_account_google",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 6581, 48))
)

/**
 * Bytes 6630 through 6701, 72 bytes; the social-account primary text follows at 6703.
 */
internal fun init_sso_delete_social_account_header(): StringResource = StringResource(
    "string:sso_delete_social_account_header", "sso_delete_social_account_header",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 6630, 72))
)

/**
 * Bytes 6703 through 6900, 198 bytes; the deleted-account entries start at 6902.
 */
internal fun init_sso_delete_social_account_primary_text(): StringResource = StringResource(
    "string:sso_delete_social_account_primary_text", "sso_delete_social_account_primary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 6703, 198))
)

/**
 * Bytes 6902 through 6962, 61 bytes; the primary text follows at 6964.
 */
internal fun init_sso_deleted_account_back_to_login(): StringResource = StringResource(
    "string:sso_deleted_account_back_to_login", "sso_deleted_account_back_to_login",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 6902, 61))
)

/**
 * Bytes 6964 through 7035, 72 bytes; the secondary text follows at 7037.
 */
internal fun init_sso_deleted_account_primary_text(): StringResource = StringResource(
    "string:sso_deleted_account_primary_text", "sso_deleted_account_primary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 6964, 72))
)

/**
 * Bytes 7037 through 7194, 158 bytes; the edit-address label follows at 7196.
 */
internal fun init_sso_deleted_account_secondary_text(): StringResource = StringResource(
    "string:sso_deleted_account_secondary_text", "sso_deleted_account_secondary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 7037, 158))
)

/**
 * Bytes 7196 through 7235, 40 bytes; the edit family-and-friends label follows at 7237.
 */
internal fun init_sso_edit_address(): StringResource = StringResource(
    "string:sso_edit_address", "sso_edit_address",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 7196, 40))
)

/**
 * Bytes 7237 through 7303, 67 bytes; the email-activation entries start at 7305.
 */
internal fun init_sso_edit_family_and_friends(): StringResource = StringResource(
    "string:sso_edit_family_and_friends", "sso_edit_family_and_friends",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 7237, 67))
)

/**
 * Bytes 7305 through 7382, 78 bytes; the did-not-receive text follows at 7384.
 */
internal fun init_sso_email_activation_activate_your_account(): StringResource = StringResource(
    "string:sso_email_activation_activate_your_account", "sso_email_activation_activate_your_account",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 7305, 78))
)

/**
 * Bytes 7384 through 7521, 138 bytes; the email-sent text follows at 7523.
 */
internal fun init_sso_email_activation_did_not_receive_any_email(): StringResource = StringResource(
    "string:sso_email_activation_did_not_receive_any_email", "sso_email_activation_did_not_receive_any_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 7384, 138))
)

/**
 * Bytes 7523 through 7625, 103 bytes; the go-to-inbox entry follows at 7627.
 */
internal fun init_sso_email_activation_email_sent(): StringResource = StringResource(
    "string:sso_email_activation_email_sent", "sso_email_activation_email_sent",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 7523, 103))
)

/**
 * Called by the lazy property in CommonMainString0, this is the only init function here that the
 * shown accessor reaches. It reads bytes 7627 through 7686, 60 bytes.
 */
internal fun init_sso_email_activation_go_to_inbox(): StringResource = StringResource(
    "string:sso_email_activation_go_to_inbox", "sso_email_activation_go_to_inbox",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 7627, 60))
)

/**
 * Bytes 7688 through 7729, 42 bytes; the one-more-step text follows at 7731.
 */
internal fun init_sso_email_activation_login(): StringResource = StringResource(
    "string:sso_email_activation_login", "sso_email_activation_login",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 7688, 42))
)

/**
 * Bytes 7731 through 7792, 62 bytes; the request-another-email label follows at 7794.
 */
internal fun init_sso_email_activation_one_more_step(): StringResource = StringResource(
    "string:sso_email_activation_one_more_step", "sso_email_activation_one_more_step",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 7731, 62))
)

/**
 * Bytes 7794 through 7871, 78 bytes; the activation-link text follows at 7873.
 */
internal fun init_sso_email_activation_request_another_email(): StringResource = StringResource(
    "string:sso_email_activation_request_another_email", "sso_email_activation_request_another_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 7794, 78))
)

/**
 * Bytes 7873 through 8004, 132 bytes; the malformed-name error follows at 8006.
 */
internal fun init_sso_email_activation_we_ve_sent_an_activation_link_to_your_email(): StringResource = StringResource(
    "string:sso_email_activation_we_ve_sent_an_activation_link_to_your_email", "sso_email_activation_we_ve_sent_an_activation_link_to_your_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 7873, 132))
)

/**
 * Bytes 8006 through 8165, 160 bytes. The next table range, at 8167, belongs to a fav_members_ key
 * rather than to the bare sso_fav_members declared next.
 */
internal fun init_sso_error_name_malformed(): StringResource = StringResource(
    "string:sso_error_name_malformed", "sso_error_name_malformed",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 8006, 160))
)

/**
 * Bytes 9416 through 9462. It is declared before every fav_members_ key but read from after all of
 * them, the last of which, subtitle, ends at 9414.
 */
internal fun init_sso_fav_members(): StringResource = StringResource(
    "string:sso_fav_members", "sso_fav_members",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 9416, 47))
)

/**
 * Bytes 8167 through 8238, 72 bytes. It is the first fav_members_ range in the table and directly
 * follows the malformed-name error.
 */
internal fun init_sso_fav_members_big_member_id_added_text(): StringResource = StringResource(
    "string:sso_fav_members_big_member_id_added_text", "sso_fav_members_big_member_id_added_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 8167, 72))
)

/**
 * Bytes 8240 through 8325, 86 bytes; the message text follows at 8327.
 */
internal fun init_sso_fav_members_big_member_id_text(): StringResource = StringResource(
    "string:sso_fav_members_big_member_id_text", "sso_fav_members_big_member_id_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 8240, 86))
)

/**
 * Bytes 8327 through 8433, 107 bytes; the date-of-birth label follows at 8435.
 */
internal fun init_sso_fav_members_big_member_msg_text(): StringResource = StringResource(
    "string:sso_fav_members_big_member_msg_text", "sso_fav_members_big_member_msg_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 8327, 107))
)

/**
 * Bytes 8435 through 8507, 73 bytes, the same size as the sign-up date-of-birth entry at 17920 but
 * a separate range.
 */
internal fun init_sso_fav_members_date_of_birth(): StringResource = StringResource(
    "string:sso_fav_members_date_of_birth", "sso_fav_members_date_of_birth",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 8435, 73))
)

/**
 * Bytes 8509 through 8546, 38 bytes; the malformed-name error follows at 8548.
 */
internal fun init_sso_fav_members_delete(): StringResource = StringResource(
    "string:sso_fav_members_delete", "sso_fav_members_delete",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 8509, 38))
)

/**
 * Bytes 8548 through 8719, 172 bytes. This range is separate from the general malformed-name error
 * at 8006, which is 160 bytes.
 */
internal fun init_sso_fav_members_error_name_malformed(): StringResource = StringResource(
    "string:sso_fav_members_error_name_malformed", "sso_fav_members_error_name_malformed",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 8548, 172))
)

/**
 * Bytes 8721 through 8758, 38 bytes; the field-required text follows at 8760.
 */
internal fun init_sso_fav_members_female(): StringResource = StringResource(
    "string:sso_fav_members_female", "sso_fav_members_female",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 8721, 38))
)

/**
 * Bytes 8760 through 8829, 70 bytes, the same length as the add-address field-required entry but
 * at its own offset.
 */
internal fun init_sso_fav_members_field_required(): StringResource = StringResource(
    "string:sso_fav_members_field_required", "sso_fav_members_field_required",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 8760, 70))
)

/**
 * Bytes 8831 through 8880, 50 bytes; the last-name label follows at 8882.
 */
internal fun init_sso_fav_members_first_name(): StringResource = StringResource(
    "string:sso_fav_members_first_name", "sso_fav_members_first_name",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 8831, 50))
)

/**
 * Bytes 8882 through 8938, 57 bytes; the male label follows at 8940.
 */
internal fun init_sso_fav_members_last_name(): StringResource = StringResource(
    "string:sso_fav_members_last_name", "sso_fav_members_last_name",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 8882, 57))
)

/**
 * Bytes 8940 through 8975, 36 bytes; the passport expiry label follows at 8977.
 */
internal fun init_sso_fav_members_male(): StringResource = StringResource(
    "string:sso_fav_members_male", "sso_fav_members_male",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 8940, 36))
)

/**
 * Bytes 8977 through 9064, 88 bytes; the issuing-country label follows at 9066.
 */
internal fun init_sso_fav_members_passport_expiry_date(): StringResource = StringResource(
    "string:sso_fav_members_passport_expiry_date", "sso_fav_members_passport_expiry_date",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 8977, 88))
)

/**
 * Bytes 9066 through 9145, 80 bytes; the passport-numbers label follows at 9147.
 */
internal fun init_sso_fav_members_passport_issuing_country(): StringResource = StringResource(
    "string:sso_fav_members_passport_issuing_country", "sso_fav_members_passport_issuing_country",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 9066, 80))
)

/**
 * Bytes 9147 through 9206, 60 bytes; the popular-countries label follows at 9208.
 */
internal fun init_sso_fav_members_passport_numbers(): StringResource = StringResource(
    "string:sso_fav_members_passport_numbers", "sso_fav_members_passport_numbers",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 9147, 60))
)

/**
 * Bytes 9208 through 9284, 77 bytes; the save label follows at 9286.
 */
internal fun init_sso_fav_members_popular_countries(): StringResource = StringResource(
    "string:sso_fav_members_popular_countries", "sso_fav_members_popular_countries",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 9208, 77))
)

/**
 * Bytes 9286 through 9321, 36 bytes; the subtitle follows at 9323.
 */
internal fun init_sso_fav_members_save(): StringResource = StringResource(
    "string:sso_fav_members_save", "sso_fav_members_save",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 9286, 36))
)

/**
 * Bytes 9323 through 9414, 92 bytes, the last fav_members_ range. The bare sso_fav_members range
 * follows at 9416.
 */
internal fun init_sso_fav_members_subtitle(): StringResource = StringResource(
    "string:sso_fav_members_subtitle", "sso_fav_members_subtitle",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 9323, 92))
)

/**
 * Bytes 9464 through 9522, 59 bytes. Declaration order and table order agree again after the bare
 * fav-members range ends at 9462.
 */
internal fun init_sso_force_logout_dialog_primary_button_text(): StringResource = StringResource(
    "string:sso_force_logout_dialog_primary_button_text", "sso_force_logout_dialog_primary_button_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 9464, 59))
)

/**
 * Bytes 9524 through 9643, 120 bytes; the secondary button follows at 9645.
 */
internal fun init_sso_force_logout_dialog_primary_text(): StringResource = StringResource(
    "string:sso_force_logout_dialog_primary_text", "sso_force_logout_dialog_primary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 9524, 120))
)

/**
 * Bytes 9645 through 9705, 61 bytes; the forgot-password entries start at 9707.
 */
internal fun init_sso_force_logout_dialog_secondary_button_text(): StringResource = StringResource(
    "string:sso_force_logout_dialog_secondary_button_text", "sso_force_logout_dialog_secondary_button_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 9645, 61))
)

/**
 * Bytes 9707 through 9747, 41 bytes; the empty-field error follows at 9749.
 */
internal fun init_sso_forgot_password_email(): StringResource = StringResource(
    "string:sso_forgot_password_email", "sso_forgot_password_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 9707, 41))
)

/**
 * Bytes 9749 through 9834, 86 bytes; the invalid-email error follows at 9836.
 */
internal fun init_sso_forgot_password_error_empty_field_required(): StringResource = StringResource(
    "string:sso_forgot_password_error_empty_field_required", "sso_forgot_password_error_empty_field_required",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 9749, 86))
)

/**
 * Bytes 9836 through 9918, 83 bytes; the header follows at 9920.
 */
internal fun init_sso_forgot_password_error_invalid_email(): StringResource = StringResource(
    "string:sso_forgot_password_error_invalid_email", "sso_forgot_password_error_invalid_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 9836, 83))
)

/**
 * Bytes 9920 through 9973, 54 bytes; the submit label follows at 9975.
 */
internal fun init_sso_forgot_password_header(): StringResource = StringResource(
    "string:sso_forgot_password_header", "sso_forgot_password_header",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 9920, 54))
)

/**
 * Bytes 9975 through 10016, 42 bytes; the success header follows at 10018.
 */
internal fun init_sso_forgot_password_submit(): StringResource = StringResource(
    "string:sso_forgot_password_submit", "sso_forgot_password_submit",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 9975, 42))
)

/**
 * Bytes 10018 through 10119, 102 bytes; the title follows at 10121.
 */
internal fun init_sso_forgot_password_success_header(): StringResource = StringResource(
    "string:sso_forgot_password_success_header", "sso_forgot_password_success_header",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 10018, 102))
)

/**
 * Bytes 10121 through 10309, 189 bytes; the too-many-attempts text follows at 10311.
 */
internal fun init_sso_forgot_password_title(): StringResource = StringResource(
    "string:sso_forgot_password_title", "sso_forgot_password_title",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 10121, 189))
)

/**
 * Bytes 10311 through 10479, 169 bytes; the keep-account entries start at 10481.
 */
internal fun init_sso_forgot_password_too_many_attempts(): StringResource = StringResource(
    "string:sso_forgot_password_too_many_attempts", "sso_forgot_password_too_many_attempts",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 10311, 169))
)

/**
 * Bytes 10481 through 10515, 35 bytes; the continue label follows at 10517.
 */
internal fun init_sso_keep_account_cancel(): StringResource = StringResource(
    "string:sso_keep_account_cancel", "sso_keep_account_cancel",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 10481, 35))
)

/**
 * Bytes 10517 through 10565, 49 bytes; the subtitle follows at 10567.
 */
internal fun init_sso_keep_account_continue(): StringResource = StringResource(
    "string:sso_keep_account_continue", "sso_keep_account_continue",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 10517, 49))
)

/**
 * Bytes 10567 through 10775, 209 bytes; the user title follows at 10777.
 */
internal fun init_sso_keep_account_subtitle(): StringResource = StringResource(
    "string:sso_keep_account_subtitle", "sso_keep_account_subtitle",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 10567, 209))
)

/**
 * Bytes 10777 through 10855, 79 bytes; the login entries start at 10857.
 */
internal fun init_sso_keep_account_user_title(): StringResource = StringResource(
    "string:sso_keep_account_user_title", "sso_keep_account_user_title",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 10777, 79))
)

/**
 * Bytes 10857 through 10995, 139 bytes; the next login range starts at 10997.
 */
internal fun init_sso_login_account_not_authenticated(): StringResource = StringResource(
    "string:sso_login_account_not_authenticated", "sso_login_account_not_authenticated",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 10857, 139))
)

/**
 * Bytes 10997 through 11027, 31 bytes; the passkey button follows at 11029.
 */
internal fun init_sso_login_apple(): StringResource = StringResource(
    "string:sso_login_apple", "sso_login_apple",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 10997, 31))
)

/**
 * Bytes 11029 through 11099, 71 bytes; the change-language label follows at 11101.
 */
internal fun init_sso_login_button_login_with_passkey(): StringResource = StringResource(
    "string:sso_login_button_login_with_passkey", "sso_login_button_login_with_passkey",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11029, 71))
)

/**
 * Bytes 11101 through 11153, 53 bytes. The next table range, at 11155, is the email-and-password
 * mismatch rather than the bare login email key.
 */
internal fun init_sso_login_change_language(): StringResource = StringResource(
    "string:sso_login_change_language", "sso_login_change_language",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11101, 53))
)

/**
 * Bytes 11293 through 11323, 31 bytes. It is declared before the mismatch key yet read from after
 * it, since that range ends at 11291.
 */
internal fun init_sso_login_email(): StringResource = StringResource(
    "string:sso_login_email", "sso_login_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11293, 31))
)

/**
 * Bytes 11155 through 11291, 137 bytes, directly after the change-language range in the table.
 */
internal fun init_sso_login_email_and_password_mismatch(): StringResource = StringResource(
    "string:sso_login_email_and_password_mismatch", "sso_login_email_and_password_mismatch",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11155, 137))
)

/**
 * Bytes 11325 through 11397, 73 bytes. Declaration order resumes here, after the bare login email
 * range.
 */
internal fun init_sso_login_enter_a_valid_email(): StringResource = StringResource(
    "string:sso_login_enter_a_valid_email", "sso_login_enter_a_valid_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11325, 73))
)

/**
 * Bytes 11399 through 11474, 76 bytes; the invalid-email error follows at 11476.
 */
internal fun init_sso_login_error_empty_field_required(): StringResource = StringResource(
    "string:sso_login_error_empty_field_required", "sso_login_error_empty_field_required",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11399, 76))
)

/**
 * Bytes 11476 through 11548, 73 bytes, the same size as the enter-a-valid-email entry two ranges
 * earlier.
 */
internal fun init_sso_login_error_invalid_email(): StringResource = StringResource(
    "string:sso_login_error_invalid_email", "sso_login_error_invalid_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11476, 73))
)

/**
 * Bytes 11550 through 11587, 38 bytes; the forgot-password label follows at 11589.
 */
internal fun init_sso_login_facebook(): StringResource = StringResource(
    "string:sso_login_facebook", "sso_login_facebook",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11550, 38))
)

/**
 * Bytes 11589 through 11645, 57 bytes; the get-help label follows at 11647.
 */
internal fun init_sso_login_forgot_password(): StringResource = StringResource(
    "string:sso_login_forgot_password", "sso_login_forgot_password",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11589, 57))
)

/**
 * Bytes 11647 through 11684, 38 bytes; the next login entry follows at 11686.
 */
internal fun init_sso_login_get_help(): StringResource = StringResource(
    "string:sso_login_get_help", "sso_login_get_help",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11647, 38))
)

/**
 * Bytes 11686 through 11717, 32 bytes; the next terms entry follows at 11719.
 */
internal fun init_sso_login_google(): StringResource = StringResource(
    "string:sso_login_google", "sso_login_google",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11686, 32))
)

/**
 * Bytes 11719 through 11838, 120 bytes; the login label follows at 11840.
 */
internal fun init_sso_login_huawei_tnc(): StringResource = StringResource(
    "string:sso_login_huawei_tnc", "sso_login_huawei_tnc",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11719, 120))
)

/**
 * Bytes 11840 through 11870, 31 bytes; the no-account text follows at 11872.
 */
internal fun init_sso_login_login(): StringResource = StringResource(
    "string:sso_login_login", "sso_login_login",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11840, 31))
)

/**
 * Bytes 11872 through 11931, 60 bytes; the next range starts at 11933.
 */
internal fun init_sso_login_no_account(): StringResource = StringResource(
    "string:sso_login_no_account", "sso_login_no_account",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11872, 60))
)

/**
 * Bytes 11933 through 11956. At 24 bytes it is the shortest range in the table.
 */
internal fun init_sso_login_or(): StringResource = StringResource(
    "string:sso_login_or", "sso_login_or",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11933, 24))
)

/**
 * Bytes 11958 through 11995, 38 bytes; the preferred-language dialog follows at 11997.
 */
internal fun init_sso_login_password(): StringResource = StringResource(
    "string:sso_login_password", "sso_login_password",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11958, 38))
)

/**
 * Bytes 11997 through 12072, 76 bytes; the secondary text follows at 12074.
 */
internal fun init_sso_login_preferred_language_dialog_primary_text(): StringResource = StringResource(
    "string:sso_login_preferred_language_dialog_primary_text", "sso_login_preferred_language_dialog_primary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 11997, 76))
)

/**
 * Bytes 12074 through 12243, 170 bytes; the privacy-policy label follows at 12245.
 */
internal fun init_sso_login_preferred_language_dialog_secondary_text(): StringResource = StringResource(
    "string:sso_login_preferred_language_dialog_secondary_text", "sso_login_preferred_language_dialog_secondary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 12074, 170))
)

/**
 * Bytes 12245 through 12296, 52 bytes; the signup label follows at 12298.
 */
internal fun init_sso_login_privacy_policy(): StringResource = StringResource(
    "string:sso_login_privacy_policy", "sso_login_privacy_policy",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 12245, 52))
)

/**
 * Bytes 12298 through 12333, 36 bytes; the something-went-wrong text follows at 12335.
 */
internal fun init_sso_login_signup(): StringResource = StringResource(
    "string:sso_login_signup", "sso_login_signup",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 12298, 36))
)

/**
 * Bytes 12335 through 12416, 82 bytes; the terms-of-use label follows at 12418.
 */
internal fun init_sso_login_something_went_wrong(): StringResource = StringResource(
    "string:sso_login_something_went_wrong", "sso_login_something_went_wrong",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 12335, 82))
)

/**
 * Bytes 12418 through 12463, 46 bytes; the passkey-not-found text follows at 12465.
 */
internal fun init_sso_login_terms_of_use(): StringResource = StringResource(
    "string:sso_login_terms_of_use", "sso_login_terms_of_use",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 12418, 46))
)

/**
 * Bytes 12465 through 12620, 156 bytes; the dial-code label follows at 12622.
 */
internal fun init_sso_login_text_could_not_find_a_matching_passkey(): StringResource = StringResource(
    "string:sso_login_text_could_not_find_a_matching_passkey", "sso_login_text_could_not_find_a_matching_passkey",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 12465, 156))
)

/**
 * Bytes 12622 through 12665, 44 bytes. It is a separate range from the similarly named
 * dialing-code key at 12667.
 */
internal fun init_sso_login_text_dial_code(): StringResource = StringResource(
    "string:sso_login_text_dial_code", "sso_login_text_dial_code",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 12622, 44))
)

/**
 * Bytes 12667 through 12717, 51 bytes; the account-merged error follows at 12719.
 */
internal fun init_sso_login_text_dialing_code(): StringResource = StringResource(
    "string:sso_login_text_dialing_code", "sso_login_text_dialing_code",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 12667, 51))
)

/**
 * Bytes 12719 through 12885, 167 bytes; the incorrect-mobile error follows at 12887.
 */
internal fun init_sso_login_text_error_account_merged(): StringResource = StringResource(
    "string:sso_login_text_error_account_merged", "sso_login_text_error_account_merged",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 12719, 167))
)

/**
 * Bytes 12887 through 12994, 108 bytes; the invalid-mobile error follows at 12996.
 */
internal fun init_sso_login_text_error_incorrect_mobile_number(): StringResource = StringResource(
    "string:sso_login_text_error_incorrect_mobile_number", "sso_login_text_error_incorrect_mobile_number",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 12887, 108))
)

/**
 * Bytes 12996 through 13086, 91 bytes; the login-with-email label follows at 13088.
 */
internal fun init_sso_login_text_error_invalid_mobile(): StringResource = StringResource(
    "string:sso_login_text_error_invalid_mobile", "sso_login_text_error_invalid_mobile",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 12996, 91))
)

/**
 * Bytes 13088 through 13150, 63 bytes; the login-with-mobile label follows at 13152.
 */
internal fun init_sso_login_text_login_with_email(): StringResource = StringResource(
    "string:sso_login_text_login_with_email", "sso_login_text_login_with_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 13088, 63))
)

/**
 * Bytes 13152 through 13234, 83 bytes. The next table range, at 13236, is the region-availability
 * text, not the bare mobile-number key.
 */
internal fun init_sso_login_text_login_with_mobile_number(): StringResource = StringResource(
    "string:sso_login_text_login_with_mobile_number", "sso_login_text_login_with_mobile_number",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 13152, 83))
)

/**
 * Bytes 13440 through 13495, 56 bytes. It is declared before the region-availability text but read
 * from after it, since that range ends at 13438.
 */
internal fun init_sso_login_text_mobile_number(): StringResource = StringResource(
    "string:sso_login_text_mobile_number", "sso_login_text_mobile_number",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 13440, 56))
)

/**
 * Bytes 13236 through 13438, 203 bytes, placed directly after the login-with-mobile-number range
 * in the table.
 */
internal fun init_sso_login_text_mobile_number_login_not_available_in_your_region(): StringResource = StringResource(
    "string:sso_login_text_mobile_number_login_not_available_in_your_region", "sso_login_text_mobile_number_login_not_available_in_your_region",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 13236, 203))
)

/**
 * Bytes 13497 through 13634, 138 bytes. Declaration order resumes after the bare mobile-number
 * range ends at 13495.
 */
internal fun init_sso_login_text_passkey_already_deleted(): StringResource = StringResource(
    "string:sso_login_text_passkey_already_deleted", "sso_login_text_passkey_already_deleted",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 13497, 138))
)

/**
 * Bytes 13636 through 13839, 204 bytes; the popular-countries label follows at 13841.
 */
internal fun init_sso_login_text_phone_number_having_multiple_accounts(): StringResource = StringResource(
    "string:sso_login_text_phone_number_having_multiple_accounts", "sso_login_text_phone_number_having_multiple_accounts",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 13636, 204))
)

/**
 * Bytes 13841 through 13920, 80 bytes; the delete-request text follows at 13922.
 */
internal fun init_sso_login_text_popular_countries_regions(): StringResource = StringResource(
    "string:sso_login_text_popular_countries_regions", "sso_login_text_popular_countries_regions",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 13841, 80))
)

/**
 * Bytes 13922 through 14116, 195 bytes; the this-field-is-required text follows at 14118.
 */
internal fun init_sso_login_text_requested_to_delete_your_account(): StringResource = StringResource(
    "string:sso_login_text_requested_to_delete_your_account", "sso_login_text_requested_to_delete_your_account",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 13922, 195))
)

/**
 * Bytes 14118 through 14189, 72 bytes; the terms text follows at 14191.
 */
internal fun init_sso_login_this_field_is_required(): StringResource = StringResource(
    "string:sso_login_this_field_is_required", "sso_login_this_field_is_required",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 14118, 72))
)

/**
 * Bytes 14191 through 14347, 157 bytes; the welcome-back text follows at 14349.
 */
internal fun init_sso_login_tnc(): StringResource = StringResource(
    "string:sso_login_tnc", "sso_login_tnc",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 14191, 157))
)

/**
 * Bytes 14349 through 14394, 46 bytes; the need-help entry follows at 14396.
 */
internal fun init_sso_login_welcome_back(): StringResource = StringResource(
    "string:sso_login_welcome_back", "sso_login_welcome_back",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 14349, 46))
)

/**
 * Bytes 14396 through 14446, 51 bytes, a separate range from sso_askBo at 2284.
 */
internal fun init_sso_need_help_askbo(): StringResource = StringResource(
    "string:sso_need_help_askbo", "sso_need_help_askbo",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 14396, 51))
)

/**
 * Bytes 14448 through 14477, 30 bytes; the subtitle follows at 14479.
 */
internal fun init_sso_no_internet_ok(): StringResource = StringResource(
    "string:sso_no_internet_ok", "sso_no_internet_ok",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 14448, 30))
)

/**
 * Bytes 14479 through 14602, 124 bytes; the title follows at 14604.
 */
internal fun init_sso_no_internet_subtitle(): StringResource = StringResource(
    "string:sso_no_internet_subtitle", "sso_no_internet_subtitle",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 14479, 124))
)

/**
 * Bytes 14604 through 14668, 65 bytes. The next table range, at 14670, is the dob error rather
 * than the bare dob key.
 */
internal fun init_sso_no_internet_title(): StringResource = StringResource(
    "string:sso_no_internet_title", "sso_no_internet_title",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 14604, 65))
)

/**
 * Bytes 14754 through 14818. It is declared before its _error variant yet read from after it,
 * since that range ends at 14752.
 */
internal fun init_sso_personal_info_dob(): StringResource = StringResource(
    "string:sso_personal_info_dob", "sso_personal_info_dob",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 14754, 65))
)

/**
 * Bytes 14670 through 14752, 83 bytes, the first personal-info range in table order.
 */
internal fun init_sso_personal_info_dob_error(): StringResource = StringResource(
    "string:sso_personal_info_dob_error", "sso_personal_info_dob_error",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 14670, 83))
)

/**
 * Bytes 14894 through 14932, 39 bytes. As with dob, the bare key's range follows its _error
 * variant, which ends at 14892.
 */
internal fun init_sso_personal_info_email(): StringResource = StringResource(
    "string:sso_personal_info_email", "sso_personal_info_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 14894, 39))
)

/**
 * Bytes 14820 through 14892, 73 bytes, directly after the bare dob range.
 */
internal fun init_sso_personal_info_email_error(): StringResource = StringResource(
    "string:sso_personal_info_email_error", "sso_personal_info_email_error",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 14820, 73))
)

/**
 * Bytes 14934 through 14998, 65 bytes; the field-required text follows at 15000.
 */
internal fun init_sso_personal_info_family_name(): StringResource = StringResource(
    "string:sso_personal_info_family_name", "sso_personal_info_family_name",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 14934, 65))
)

/**
 * Bytes 15000 through 15071, 72 bytes; the first-name label follows at 15073.
 */
internal fun init_sso_personal_info_field_required(): StringResource = StringResource(
    "string:sso_personal_info_field_required", "sso_personal_info_field_required",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 15000, 72))
)

/**
 * Bytes 15073 through 15124, 52 bytes; the female label follows at 15126.
 */
internal fun init_sso_personal_info_first_name(): StringResource = StringResource(
    "string:sso_personal_info_first_name", "sso_personal_info_first_name",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 15073, 52))
)

/**
 * Bytes 15126 through 15172, 47 bytes; the male label follows at 15174.
 */
internal fun init_sso_personal_info_gender_female(): StringResource = StringResource(
    "string:sso_personal_info_gender_female", "sso_personal_info_gender_female",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 15126, 47))
)

/**
 * Bytes 15174 through 15218, 45 bytes. The next table range, at 15220, is guardian info rather
 * than the bare guardian key.
 */
internal fun init_sso_personal_info_gender_male(): StringResource = StringResource(
    "string:sso_personal_info_gender_male", "sso_personal_info_gender_male",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 15174, 45))
)

/**
 * Bytes 15515 through 15560. It is declared before the four guardian_ keys but read from after all
 * of them, the last ending at 15513.
 */
internal fun init_sso_personal_info_guardian(): StringResource = StringResource(
    "string:sso_personal_info_guardian", "sso_personal_info_guardian",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 15515, 46))
)

/**
 * Bytes 15220 through 15290, 71 bytes, the first of the guardian_ ranges in table order.
 */
internal fun init_sso_personal_info_guardian_info(): StringResource = StringResource(
    "string:sso_personal_info_guardian_info", "sso_personal_info_guardian_info",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 15220, 71))
)

/**
 * Bytes 15292 through 15340, 49 bytes; the relationship label follows at 15342.
 */
internal fun init_sso_personal_info_guardian_parent(): StringResource = StringResource(
    "string:sso_personal_info_guardian_parent", "sso_personal_info_guardian_parent",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 15292, 49))
)

/**
 * Bytes 15342 through 15404, 63 bytes; the sub title follows at 15406.
 */
internal fun init_sso_personal_info_guardian_relationship(): StringResource = StringResource(
    "string:sso_personal_info_guardian_relationship", "sso_personal_info_guardian_relationship",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 15342, 63))
)

/**
 * Bytes 15406 through 15513, 108 bytes, the last guardian_ range. The bare guardian key's range
 * follows at 15515.
 */
internal fun init_sso_personal_info_guardian_sub_title(): StringResource = StringResource(
    "string:sso_personal_info_guardian_sub_title", "sso_personal_info_guardian_sub_title",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 15406, 108))
)

/**
 * Bytes 15562 through 15621, 60 bytes. The next table range, at 15623, is the mobile error, not
 * the bare mobile key.
 */
internal fun init_sso_personal_info_header(): StringResource = StringResource(
    "string:sso_personal_info_header", "sso_personal_info_header",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 15562, 60))
)

/**
 * Bytes 15710 through 15761, 52 bytes, read after the mobile error that ends at 15708.
 */
internal fun init_sso_personal_info_mobile(): StringResource = StringResource(
    "string:sso_personal_info_mobile", "sso_personal_info_mobile",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 15710, 52))
)

/**
 * Bytes 15623 through 15708, 86 bytes, directly after the header range.
 */
internal fun init_sso_personal_info_mobile_error(): StringResource = StringResource(
    "string:sso_personal_info_mobile_error", "sso_personal_info_mobile_error",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 15623, 86))
)

/**
 * Bytes 15763 through 15930, 168 bytes. The next table range, at 15932, is the passport-number
 * error.
 */
internal fun init_sso_personal_info_name_malformed(): StringResource = StringResource(
    "string:sso_personal_info_name_malformed", "sso_personal_info_name_malformed",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 15763, 168))
)

/**
 * Bytes 16028 through 16092, 65 bytes, read after its _error variant, which ends at 16026.
 */
internal fun init_sso_personal_info_passport_number(): StringResource = StringResource(
    "string:sso_personal_info_passport_number", "sso_personal_info_passport_number",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 16028, 65))
)

/**
 * Bytes 15932 through 16026, 95 bytes, directly after the malformed-name range.
 */
internal fun init_sso_personal_info_passport_number_error(): StringResource = StringResource(
    "string:sso_personal_info_passport_number_error", "sso_personal_info_passport_number_error",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 15932, 95))
)

/**
 * Bytes 16094 through 16172, 79 bytes. The next table range, at 16174, is saved-successfully
 * rather than save.
 */
internal fun init_sso_personal_info_popular_countries(): StringResource = StringResource(
    "string:sso_personal_info_popular_countries", "sso_personal_info_popular_countries",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 16094, 79))
)

/**
 * Bytes 16243 through 16280, 38 bytes. The key is a prefix of
 * sso_personal_info_saved_successfully, and as with the other such pairs its range comes after the
 * longer key's, which ends at 16241.
 */
internal fun init_sso_personal_info_save(): StringResource = StringResource(
    "string:sso_personal_info_save", "sso_personal_info_save",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 16243, 38))
)

/**
 * Bytes 16174 through 16241, 68 bytes, directly after the popular-countries range.
 */
internal fun init_sso_personal_info_saved_successfully(): StringResource = StringResource(
    "string:sso_personal_info_saved_successfully", "sso_personal_info_saved_successfully",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 16174, 68))
)

/**
 * Bytes 16282 through 16355, 74 bytes. The mixed-case key appears unchanged in both the id and key
 * strings.
 */
internal fun init_sso_personal_info_set_As_emergency(): StringResource = StringResource(
    "string:sso_personal_info_set_As_emergency", "sso_personal_info_set_As_emergency",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 16282, 74))
)

/**
 * Bytes 16357 through 16444, 88 bytes; the name-limit text follows at 16446.
 */
internal fun init_sso_phone_number_updated_message(): StringResource = StringResource(
    "string:sso_phone_number_updated_message", "sso_phone_number_updated_message",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 16357, 88))
)

/**
 * Bytes 16446 through 16617, 172 bytes; the OTP hours label follows at 16619.
 */
internal fun init_sso_reached_personal_info_name_limit(): StringResource = StringResource(
    "string:sso_reached_personal_info_name_limit", "sso_reached_personal_info_name_limit",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 16446, 172))
)

/**
 * Bytes 16619 through 16660, 42 bytes; the max-changes banner follows at 16662.
 */
internal fun init_sso_request_otp_text_hours(): StringResource = StringResource(
    "string:sso_request_otp_text_hours", "sso_request_otp_text_hours",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 16619, 42))
)

/**
 * Bytes 16662 through 16863, 202 bytes; the minutes label follows at 16865.
 */
internal fun init_sso_request_otp_text_max_changes_single_banner_message(): StringResource = StringResource(
    "string:sso_request_otp_text_max_changes_single_banner_message", "sso_request_otp_text_max_changes_single_banner_message",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 16662, 202))
)

/**
 * Bytes 16865 through 16912, 48 bytes; the need-help entry follows at 16914.
 */
internal fun init_sso_request_otp_text_minutes(): StringResource = StringResource(
    "string:sso_request_otp_text_minutes", "sso_request_otp_text_minutes",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 16865, 48))
)

/**
 * Bytes 16914 through 16982, 69 bytes, a separate range from both sso_askBo and
 * sso_need_help_askbo.
 */
internal fun init_sso_request_otp_text_need_help_ask_bo(): StringResource = StringResource(
    "string:sso_request_otp_text_need_help_ask_bo", "sso_request_otp_text_need_help_ask_bo",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 16914, 69))
)

/**
 * Bytes 16984 through 17151, 168 bytes; the reset-password entries start at 17153.
 */
internal fun init_sso_request_otp_text_reached_max_otp_request(): StringResource = StringResource(
    "string:sso_request_otp_text_reached_max_otp_request", "sso_request_otp_text_reached_max_otp_request",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 16984, 168))
)

/**
 * Bytes 17153 through 17226, 74 bytes; the confirm-password label follows at 17228.
 */
internal fun init_sso_reset_password_change_password_for(): StringResource = StringResource(
    "string:sso_reset_password_change_password_for", "sso_reset_password_change_password_for",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17153, 74))
)

/**
 * Bytes 17228 through 17294, 67 bytes; the create-password label follows at 17296.
 */
internal fun init_sso_reset_password_confirm_password(): StringResource = StringResource(
    "string:sso_reset_password_confirm_password", "sso_reset_password_confirm_password",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17228, 67))
)

/**
 * Bytes 17296 through 17357, 62 bytes; the empty-field error follows at 17359.
 */
internal fun init_sso_reset_password_create_password(): StringResource = StringResource(
    "string:sso_reset_password_create_password", "sso_reset_password_create_password",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17296, 62))
)

/**
 * Bytes 17359 through 17443, 85 bytes; the not-valid error follows at 17445.
 */
internal fun init_sso_reset_password_error_empty_field_required(): StringResource = StringResource(
    "string:sso_reset_password_error_empty_field_required", "sso_reset_password_error_empty_field_required",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17359, 85))
)

/**
 * Bytes 17445 through 17498, 54 bytes; the submit label follows at 17500.
 */
internal fun init_sso_reset_password_error_not_valid(): StringResource = StringResource(
    "string:sso_reset_password_error_not_valid", "sso_reset_password_error_not_valid",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17445, 54))
)

/**
 * Bytes 17500 through 17540, 41 bytes; the member-id search message follows at 17542.
 */
internal fun init_sso_reset_password_submit(): StringResource = StringResource(
    "string:sso_reset_password_submit", "sso_reset_password_submit",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17500, 41))
)

/**
 * Bytes 17542 through 17621, 80 bytes; the sign-up entries start at 17623.
 */
internal fun init_sso_search_for_big_member_id_msg(): StringResource = StringResource(
    "string:sso_search_for_big_member_id_msg", "sso_search_for_big_member_id_msg",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17542, 80))
)

/**
 * Bytes 17623 through 17654, 32 bytes; the change-language label follows at 17656.
 */
internal fun init_sso_signup_apple(): StringResource = StringResource(
    "string:sso_signup_apple", "sso_signup_apple",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17623, 32))
)

/**
 * Bytes 17656 through 17709, 54 bytes, one byte longer than the login change-language entry at
 * 11101.
 */
internal fun init_sso_signup_change_language(): StringResource = StringResource(
    "string:sso_signup_change_language", "sso_signup_change_language",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17656, 54))
)

/**
 * Bytes 17711 through 17749, 39 bytes, one byte longer than the matching login entry at 11550. The
 * sign-up form entries start at 17751.
 */
internal fun init_sso_signup_facebook(): StringResource = StringResource(
    "string:sso_signup_facebook", "sso_signup_facebook",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17711, 39))
)

/**
 * Bytes 17751 through 17814, 64 bytes; the continue label follows at 17816.
 */
internal fun init_sso_signup_form_already_a_member(): StringResource = StringResource(
    "string:sso_signup_form_already_a_member", "sso_signup_form_already_a_member",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17751, 64))
)

/**
 * Bytes 17816 through 17859, 44 bytes; the country-region label follows at 17861.
 */
internal fun init_sso_signup_form_continue(): StringResource = StringResource(
    "string:sso_signup_form_continue", "sso_signup_form_continue",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17816, 44))
)

/**
 * Bytes 17861 through 17918, 58 bytes; the date-of-birth label follows at 17920.
 */
internal fun init_sso_signup_form_country_region(): StringResource = StringResource(
    "string:sso_signup_form_country_region", "sso_signup_form_country_region",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17861, 58))
)

/**
 * Bytes 17920 through 17992, 73 bytes; the email-registered text follows at 17994.
 */
internal fun init_sso_signup_form_date_of_birth(): StringResource = StringResource(
    "string:sso_signup_form_date_of_birth", "sso_signup_form_date_of_birth",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17920, 73))
)

/**
 * Bytes 17994 through 18077, 84 bytes; the empty-field error follows at 18079.
 */
internal fun init_sso_signup_form_email_registered(): StringResource = StringResource(
    "string:sso_signup_form_email_registered", "sso_signup_form_email_registered",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 17994, 84))
)

/**
 * Bytes 18079 through 18160, 82 bytes. The next table range, at 18162, is invalid-email-entered
 * rather than invalid-email.
 */
internal fun init_sso_signup_form_error_empty_field_required(): StringResource = StringResource(
    "string:sso_signup_form_error_empty_field_required", "sso_signup_form_error_empty_field_required",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 18079, 82))
)

/**
 * Bytes 18258 through 18336, 79 bytes, read after the _entered variant, which ends at 18256.
 */
internal fun init_sso_signup_form_error_invalid_email(): StringResource = StringResource(
    "string:sso_signup_form_error_invalid_email", "sso_signup_form_error_invalid_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 18258, 79))
)

/**
 * Bytes 18162 through 18256, 95 bytes, directly after the empty-field error.
 */
internal fun init_sso_signup_form_error_invalid_email_entered(): StringResource = StringResource(
    "string:sso_signup_form_error_invalid_email_entered", "sso_signup_form_error_invalid_email_entered",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 18162, 95))
)

/**
 * Bytes 18338 through 18429, 92 bytes. Declaration order resumes here.
 */
internal fun init_sso_signup_form_error_invalid_mobile(): StringResource = StringResource(
    "string:sso_signup_form_error_invalid_mobile", "sso_signup_form_error_invalid_mobile",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 18338, 92))
)

/**
 * Bytes 18431 through 18592, 162 bytes; the not-valid error follows at 18594.
 */
internal fun init_sso_signup_form_error_name(): StringResource = StringResource(
    "string:sso_signup_form_error_name", "sso_signup_form_error_name",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 18431, 162))
)

/**
 * Bytes 18594 through 18644, 51 bytes; the female label follows at 18646.
 */
internal fun init_sso_signup_form_error_not_valid(): StringResource = StringResource(
    "string:sso_signup_form_error_not_valid", "sso_signup_form_error_not_valid",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 18594, 51))
)

/**
 * Bytes 18646 through 18683, 38 bytes; the given-name label follows at 18685.
 */
internal fun init_sso_signup_form_female(): StringResource = StringResource(
    "string:sso_signup_form_female", "sso_signup_form_female",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 18646, 38))
)

/**
 * Bytes 18685 through 18734, 50 bytes; the male label follows at 18736.
 */
internal fun init_sso_signup_form_given_name(): StringResource = StringResource(
    "string:sso_signup_form_given_name", "sso_signup_form_given_name",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 18685, 50))
)

/**
 * Bytes 18736 through 18771, 36 bytes; the mobile-number label follows at 18773.
 */
internal fun init_sso_signup_form_male(): StringResource = StringResource(
    "string:sso_signup_form_male", "sso_signup_form_male",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 18736, 36))
)

/**
 * Bytes 18773 through 18829, 57 bytes; the password digits text follows at 18831.
 */
internal fun init_sso_signup_form_mobile_number(): StringResource = StringResource(
    "string:sso_signup_form_mobile_number", "sso_signup_form_mobile_number",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 18773, 57))
)

/**
 * Bytes 18831 through 18894, 64 bytes; the length text, also 64 bytes, follows at 18896.
 */
internal fun init_sso_signup_form_password_digits_text(): StringResource = StringResource(
    "string:sso_signup_form_password_digits_text", "sso_signup_form_password_digits_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 18831, 64))
)

/**
 * Bytes 18896 through 18959; the letters text follows at 18961.
 */
internal fun init_sso_signup_form_password_length_text(): StringResource = StringResource(
    "string:sso_signup_form_password_length_text", "sso_signup_form_password_length_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 18896, 64))
)

/**
 * Bytes 18961 through 19065, 105 bytes; the requirements text follows at 19067.
 */
internal fun init_sso_signup_form_password_letters_text(): StringResource = StringResource(
    "string:sso_signup_form_password_letters_text", "sso_signup_form_password_letters_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 18961, 105))
)

/**
 * Bytes 19067 through 19147, 81 bytes; the popular-countries label follows at 19149.
 */
internal fun init_sso_signup_form_password_requirements(): StringResource = StringResource(
    "string:sso_signup_form_password_requirements", "sso_signup_form_password_requirements",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 19067, 81))
)

/**
 * Bytes 19149 through 19225, 77 bytes; the sign-up label follows at 19227.
 */
internal fun init_sso_signup_form_popular_countries(): StringResource = StringResource(
    "string:sso_signup_form_popular_countries", "sso_signup_form_popular_countries",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 19149, 77))
)

/**
 * Bytes 19227 through 19269, 43 bytes; the surname label follows at 19271.
 */
internal fun init_sso_signup_form_sign_up(): StringResource = StringResource(
    "string:sso_signup_form_sign_up", "sso_signup_form_sign_up",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 19227, 43))
)

/**
 * Bytes 19271 through 19329, 59 bytes; the support text follows at 19331.
 */
internal fun init_sso_signup_form_surname(): StringResource = StringResource(
    "string:sso_signup_form_surname", "sso_signup_form_surname",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 19271, 59))
)

/**
 * Bytes 19331 through 19415, 85 bytes; the dialing-code label follows at 19417.
 */
internal fun init_sso_signup_form_text_contact_customer_support(): StringResource = StringResource(
    "string:sso_signup_form_text_contact_customer_support", "sso_signup_form_text_contact_customer_support",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 19331, 85))
)

/**
 * Bytes 19417 through 19473, 57 bytes; the mobile-linked error follows at 19475.
 */
internal fun init_sso_signup_form_text_dialing_code(): StringResource = StringResource(
    "string:sso_signup_form_text_dialing_code", "sso_signup_form_text_dialing_code",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 19417, 57))
)

/**
 * Bytes 19475 through 19668, 194 bytes; the unable-to-process error follows at 19670.
 */
internal fun init_sso_signup_form_text_error_mobile_number_linked_to_another_account(): StringResource = StringResource(
    "string:sso_signup_form_text_error_mobile_number_linked_to_another_account", "sso_signup_form_text_error_mobile_number_linked_to_another_account",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 19475, 194))
)

/**
 * Bytes 19670 through 19845, 176 bytes; the get-help label follows at 19847.
 */
internal fun init_sso_signup_form_text_error_unable_to_process_your_signup_request(): StringResource = StringResource(
    "string:sso_signup_form_text_error_unable_to_process_your_signup_request", "sso_signup_form_text_error_unable_to_process_your_signup_request",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 19670, 176))
)

/**
 * Bytes 19847 through 19885, 39 bytes; the next sign-up entry follows at 19887.
 */
internal fun init_sso_signup_get_help(): StringResource = StringResource(
    "string:sso_signup_get_help", "sso_signup_get_help",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 19847, 39))
)

/**
 * Bytes 19887 through 19919, 33 bytes; the next terms entry follows at 19921.
 */
internal fun init_sso_signup_google(): StringResource = StringResource(
    "string:sso_signup_google", "sso_signup_google",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 19887, 33))
)

/**
 * Bytes 19921 through 20041, 121 bytes, one byte longer than its login counterpart at 11719.
 */
internal fun init_sso_signup_huawei_tnc(): StringResource = StringResource(
    "string:sso_signup_huawei_tnc", "sso_signup_huawei_tnc",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 19921, 121))
)

/**
 * Bytes 20043 through 20094, 52 bytes; the onboarding entries start at 20096.
 */
internal fun init_sso_signup_login_instead(): StringResource = StringResource(
    "string:sso_signup_login_instead", "sso_signup_login_instead",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 20043, 52))
)

/**
 * Bytes 20096 through 20175, 80 bytes. The zero-padded suffixes keep the three onboarding keys in
 * numeric order in both code and table.
 */
internal fun init_sso_signup_onboarding_01(): StringResource = StringResource(
    "string:sso_signup_onboarding_01", "sso_signup_onboarding_01",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 20096, 80))
)

/**
 * Bytes 20177 through 20248, 72 bytes; the third onboarding entry, also 72 bytes, follows at
 * 20250.
 */
internal fun init_sso_signup_onboarding_02(): StringResource = StringResource(
    "string:sso_signup_onboarding_02", "sso_signup_onboarding_02",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 20177, 72))
)

/**
 * Bytes 20250 through 20321; the or-sign-up-with text follows at 20323.
 */
internal fun init_sso_signup_onboarding_03(): StringResource = StringResource(
    "string:sso_signup_onboarding_03", "sso_signup_onboarding_03",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 20250, 72))
)

/**
 * Bytes 20323 through 20376, 54 bytes; the privacy-policy label follows at 20378.
 */
internal fun init_sso_signup_or_sign_up_with(): StringResource = StringResource(
    "string:sso_signup_or_sign_up_with", "sso_signup_or_sign_up_with",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 20323, 54))
)

/**
 * Bytes 20378 through 20430, 53 bytes; the signup label follows at 20432.
 */
internal fun init_sso_signup_privacy_policy(): StringResource = StringResource(
    "string:sso_signup_privacy_policy", "sso_signup_privacy_policy",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 20378, 53))
)

/**
 * Bytes 20432 through 20468, 37 bytes; the terms-of-use label follows at 20470.
 */
internal fun init_sso_signup_signup(): StringResource = StringResource(
    "string:sso_signup_signup", "sso_signup_signup",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 20432, 37))
)

/**
 * Bytes 20470 through 20516, 47 bytes; the terms text follows at 20518.
 */
internal fun init_sso_signup_terms_of_use(): StringResource = StringResource(
    "string:sso_signup_terms_of_use", "sso_signup_terms_of_use",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 20470, 47))
)

/**
 * Bytes 20518 through 20679, 162 bytes; the travel-info entries start at 20681.
 */
internal fun init_sso_signup_tnc(): StringResource = StringResource(
    "string:sso_signup_tnc", "sso_signup_tnc",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 20518, 162))
)

/**
 * Bytes 20681 through 20742, 62 bytes; the emergency family-name label follows at 20744.
 */
internal fun init_sso_travel_info_emergency_dialing_code(): StringResource = StringResource(
    "string:sso_travel_info_emergency_dialing_code", "sso_travel_info_emergency_dialing_code",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 20681, 62))
)

/**
 * Bytes 20744 through 20816, 73 bytes; the given-name label follows at 20818.
 */
internal fun init_sso_travel_info_emergency_family_name(): StringResource = StringResource(
    "string:sso_travel_info_emergency_family_name", "sso_travel_info_emergency_family_name",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 20744, 73))
)

/**
 * Bytes 20818 through 20877, 60 bytes; the emergency header follows at 20879.
 */
internal fun init_sso_travel_info_emergency_given_name(): StringResource = StringResource(
    "string:sso_travel_info_emergency_given_name", "sso_travel_info_emergency_given_name",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 20818, 60))
)

/**
 * Bytes 20879 through 20942, 64 bytes; the relationship label follows at 20944.
 */
internal fun init_sso_travel_info_emergency_header(): StringResource = StringResource(
    "string:sso_travel_info_emergency_header", "sso_travel_info_emergency_header",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 20879, 64))
)

/**
 * Bytes 20944 through 21005, 62 bytes; the sub title follows at 21007.
 */
internal fun init_sso_travel_info_emergency_relationship(): StringResource = StringResource(
    "string:sso_travel_info_emergency_relationship", "sso_travel_info_emergency_relationship",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 20944, 62))
)

/**
 * Bytes 21007 through 21101, 95 bytes; the field-required text follows at 21103.
 */
internal fun init_sso_travel_info_emergency_sub_title(): StringResource = StringResource(
    "string:sso_travel_info_emergency_sub_title", "sso_travel_info_emergency_sub_title",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 21007, 95))
)

/**
 * Bytes 21103 through 21172, 70 bytes; the travel header follows at 21174.
 */
internal fun init_sso_travel_info_field_required(): StringResource = StringResource(
    "string:sso_travel_info_field_required", "sso_travel_info_field_required",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 21103, 70))
)

/**
 * Bytes 21174 through 21227, 54 bytes; the invalid national ID error follows at 21229.
 */
internal fun init_sso_travel_info_header(): StringResource = StringResource(
    "string:sso_travel_info_header", "sso_travel_info_header",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 21174, 54))
)

/**
 * Bytes 21229 through 21323, 95 bytes; the invalid passport error follows at 21325.
 */
internal fun init_sso_travel_info_invalid_national_id(): StringResource = StringResource(
    "string:sso_travel_info_invalid_national_id", "sso_travel_info_invalid_national_id",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 21229, 95))
)

/**
 * Bytes 21325 through 21412, 88 bytes. The next table range, at 21414, is the issuing-country
 * error rather than the bare issuing-country key.
 */
internal fun init_sso_travel_info_invalid_passport(): StringResource = StringResource(
    "string:sso_travel_info_invalid_passport", "sso_travel_info_invalid_passport",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 21325, 88))
)

/**
 * Bytes 21504 through 21562, 59 bytes, read after its _error variant, which ends at 21502.
 */
internal fun init_sso_travel_info_issuing_country(): StringResource = StringResource(
    "string:sso_travel_info_issuing_country", "sso_travel_info_issuing_country",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 21504, 59))
)

/**
 * Bytes 21414 through 21502, 89 bytes, directly after the invalid passport range.
 */
internal fun init_sso_travel_info_issuing_country_error(): StringResource = StringResource(
    "string:sso_travel_info_issuing_country_error", "sso_travel_info_issuing_country_error",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 21414, 89))
)

/**
 * Bytes 22059 through 22125. It is declared before the six national_id_ keys yet read from after
 * all of them, the last ending at 22057.
 */
internal fun init_sso_travel_info_national_id(): StringResource = StringResource(
    "string:sso_travel_info_national_id", "sso_travel_info_national_id",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 22059, 67))
)

/**
 * Bytes 21564 through 21653, 90 bytes, the first national_id_ range in the table.
 */
internal fun init_sso_travel_info_national_id_expiry(): StringResource = StringResource(
    "string:sso_travel_info_national_id_expiry", "sso_travel_info_national_id_expiry",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 21564, 90))
)

/**
 * Bytes 21655 through 21741, 87 bytes; the is-expiring text follows at 21743.
 */
internal fun init_sso_travel_info_national_id_has_expired(): StringResource = StringResource(
    "string:sso_travel_info_national_id_has_expired", "sso_travel_info_national_id_has_expired",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 21655, 87))
)

/**
 * Bytes 21743 through 21837, 95 bytes; the no-expiry-date text follows at 21839.
 */
internal fun init_sso_travel_info_national_id_is_expiring(): StringResource = StringResource(
    "string:sso_travel_info_national_id_is_expiring", "sso_travel_info_national_id_is_expiring",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 21743, 95))
)

/**
 * Bytes 21839 through 21905, 67 bytes; the number label follows at 21907.
 */
internal fun init_sso_travel_info_national_id_no_exp_date(): StringResource = StringResource(
    "string:sso_travel_info_national_id_no_exp_date", "sso_travel_info_national_id_no_exp_date",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 21839, 67))
)

/**
 * Bytes 21907 through 21972, 66 bytes; the subtitle follows at 21974.
 */
internal fun init_sso_travel_info_national_id_number(): StringResource = StringResource(
    "string:sso_travel_info_national_id_number", "sso_travel_info_national_id_number",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 21907, 66))
)

/**
 * Bytes 21974 through 22057, 84 bytes, the last national_id_ range. The bare national_id range
 * follows at 22059.
 */
internal fun init_sso_travel_info_national_id_subtitle(): StringResource = StringResource(
    "string:sso_travel_info_national_id_subtitle", "sso_travel_info_national_id_subtitle",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 21974, 84))
)

/**
 * Bytes 22228 through 22291, 64 bytes, read after its subtext variant, which ends at 22226.
 */
internal fun init_sso_travel_info_passport_details(): StringResource = StringResource(
    "string:sso_travel_info_passport_details", "sso_travel_info_passport_details",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 22228, 64))
)

/**
 * Bytes 22127 through 22226, 100 bytes, directly after the bare national_id range.
 */
internal fun init_sso_travel_info_passport_details_subtext(): StringResource = StringResource(
    "string:sso_travel_info_passport_details_subtext", "sso_travel_info_passport_details_subtext",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 22127, 100))
)

/**
 * Bytes 22293 through 22375, 83 bytes. Declaration order resumes after the passport-details range.
 */
internal fun init_sso_travel_info_passport_expiry(): StringResource = StringResource(
    "string:sso_travel_info_passport_expiry", "sso_travel_info_passport_expiry",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 22293, 83))
)

/**
 * Bytes 22377 through 22456, 80 bytes; the is-expiring text follows at 22458.
 */
internal fun init_sso_travel_info_passport_has_expired(): StringResource = StringResource(
    "string:sso_travel_info_passport_has_expired", "sso_travel_info_passport_has_expired",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 22377, 80))
)

/**
 * Bytes 22458 through 22545, 88 bytes; the combined passport-and-ID expiry text follows at 22547.
 */
internal fun init_sso_travel_info_passport_is_expiring(): StringResource = StringResource(
    "string:sso_travel_info_passport_is_expiring", "sso_travel_info_passport_is_expiring",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 22458, 88))
)

/**
 * Bytes 22547 through 22658, 112 bytes; its is-expiring counterpart follows at 22660.
 */
internal fun init_sso_travel_info_passport_national_id_has_expired(): StringResource = StringResource(
    "string:sso_travel_info_passport_national_id_has_expired", "sso_travel_info_passport_national_id_has_expired",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 22547, 112))
)

/**
 * Bytes 22660 through 22779, 120 bytes; the passport-number label follows at 22781.
 */
internal fun init_sso_travel_info_passport_national_id_is_expiring(): StringResource = StringResource(
    "string:sso_travel_info_passport_national_id_is_expiring", "sso_travel_info_passport_national_id_is_expiring",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 22660, 120))
)

/**
 * Bytes 22781 through 22839, 59 bytes; the popular-countries label follows at 22841.
 */
internal fun init_sso_travel_info_passport_number(): StringResource = StringResource(
    "string:sso_travel_info_passport_number", "sso_travel_info_passport_number",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 22781, 59))
)

/**
 * Bytes 22841 through 22917, 77 bytes. Several other popular-countries entries have the same size,
 * each at its own offset.
 */
internal fun init_sso_travel_info_popular_countries(): StringResource = StringResource(
    "string:sso_travel_info_popular_countries", "sso_travel_info_popular_countries",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 22841, 77))
)

/**
 * Bytes 22919 through 22964, 46 bytes. The seven relation keys run in the same alphabetical order
 * in code and table.
 */
internal fun init_sso_travel_info_relation_child(): StringResource = StringResource(
    "string:sso_travel_info_relation_child", "sso_travel_info_relation_child",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 22919, 46))
)

/**
 * Bytes 22966 through 23012, 47 bytes; the guardian relation follows at 23014.
 */
internal fun init_sso_travel_info_relation_friend(): StringResource = StringResource(
    "string:sso_travel_info_relation_friend", "sso_travel_info_relation_friend",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 22966, 47))
)

/**
 * Bytes 23014 through 23066, 53 bytes; the other relation follows at 23068.
 */
internal fun init_sso_travel_info_relation_guardian(): StringResource = StringResource(
    "string:sso_travel_info_relation_guardian", "sso_travel_info_relation_guardian",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23014, 53))
)

/**
 * Bytes 23068 through 23113, 46 bytes; the parent relation follows at 23115.
 */
internal fun init_sso_travel_info_relation_other(): StringResource = StringResource(
    "string:sso_travel_info_relation_other", "sso_travel_info_relation_other",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23068, 46))
)

/**
 * Bytes 23115 through 23161, 47 bytes; the relative relation follows at 23163.
 */
internal fun init_sso_travel_info_relation_parent(): StringResource = StringResource(
    "string:sso_travel_info_relation_parent", "sso_travel_info_relation_parent",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23115, 47))
)

/**
 * Bytes 23163 through 23215, 53 bytes; the spouse relation follows at 23217.
 */
internal fun init_sso_travel_info_relation_relative(): StringResource = StringResource(
    "string:sso_travel_info_relation_relative", "sso_travel_info_relation_relative",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23163, 53))
)

/**
 * Bytes 23217 through 23263, 47 bytes; the saved-successfully text follows at 23265.
 */
internal fun init_sso_travel_info_relation_spouse(): StringResource = StringResource(
    "string:sso_travel_info_relation_spouse", "sso_travel_info_relation_spouse",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23217, 47))
)

/**
 * Bytes 23265 through 23330, 66 bytes; the save entry follows at 23332.
 */
internal fun init_sso_travel_info_saved_successfully(): StringResource = StringResource(
    "string:sso_travel_info_saved_successfully", "sso_travel_info_saved_successfully",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23265, 66))
)

/**
 * Bytes 23332 through 23383, 52 bytes; the unlock-account entries start at 23385.
 */
internal fun init_sso_travel_info_sso_travel_info_save(): StringResource = StringResource(
    "string:sso_travel_info_sso_travel_info_save", "sso_travel_info_sso_travel_info_save",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23332, 52))
)

/**
 * Bytes 23385 through 23437, 53 bytes; the request-another-email label follows at 23439.
 */
internal fun init_sso_unlock_account_header(): StringResource = StringResource(
    "string:sso_unlock_account_header", "sso_unlock_account_header",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23385, 53))
)

/**
 * Bytes 23439 through 23514, 76 bytes, two bytes shorter than the email-activation
 * request-another-email entry at 7794.
 */
internal fun init_sso_unlock_account_request_another_email(): StringResource = StringResource(
    "string:sso_unlock_account_request_another_email", "sso_unlock_account_request_another_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23439, 76))
)

/**
 * Bytes 23516 through 23603, 88 bytes; the title follows at 23605.
 */
internal fun init_sso_unlock_account_text_resend_verification_link(): StringResource = StringResource(
    "string:sso_unlock_account_text_resend_verification_link", "sso_unlock_account_text_resend_verification_link",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23516, 88))
)

/**
 * Bytes 23605 through 23708, 104 bytes; the update-email entries start at 23710.
 */
internal fun init_sso_unlock_account_title(): StringResource = StringResource(
    "string:sso_unlock_account_title", "sso_unlock_account_title",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23605, 104))
)

/**
 * Bytes 23710 through 23775, 66 bytes; the field-required text follows at 23777.
 */
internal fun init_sso_update_email_error(): StringResource = StringResource(
    "string:sso_update_email_error", "sso_update_email_error",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23710, 66))
)

/**
 * Bytes 23777 through 23847, 71 bytes; the submit label follows at 23849.
 */
internal fun init_sso_update_email_field_required(): StringResource = StringResource(
    "string:sso_update_email_field_required", "sso_update_email_field_required",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23777, 71))
)

/**
 * Bytes 23849 through 23887, 39 bytes; the text entry follows at 23889.
 */
internal fun init_sso_update_email_submit(): StringResource = StringResource(
    "string:sso_update_email_submit", "sso_update_email_submit",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23849, 39))
)

/**
 * Bytes 23889 through 23925, 37 bytes; the enter-email label follows at 23927.
 */
internal fun init_sso_update_email_text(): StringResource = StringResource(
    "string:sso_update_email_text", "sso_update_email_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23889, 37))
)

/**
 * Bytes 23927 through 24004, 78 bytes; the enter-phone-number label follows at 24006.
 */
internal fun init_sso_update_enter_email(): StringResource = StringResource(
    "string:sso_update_enter_email", "sso_update_enter_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 23927, 78))
)

/**
 * Bytes 24006 through 24082, 77 bytes; the phone continue label follows at 24084.
 */
internal fun init_sso_update_enter_phone_number(): StringResource = StringResource(
    "string:sso_update_enter_phone_number", "sso_update_enter_phone_number",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 24006, 77))
)

/**
 * Bytes 24084 through 24128, 45 bytes; the phone field-required text follows at 24130.
 */
internal fun init_sso_update_phone_continue(): StringResource = StringResource(
    "string:sso_update_phone_continue", "sso_update_phone_continue",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 24084, 45))
)

/**
 * Bytes 24130 through 24200, 71 bytes, the same size as the update-email field-required entry at
 * 23777.
 */
internal fun init_sso_update_phone_field_required(): StringResource = StringResource(
    "string:sso_update_phone_field_required", "sso_update_phone_field_required",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 24130, 71))
)

/**
 * Bytes 24202 through 24286, 85 bytes; the popular-countries label follows at 24288.
 */
internal fun init_sso_update_phone_number_error(): StringResource = StringResource(
    "string:sso_update_phone_number_error", "sso_update_phone_number_error",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 24202, 85))
)

/**
 * Bytes 24288 through 24365, 78 bytes; the verify-account dialog starts at 24367.
 */
internal fun init_sso_update_phone_popular_countries(): StringResource = StringResource(
    "string:sso_update_phone_popular_countries", "sso_update_phone_popular_countries",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 24288, 78))
)

/**
 * Bytes 24367 through 24439, 73 bytes; the primary text follows at 24441.
 */
internal fun init_sso_verify_account_dialog_primary_button_text(): StringResource = StringResource(
    "string:sso_verify_account_dialog_primary_button_text", "sso_verify_account_dialog_primary_button_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 24367, 73))
)

/**
 * Bytes 24441 through 24522, 82 bytes; the secondary text follows at 24524.
 */
internal fun init_sso_verify_account_dialog_primary_text(): StringResource = StringResource(
    "string:sso_verify_account_dialog_primary_text", "sso_verify_account_dialog_primary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 24441, 82))
)

/**
 * Bytes 24524 through 24623, 100 bytes; the given-name label follows at 24625.
 */
internal fun init_sso_verify_account_dialog_secondary_text(): StringResource = StringResource(
    "string:sso_verify_account_dialog_secondary_text", "sso_verify_account_dialog_secondary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 24524, 100))
)

/**
 * Bytes 24625 through 24677, 53 bytes; the subtitle follows at 24679.
 */
internal fun init_sso_verify_account_given_name(): StringResource = StringResource(
    "string:sso_verify_account_given_name", "sso_verify_account_given_name",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 24625, 53))
)

/**
 * Bytes 24679 through 24765, 87 bytes; the surname label follows at 24767.
 */
internal fun init_sso_verify_account_subtitle(): StringResource = StringResource(
    "string:sso_verify_account_subtitle", "sso_verify_account_subtitle",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 24679, 87))
)

/**
 * Bytes 24767 through 24828, 62 bytes; the dialing-code label follows at 24830.
 */
internal fun init_sso_verify_account_surname(): StringResource = StringResource(
    "string:sso_verify_account_surname", "sso_verify_account_surname",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 24767, 62))
)

/**
 * Bytes 24830 through 24889, 60 bytes; the update-mobile text follows at 24891.
 */
internal fun init_sso_verify_account_text_dialing_code(): StringResource = StringResource(
    "string:sso_verify_account_text_dialing_code", "sso_verify_account_text_dialing_code",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 24830, 60))
)

/**
 * Bytes 24891 through 25042, 152 bytes; the title follows at 25044.
 */
internal fun init_sso_verify_account_text_update_mobile_number(): StringResource = StringResource(
    "string:sso_verify_account_text_update_mobile_number", "sso_verify_account_text_update_mobile_number",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 24891, 152))
)

/**
 * Bytes 25044 through 25111, 68 bytes; the sign-out dialog follows at 25113.
 */
internal fun init_sso_verify_account_title(): StringResource = StringResource(
    "string:sso_verify_account_title", "sso_verify_account_title",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 25044, 68))
)

/**
 * Bytes 25113 through 25191, 79 bytes; the primary text follows at 25193.
 */
internal fun init_sso_verify_account_with_sign_out_dialog_primary_button_text(): StringResource = StringResource(
    "string:sso_verify_account_with_sign_out_dialog_primary_button_text", "sso_verify_account_with_sign_out_dialog_primary_button_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 25113, 79))
)

/**
 * Bytes 25193 through 25300, 108 bytes; the secondary button follows at 25302.
 */
internal fun init_sso_verify_account_with_sign_out_dialog_primary_text(): StringResource = StringResource(
    "string:sso_verify_account_with_sign_out_dialog_primary_text", "sso_verify_account_with_sign_out_dialog_primary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 25193, 108))
)

/**
 * Bytes 25302 through 25390, 89 bytes; the secondary text follows at 25392.
 */
internal fun init_sso_verify_account_with_sign_out_dialog_secondary_button_text(): StringResource = StringResource(
    "string:sso_verify_account_with_sign_out_dialog_secondary_button_text", "sso_verify_account_with_sign_out_dialog_secondary_button_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 25302, 89))
)

/**
 * Bytes 25392 through 25565, 174 bytes; the change-email dialog follows at 25567.
 */
internal fun init_sso_verify_account_with_sign_out_dialog_secondary_text(): StringResource = StringResource(
    "string:sso_verify_account_with_sign_out_dialog_secondary_text", "sso_verify_account_with_sign_out_dialog_secondary_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 25392, 174))
)

/**
 * Bytes 25567 through 25632, 66 bytes; the primary text follows at 25634.
 */
internal fun init_sso_verify_dialog_change_email_primary_btn(): StringResource = StringResource(
    "string:sso_verify_dialog_change_email_primary_btn", "sso_verify_dialog_change_email_primary_btn",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 25567, 66))
)

/**
 * Bytes 25634 through 25731, 98 bytes; the secondary button follows at 25733.
 */
internal fun init_sso_verify_dialog_change_email_primary_txt(): StringResource = StringResource(
    "string:sso_verify_dialog_change_email_primary_txt", "sso_verify_dialog_change_email_primary_txt",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 25634, 98))
)

/**
 * Bytes 25733 through 25792, 60 bytes; the secondary text follows at 25794.
 */
internal fun init_sso_verify_dialog_change_email_secondary_btn(): StringResource = StringResource(
    "string:sso_verify_dialog_change_email_secondary_btn", "sso_verify_dialog_change_email_secondary_btn",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 25733, 60))
)

/**
 * Bytes 25794 through 25913, 120 bytes; the change-phone dialog starts at 25915.
 */
internal fun init_sso_verify_dialog_change_email_secondary_txt(): StringResource = StringResource(
    "string:sso_verify_dialog_change_email_secondary_txt", "sso_verify_dialog_change_email_secondary_txt",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 25794, 120))
)

/**
 * Bytes 25915 through 25980, 66 bytes, the same size as the change-email primary button at 25567.
 */
internal fun init_sso_verify_dialog_change_phone_primary_btn(): StringResource = StringResource(
    "string:sso_verify_dialog_change_phone_primary_btn", "sso_verify_dialog_change_phone_primary_btn",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 25915, 66))
)

/**
 * Bytes 25982 through 26091, 110 bytes; the secondary button follows at 26093.
 */
internal fun init_sso_verify_dialog_change_phone_primary_txt(): StringResource = StringResource(
    "string:sso_verify_dialog_change_phone_primary_txt", "sso_verify_dialog_change_phone_primary_txt",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 25982, 110))
)

/**
 * Bytes 26093 through 26152, 60 bytes, matching the change-email secondary button's size.
 */
internal fun init_sso_verify_dialog_change_phone_secondary_btn(): StringResource = StringResource(
    "string:sso_verify_dialog_change_phone_secondary_btn", "sso_verify_dialog_change_phone_secondary_btn",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 26093, 60))
)

/**
 * Bytes 26154 through 26257, 104 bytes; the email-OTP change-phone title follows at 26259.
 */
internal fun init_sso_verify_dialog_change_phone_secondary_txt(): StringResource = StringResource(
    "string:sso_verify_dialog_change_phone_secondary_txt", "sso_verify_dialog_change_phone_secondary_txt",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 26154, 104))
)

/**
 * Bytes 26259 through 26377, 119 bytes; the no-OTP-on-email message follows at 26379.
 */
internal fun init_sso_verify_email_otp_change_phone_title(): StringResource = StringResource(
    "string:sso_verify_email_otp_change_phone_title", "sso_verify_email_otp_change_phone_title",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 26259, 119))
)

/**
 * Bytes 26379 through 26492, 114 bytes; the change-email subtitle follows at 26494.
 */
internal fun init_sso_verify_no_otp_on_email_message(): StringResource = StringResource(
    "string:sso_verify_no_otp_on_email_message", "sso_verify_no_otp_on_email_message",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 26379, 114))
)

/**
 * Bytes 26494 through 26625, 132 bytes. The mixed-case subTitle part is kept as written in the id
 * and key strings, and the title follows at 26627.
 */
internal fun init_sso_verify_otp_change_email_subTitle(): StringResource = StringResource(
    "string:sso_verify_otp_change_email_subTitle", "sso_verify_otp_change_email_subTitle",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 26494, 132))
)

/**
 * Bytes 26627 through 26723, 97 bytes; the change-phone subtitle follows at 26725.
 */
internal fun init_sso_verify_otp_change_email_title(): StringResource = StringResource(
    "string:sso_verify_otp_change_email_title", "sso_verify_otp_change_email_title",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 26627, 97))
)

/**
 * Bytes 26725 through 26840, 116 bytes; the continue label follows at 26842.
 */
internal fun init_sso_verify_otp_change_phone_subTitle(): StringResource = StringResource(
    "string:sso_verify_otp_change_phone_subTitle", "sso_verify_otp_change_phone_subTitle",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 26725, 116))
)

/**
 * Bytes 26842 through 26884, 43 bytes; the get-new-OTP text follows at 26886.
 */
internal fun init_sso_verify_otp_continue(): StringResource = StringResource(
    "string:sso_verify_otp_continue", "sso_verify_otp_continue",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 26842, 43))
)

/**
 * Bytes 26886 through 26991, 106 bytes; the phone title follows at 26993.
 */
internal fun init_sso_verify_otp_get_new_otp(): StringResource = StringResource(
    "string:sso_verify_otp_get_new_otp", "sso_verify_otp_get_new_otp",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 26886, 106))
)

/**
 * Bytes 26993 through 27062, 70 bytes; the phone-update subtitle follows at 27064.
 */
internal fun init_sso_verify_otp_phone_title(): StringResource = StringResource(
    "string:sso_verify_otp_phone_title", "sso_verify_otp_phone_title",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 26993, 70))
)

/**
 * Bytes 27064 through 27195, 132 bytes; the new-email-OTP request follows at 27197.
 */
internal fun init_sso_verify_otp_phone_update_subTitle(): StringResource = StringResource(
    "string:sso_verify_otp_phone_update_subTitle", "sso_verify_otp_phone_update_subTitle",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 27064, 132))
)

/**
 * Bytes 27197 through 27296, 100 bytes. The next table range, at 27298, is the _text variant
 * rather than the bare request-new-OTP key.
 */
internal fun init_sso_verify_otp_request_new_email_otp(): StringResource = StringResource(
    "string:sso_verify_otp_request_new_email_otp", "sso_verify_otp_request_new_email_otp",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 27197, 100))
)

/**
 * Bytes 27366 through 27459, 94 bytes, read after its _text variant, which ends at 27364.
 */
internal fun init_sso_verify_otp_request_new_otp(): StringResource = StringResource(
    "string:sso_verify_otp_request_new_otp", "sso_verify_otp_request_new_otp",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 27366, 94))
)

/**
 * Bytes 27298 through 27364, 67 bytes, directly after the new-email-OTP request.
 */
internal fun init_sso_verify_otp_request_new_otp_text(): StringResource = StringResource(
    "string:sso_verify_otp_request_new_otp_text", "sso_verify_otp_request_new_otp_text",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 27298, 67))
)

/**
 * Bytes 27461 through 27497, 37 bytes. The next table range, at 27499, is the email subtitle
 * rather than the bare subtitle.
 */
internal fun init_sso_verify_otp_submit(): StringResource = StringResource(
    "string:sso_verify_otp_submit", "sso_verify_otp_submit",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 27461, 37))
)

/**
 * Bytes 27609 through 27727, 119 bytes, read after the email subtitle, which ends at 27607.
 */
internal fun init_sso_verify_otp_subtitle(): StringResource = StringResource(
    "string:sso_verify_otp_subtitle", "sso_verify_otp_subtitle",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 27609, 119))
)

/**
 * Bytes 27499 through 27607, 109 bytes, directly after the submit range.
 */
internal fun init_sso_verify_otp_subtitle_email(): StringResource = StringResource(
    "string:sso_verify_otp_subtitle_email", "sso_verify_otp_subtitle_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 27499, 109))
)

/**
 * Bytes 27729 through 27902, 174 bytes. Declaration order resumes after the bare subtitle range.
 */
internal fun init_sso_verify_otp_text_get_new_otp_or_update_phone_number(): StringResource = StringResource(
    "string:sso_verify_otp_text_get_new_otp_or_update_phone_number", "sso_verify_otp_text_get_new_otp_or_update_phone_number",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 27729, 174))
)

/**
 * Bytes 27904 through 27961, 58 bytes; the invalid-OTP _one text follows at 27963.
 */
internal fun init_sso_verify_otp_text_in_seconds(): StringResource = StringResource(
    "string:sso_verify_otp_text_in_seconds", "sso_verify_otp_text_in_seconds",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 27904, 58))
)

/**
 * Bytes 27963 through 28097, 135 bytes. It is built as a plain StringResource, not a plural
 * resource, so the _one and _other keys are two independent strings.
 */
internal fun init_sso_verify_otp_text_invalid_otp_one(): StringResource = StringResource(
    "string:sso_verify_otp_text_invalid_otp_one", "sso_verify_otp_text_invalid_otp_one",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 27963, 135))
)

/**
 * Bytes 28099 through 28235, 137 bytes, two bytes longer than the _one variant.
 */
internal fun init_sso_verify_otp_text_invalid_otp_other(): StringResource = StringResource(
    "string:sso_verify_otp_text_invalid_otp_other", "sso_verify_otp_text_invalid_otp_other",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 28099, 137))
)

/**
 * Bytes 28237 through 28395, 159 bytes; the request-new-OTP-or-update text follows at 28397.
 */
internal fun init_sso_verify_otp_text_reached_max_otp_attempt(): StringResource = StringResource(
    "string:sso_verify_otp_text_reached_max_otp_attempt", "sso_verify_otp_text_reached_max_otp_attempt",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 28237, 159))
)

/**
 * Bytes 28397 through 28522, 126 bytes; the email title follows at 28524.
 */
internal fun init_sso_verify_otp_text_request_new_otp_or_update_phone_number(): StringResource = StringResource(
    "string:sso_verify_otp_text_request_new_otp_or_update_phone_number", "sso_verify_otp_text_request_new_otp_or_update_phone_number",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 28397, 126))
)

/**
 * Bytes 28524 through 28598, 75 bytes; the update-phone-number text follows at 28600.
 */
internal fun init_sso_verify_otp_text_title_email(): StringResource = StringResource(
    "string:sso_verify_otp_text_title_email", "sso_verify_otp_text_title_email",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 28524, 75))
)

/**
 * Bytes 28600 through 28678, 79 bytes; the not-authorized text follows at 28680.
 */
internal fun init_sso_verify_otp_text_update_phone_number(): StringResource = StringResource(
    "string:sso_verify_otp_text_update_phone_number", "sso_verify_otp_text_update_phone_number",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 28600, 79))
)

/**
 * Bytes 28680 through 28810, 131 bytes; the OTP title follows at 28812.
 */
internal fun init_sso_verify_otp_text_user_not_authorized_to_request_resource(): StringResource = StringResource(
    "string:sso_verify_otp_text_user_not_authorized_to_request_resource", "sso_verify_otp_text_user_not_authorized_to_request_resource",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 28680, 131))
)

/**
 * Bytes 28812 through 28875, 64 bytes; the phone-update continue label follows at 28877.
 */
internal fun init_sso_verify_otp_title(): StringResource = StringResource(
    "string:sso_verify_otp_title", "sso_verify_otp_title",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 28812, 64))
)

/**
 * Bytes 28877 through 28932, 56 bytes; the last range follows at 28934.
 */
internal fun init_sso_verify_phone_update_otp_continue(): StringResource = StringResource(
    "string:sso_verify_phone_update_otp_continue", "sso_verify_phone_update_otp_continue",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 28877, 56))
)

/**
 * Bytes 28934 through 28979, 46 bytes, the highest range in this list. No shown entry reads past
 * byte 28979.
 */
internal fun init_sso_verify_request_otp(): StringResource = StringResource(
    "string:sso_verify_request_otp", "sso_verify_request_otp",
    setOf(ResourceItem(emptySet(), "composeResources/com.lannotix.sso.ui.resources/values/strings.commonMain.cvr", 28934, 46))
)

/**
 * Holds the shared instance for each key exposed through Res.string; here that is one key. Because
 * the property lives in an object, every caller of the Res.string accessor reads the same holder.
 * The init function runs only when the property is first read, not when the object is created.
 */
internal object CommonMainString0 {
    // The lazy uses Kotlin's default synchronized mode, so even concurrent first reads run
    // init_sso_email_activation_go_to_inbox once. Every later read returns that same
    // StringResource for bytes 7627 through 7686. If the initializer threw, the next read would
    // try again.
    val sso_email_activation_go_to_inbox: StringResource by lazy { init_sso_email_activation_go_to_inbox() }
}
