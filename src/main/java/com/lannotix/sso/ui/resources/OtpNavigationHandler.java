/*
 * Resolves one string resource, chosen by an integer given at construction, only at the moment
 * invoke is called. Each invoke switches on the stored index and returns what the matching
 * String0_commonMainKt initializer produces. Cases 0 to 28 name their initializers explicitly, and
 * the default serves every other int, so 30 different initializers are reachable and no index
 * leaves the switch without a result. The mapping is its own, separate from the other index-driven
 * Function0 classes here, so index 0 yields init_sso_verify_account_subtitle. Because Function0 is
 * implemented raw, invoke returns Object and the caller must cast it.
 */
package com.lannotix.sso.ui.resources;

import kotlin.jvm.functions.Function0;

/** Creates the string resource selected by {@code index}. */
public final class OtpNavigationHandler implements Function0 {
    /**
     * Written once by the constructor and final after that, so every invoke on an instance picks
     * the same branch; it is public so the index can be read by whoever holds the instance.
     */
    public final int index;

    /**
     * Keeps the index exactly as passed; nothing rejects out-of-range values, which simply reach
     * the default branch later.
     */
    public OtpNavigationHandler(int index) {
        this.index = index;
    }

    /**
     * No result is kept between calls, so every call performs the switch and the initializer call
     * anew.
     */
    @Override
    public final Object invoke() {
        // Callers must use these exact numbers, and the cases are not ordered by name: 4 selects
        // an add-members passport error, 8 a shipping-address entry, 15 a keep-account entry and
        // 20 init_sso_addresses, all among verify entries. Changing any number changes the result
        // existing callers get.
        switch (this.index) {
            case 0: {
                // Touching CommonMainString0.INSTANCE makes the JVM initialize that class, if
                // needed, before the initializer call that follows; all branches do the same
                // before their own call.
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_account_subtitle();
            }
            case 1: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_account_surname();
            }
            case 2: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_account_text_dialing_code();
            }
            case 3: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_account_text_update_mobile_number();
            }
            // Worked example: new OtpNavigationHandler(4).invoke() lands here and returns the
            // result of init_sso_add_members_error_invalid_passport.
            case 4: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_members_error_invalid_passport();
            }
            case 5: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_account_title();
            }
            case 6: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_account_with_sign_out_dialog_primary_button_text();
            }
            case 7: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_account_with_sign_out_dialog_primary_text();
            }
            case 8: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_address_shipping_address_updated();
            }
            case 9: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_account_with_sign_out_dialog_secondary_button_text();
            }
            case 10: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_account_with_sign_out_dialog_secondary_text();
            }
            case 11: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_dialog_change_email_primary_btn();
            }
            case 12: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_dialog_change_email_primary_txt();
            }
            case 13: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_dialog_change_email_secondary_btn();
            }
            case 14: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_dialog_change_email_secondary_txt();
            }
            case 15: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_keep_account_cancel();
            }
            case 16: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_dialog_change_phone_primary_btn();
            }
            case 17: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_dialog_change_phone_primary_txt();
            }
            case 18: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_dialog_change_phone_secondary_btn();
            }
            case 19: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_dialog_change_phone_secondary_txt();
            }
            case 20: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_addresses();
            }
            case 21: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_email_otp_change_phone_title();
            }
            case 22: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_no_otp_on_email_message();
            }
            case 23: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_change_email_subTitle();
            }
            case 24: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_change_email_title();
            }
            case 25: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_change_phone_subTitle();
            }
            case 26: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_keep_account_continue();
            }
            case 27: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_continue();
            }
            case 28: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_get_new_otp();
            }
            // Serves every index except 0 through 28, so 29, 1000 and -3 all return
            // init_sso_verify_otp_phone_title; a new case 29 would move only that index out of
            // this branch.
            default: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_phone_title();
            }
        }
    }
}
