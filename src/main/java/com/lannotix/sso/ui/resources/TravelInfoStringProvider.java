/*
 * Zero-argument Kotlin Function0 returning the result of one string initializer picked by an index
 * fixed at construction. invoke switches on the index: 0 to 28 each have their own
 * String0_commonMainKt call, and any other int, negative or above 28, reaches the default. Before
 * its call every branch reads CommonMainString0.INSTANCE. The result comes back as a plain Object
 * and is not kept, so each invoke repeats the initializer call.
 */
package com.lannotix.sso.ui.resources;

import kotlin.jvm.functions.Function0;

// Resolves the string resource selected by index.
public final class TravelInfoStringProvider implements Function0 {
    /**
     * Final and set only in the constructor, so one instance always takes the same branch of
     * invoke.
     */
    public final int index;

    /**
     * Stored as given with no bounds check; for example -3 is kept and only resolved to the
     * default lookup inside invoke.
     */
    public TravelInfoStringProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The case labels are the only mapping from index to string, so inserting or renumbering a
        // case moves the string behind every later index for callers that already pass fixed
        // numbers.
        switch (this.index) {
            case 0:
                // Reading the static INSTANCE field causes the CommonMainString0 class to be
                // initialized on first use, ahead of the initializer call below.
                CommonMainString0 commonMainString0 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_header();
            case 1:
                CommonMainString0 commonMainString02 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_invalid_national_id();
            case 2:
                CommonMainString0 commonMainString03 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_invalid_passport();
            case 3:
                CommonMainString0 commonMainString04 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_issuing_country();
            case 4:
                CommonMainString0 commonMainString05 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_issuing_country_error();
            case 5:
                CommonMainString0 commonMainString06 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_new_address_state();
            case 6:
                CommonMainString0 commonMainString07 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_national_id();
            case 7:
                CommonMainString0 commonMainString08 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_national_id_expiry();
            case 8:
                CommonMainString0 commonMainString09 = CommonMainString0.INSTANCE;
                // Lookups named for other groups, such as this forgot_password one at index 8, sit
                // among the travel_info cases; only the index selects them.
                return String0_commonMainKt.init_sso_forgot_password_header();
            case 9:
                CommonMainString0 commonMainString010 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_national_id_has_expired();
            case 10:
                CommonMainString0 commonMainString011 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_national_id_is_expiring();
            case 11:
                CommonMainString0 commonMainString012 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_national_id_no_exp_date();
            case 12:
                CommonMainString0 commonMainString013 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_national_id_number();
            case 13:
                CommonMainString0 commonMainString014 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_national_id_subtitle();
            case 14:
                CommonMainString0 commonMainString015 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_passport_details();
            case 15:
                CommonMainString0 commonMainString016 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_passport_details_subtext();
            case 16:
                CommonMainString0 commonMainString017 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_passport_expiry();
            case 17:
                CommonMainString0 commonMainString018 = CommonMainString0.INSTANCE;
                // Example: an index of 17 returns what init_sso_address_book_subtitle returns, not
                // a travel_info string, showing that neighbouring indices need not share a group.
                return String0_commonMainKt.init_sso_address_book_subtitle();
            case 18:
                CommonMainString0 commonMainString019 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_passport_has_expired();
            case 19:
                CommonMainString0 commonMainString020 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_forgot_password_submit();
            case 20:
                CommonMainString0 commonMainString021 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_passport_is_expiring();
            case 21:
                CommonMainString0 commonMainString022 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_passport_national_id_has_expired();
            case 22:
                CommonMainString0 commonMainString023 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_passport_national_id_is_expiring();
            case 23:
                CommonMainString0 commonMainString024 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_passport_number();
            case 24:
                CommonMainString0 commonMainString025 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_popular_countries();
            case 25:
                CommonMainString0 commonMainString026 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_relation_child();
            case 26:
                CommonMainString0 commonMainString027 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_relation_friend();
            case 27:
                CommonMainString0 commonMainString028 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_relation_guardian();
            case 28:
                // Last explicit case; together with the default there are 30 distinct results for
                // this class.
                CommonMainString0 commonMainString029 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_relation_other();
            // Reached by every int not listed above, for example 29, 500 or -1, so an out-of-range
            // index gives the address_cannot_delete_default_address lookup instead of an error
            // from this switch.
            default:
                CommonMainString0 commonMainString030 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_address_cannot_delete_default_address();
        }
    }
}
