/*
 * Provides a deferred lookup of one string resource per instance. Construction stores an int, and
 * each call to invoke switches on it and returns the result of the corresponding
 * String0_commonMainKt initializer. The explicit cases cover 0 through 28 and the default takes
 * every other int, so 30 different initializers are reachable and the switch handles the whole int
 * range. Its numbering is independent of the other index-driven Function0 classes in this package,
 * so index 0 here means init_sso_forgot_password_success_header. As a raw Function0, it hands its
 * result back as Object for the caller to cast.
 */
package com.lannotix.sso.ui.resources;

import kotlin.jvm.functions.Function0;

/** Creates the string resource selected by {@code index}. */
public final class ComposeViewFactory implements Function0 {
    /**
     * Cannot change after construction, so one instance always resolves to the same branch; it is
     * public so the chosen index can be read back.
     */
    public final int index;

    /**
     * Stores the index without validation; a value such as 30 or -1 is legal and resolves to the
     * default case when invoke runs.
     */
    public ComposeViewFactory(int index) {
        this.index = index;
    }

    /**
     * The lookup runs again on every call, because the instance stores nothing besides the index.
     */
    @Override
    public final Object invoke() {
        // The numbers are what callers rely on, and they do not follow the resource names: 1
        // selects init_sso_fav_members_first_name next to travel-info entries, and 13 selects a
        // shipping-address entry between update-email ones. Moving or renumbering a case changes
        // the resource an existing index returns.
        switch (this.index) {
            case 0: {
                // Reading CommonMainString0.INSTANCE ensures that class is initialized before the
                // initializer call below it, if it was not initialized already; each branch
                // performs this same read first.
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_forgot_password_success_header();
            }
            case 1: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_first_name();
            }
            case 2: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_relation_parent();
            }
            case 3: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_relation_relative();
            }
            case 4: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_relation_spouse();
            }
            case 5: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_saved_successfully();
            }
            case 6: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_sso_travel_info_save();
            }
            case 7: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_unlock_account_header();
            }
            case 8: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_unlock_account_request_another_email();
            }
            case 9: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_unlock_account_text_resend_verification_link();
            }
            case 10: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_unlock_account_title();
            }
            case 11: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_update_email_error();
            }
            case 12: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_forgot_password_title();
            }
            case 13: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_address_shipping_address_created();
            }
            // Worked example: new ComposeViewFactory(13).invoke() reaches this case and returns
            // the result of init_sso_address_shipping_address_created.
            case 14: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_update_email_field_required();
            }
            case 15: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_update_email_submit();
            }
            case 16: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_update_email_text();
            }
            case 17: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_update_enter_email();
            }
            case 18: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_update_enter_phone_number();
            }
            case 19: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_update_phone_continue();
            }
            case 20: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_update_phone_field_required();
            }
            case 21: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_update_phone_number_error();
            }
            case 22: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_update_phone_popular_countries();
            }
            case 23: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_forgot_password_too_many_attempts();
            }
            case 24: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_account_dialog_primary_button_text();
            }
            case 25: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_address_shipping_address_deleted();
            }
            case 26: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_address_error_length();
            }
            case 27: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_account_dialog_primary_text();
            }
            case 28: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_account_dialog_secondary_text();
            }
            // Handles every int outside 0 through 28, so 29, 64 and -1 all return
            // init_sso_verify_account_given_name; giving index 29 its own case would remove only
            // that value from this branch.
            default: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_account_given_name();
            }
        }
    }
}
