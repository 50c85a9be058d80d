/*
 * Defers the choice of one string resource until it is needed. The constructor only records an
 * integer, and each call to invoke switches on that integer and returns whatever the matching
 * String0_commonMainKt initializer produces. Indexes 0 through 28 each have their own initializer,
 * and every other value goes to the default branch, so 30 different initializers can be reached
 * and no int makes the switch itself fail. Because the class implements the raw Function0, invoke
 * is typed to return Object, and a caller has to cast the result to the type it expects.
 */
package com.lannotix.sso.ui.resources;

import kotlin.jvm.functions.Function0;

/** Creates the string resource selected by {@code index}. */
public final class CheckedStateSetter implements Function0 {
    /**
     * Set once in the constructor and final afterwards, so every invoke on one instance takes the
     * same branch; it is public so code holding the instance can read which index it was built
     * with.
     */
    public final int index;

    /**
     * No range check happens here; an index such as -1 or 29 is accepted and is only resolved, by
     * the default branch, when invoke runs.
     */
    public CheckedStateSetter(int index) {
        this.index = index;
    }

    /**
     * Nothing is cached in this object, so each call runs the selected initializer again rather
     * than returning an earlier result.
     */
    @Override
    public final Object invoke() {
        // Callers depend on these case numbers, and the numbers do not follow the order of the
        // resource names: 2 selects init_sso_askBo between OTP entries and 7 selects a
        // keep-account subtitle. Renumbering or moving a case therefore changes what existing
        // callers receive.
        switch (this.index) {
            case 0: {
                // Reading CommonMainString0.INSTANCE makes the JVM initialize that class, if it is
                // not yet initialized, before the initializer on the next line runs; every branch
                // repeats this read ahead of its own call.
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_phone_update_subTitle();
            }
            case 1: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_request_new_email_otp();
            }
            case 2: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_askBo();
            }
            case 3: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_request_new_otp();
            }
            case 4: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_request_new_otp_text();
            }
            // Worked example: new CheckedStateSetter(5).invoke() passes cases 0 to 4 and returns
            // the result of init_sso_verify_otp_submit.
            case 5: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_submit();
            }
            case 6: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_subtitle();
            }
            case 7: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_keep_account_subtitle();
            }
            case 8: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_subtitle_email();
            }
            case 9: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_text_get_new_otp_or_update_phone_number();
            }
            case 10: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_text_in_seconds();
            }
            case 11: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_text_invalid_otp_one();
            }
            case 12: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_text_invalid_otp_other();
            }
            case 13: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_text_reached_max_otp_attempt();
            }
            case 14: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_big_member_search_email();
            }
            case 15: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_text_request_new_otp_or_update_phone_number();
            }
            case 16: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_text_title_email();
            }
            case 17: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_text_update_phone_number();
            }
            case 18: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_keep_account_user_title();
            }
            case 19: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_text_user_not_authorized_to_request_resource();
            }
            case 20: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_otp_title();
            }
            case 21: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_phone_update_otp_continue();
            }
            case 22: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_verify_request_otp();
            }
            case 23: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_big_member_search_invalid_email();
            }
            case 24: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_big_member_search_invalid_email_error();
            }
            case 25: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_big_member_search_msg();
            }
            case 26: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_big_member_search_text();
            }
            case 27: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_change_language_dialog_primary_button_text();
            }
            case 28: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_change_language_dialog_primary_text();
            }
            // Catches every index other than 0 through 28, so 29, -1 and 100 all yield
            // init_sso_login_account_not_authenticated; adding a case 29 would take only that one
            // index away from this branch.
            default: {
                CommonMainString0 strings = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_account_not_authenticated();
            }
        }
    }
}
