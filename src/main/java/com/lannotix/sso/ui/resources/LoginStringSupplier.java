/*
 * Turns an int id, fixed when the object is built, into one string entry on demand. invoke()
 * switches on the id across cases 0 to 28 and a default, touches CommonMainString0.INSTANCE so
 * that class is loaded, then returns whatever the matching init_ function of String0_commonMainKt
 * returns. Instances hold no other state, so any number of them can share an id and each selects
 * the same entry. Ids 29 and above, and negative ids, all end in the default branch.
 */
package com.lannotix.sso.ui.resources;

import kotlin.jvm.functions.Function0;

/**
 * As a raw Function0 it can be passed wherever a Kotlin no-argument function is expected; the
 * result type is Object, so the cast to the entry type happens at the call site.
 */
public final class LoginStringSupplier implements Function0 {
    /**
     * Public as well as final, so other code can read which entry an instance selects without
     * calling invoke().
     */
    public final int $id;

    /**
     * No range check: a slip such as 30 instead of 3 compiles and runs, and yields the default
     * entry instead of failing.
     */
    public LoginStringSupplier(int id) {
        this.$id = id;
    }

    /**
     * The switch is the whole id-to-entry table for this class; the same number means a different
     * entry in each supplier class (id 0 here is the privacy policy entry, in
     * AccountStringSupplier the delete-account terms URL), so an id is only meaningful together
     * with the class it was given to.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch reads the shared instance first so the resource holder is initialised.
        switch (this.$id) {
            case 0: {
                // The local variable is never read after this line; its assignment exists only for
                // the class-loading side effect.
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_privacy_policy();
            }
            // Ids 1, 12 and 23 select fav_members passport entries and 7 and 19 select
            // add_new_address entries, while most other ids here select sso_login entries. Because
            // the numbers are explicit, adding a case renumbers nothing, but it must use an unused
            // number, since Java rejects duplicate case labels.
            case 1: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_passport_expiry_date();
            }
            case 2: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_signup();
            }
            case 3: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_something_went_wrong();
            }
            case 4: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_terms_of_use();
            }
            case 5: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_text_could_not_find_a_matching_passkey();
            }
            case 6: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_text_dial_code();
            }
            case 7: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_new_address();
            }
            case 8: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_text_dialing_code();
            }
            case 9: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_text_error_account_merged();
            }
            case 10: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_text_error_incorrect_mobile_number();
            }
            case 11: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_text_error_invalid_mobile();
            }
            case 12: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_passport_issuing_country();
            }
            case 13: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_text_login_with_email();
            }
            case 14: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_text_login_with_mobile_number();
            }
            case 15: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_text_mobile_number();
            }
            case 16: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_text_mobile_number_login_not_available_in_your_region();
            }
            case 17: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_text_passkey_already_deleted();
            }
            case 18: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_text_phone_number_having_multiple_accounts();
            }
            case 19: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_new_address_as_default_address();
            }
            case 20: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_text_popular_countries_regions();
            }
            case 21: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_text_requested_to_delete_your_account();
            }
            case 22: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_this_field_is_required();
            }
            case 23: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_passport_numbers();
            }
            case 24: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_tnc();
            }
            case 25: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_welcome_back();
            }
            case 26: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_need_help_askbo();
            }
            case 27: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_no_internet_ok();
            }
            case 28: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_no_internet_subtitle();
            }
            // Reached for 29 and for every id not listed, so new LoginStringSupplier(29), new
            // LoginStringSupplier(100) and new LoginStringSupplier(-3) all return
            // init_sso_no_internet_title() from invoke(); an entry added as case 29 would take
            // that id away from this branch.
            default: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_no_internet_title();
            }
        }
    }
}
