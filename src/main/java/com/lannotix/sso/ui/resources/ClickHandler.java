/*
 * Turns an integer fixed at construction into one string resource, fetched only when needed. On
 * every call, invoke looks at the stored index and returns the value produced by the matching
 * String0_commonMainKt initializer. Values 0 to 28 have their own branches and all remaining
 * values share the default, so 30 different initializers are reachable and no int goes unhandled
 * by the switch. The table is separate from the other index-driven Function0 classes in this
 * package, so index 0 here gives init_sso_add_address_field_required and not the entry that index
 * 0 gives elsewhere. Function0 is used raw, so invoke returns Object and callers cast it.
 */
package com.lannotix.sso.ui.resources;

import kotlin.jvm.functions.Function0;

/** Creates the string resource selected by {@code index}. */
public final class ClickHandler implements Function0 {
    /**
     * Final and assigned only by the constructor, which keeps each instance bound to one entry of
     * the table below; it is public so holders can inspect it.
     */
    public final int index;

    /**
     * Any int is stored as given; values outside 0 to 28 are not an error here and later fall
     * through to the default branch.
     */
    public ClickHandler(int index) {
        this.index = index;
    }

    /**
     * Each call runs the lookup again, since the instance keeps only the index and no earlier
     * result.
     */
    @Override
    public final Object invoke() {
        // Callers are tied to these exact numbers, and neighbouring cases are not grouped by name:
        // 10 selects init_sso_login_apple among the deactivated-user entries, and 12 selects an
        // add-address entry. Inserting or shifting a case silently changes the result for existing
        // indexes.
        switch (this.index) {
            case 0: {
                // Accessing CommonMainString0.INSTANCE causes that class to be initialized, if it
                // has not been already, before the call that follows; the same access comes before
                // the call in every branch.
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_address_field_required();
            }
            case 1: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_change_language_dialog_secondary_button_text();
            }
            case 2: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_change_language_dialog_secondary_text();
            }
            case 3: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_change_language_title();
            }
            case 4: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_combine_accounts_dialog_primary_button_text();
            }
            case 5: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_combine_accounts_dialog_primary_text();
            }
            case 6: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_combine_accounts_dialog_secondary_button_text();
            }
            case 7: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_combine_accounts_dialog_secondary_text();
            }
            case 8: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_deactivated_user_account_is_locked_for_safety_reasons();
            }
            case 9: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_deactivated_user_cancel();
            }
            // Worked example: new ClickHandler(10).invoke() matches here and returns the result of
            // init_sso_login_apple.
            case 10: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_apple();
            }
            case 11: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_deactivated_user_no_self_verification_support();
            }
            case 12: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_address_popular_countries();
            }
            case 13: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_deactivated_user_reset_password();
            }
            case 14: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_deactivated_user_text_account_is_locked();
            }
            case 15: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_deactivated_user_text_account_is_terminated();
            }
            case 16: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_deactivated_user_text_okay();
            }
            case 17: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_deactivated_user_text_reactivate_account_request_new_activation_link();
            }
            case 18: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_deactivated_user_text_reactivate_account_subtitle();
            }
            case 19: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_deactivated_user_text_temporarily_locked_your_account();
            }
            case 20: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_default_label();
            }
            case 21: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_button_login_with_passkey();
            }
            case 22: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_last_name();
            }
            case 23: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_account_enter_password_continue();
            }
            case 24: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_account_enter_password_header();
            }
            case 25: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_family_and_friend();
            }
            case 26: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_account_enter_password_helper_text();
            }
            case 27: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_account_enter_password_primary_text();
            }
            case 28: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_account_terms_continue();
            }
            // Receives every index not listed above, so 29, 30 and -5 all return
            // init_sso_delete_account_terms_header; a new case 29 would take only index 29 from
            // this branch.
            default: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_account_terms_header();
            }
        }
    }
}
