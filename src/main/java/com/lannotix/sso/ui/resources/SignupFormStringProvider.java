/*
 * Implements Kotlin's Function0, so an instance can be passed wherever a zero-argument function is
 * expected, and returns one string lookup chosen by an index fixed at construction. invoke
 * switches on that index: cases 0 through 28 each call one String0_commonMainKt initializer, and
 * every other int goes to the default branch. Each branch reads CommonMainString0.INSTANCE before
 * its call. The initializer's result is returned as an Object without being stored, so repeated
 * invoke calls repeat the lookup.
 */
package com.lannotix.sso.ui.resources;

import kotlin.jvm.functions.Function0;

// Resolves the string resource selected by index.
public final class SignupFormStringProvider implements Function0 {
    /**
     * Fixed for the life of the instance; two instances built with the same index run the same
     * branch.
     */
    public final int index;

    /**
     * No range check is made; an index such as 30 or -1 is stored as given and is only resolved,
     * by the default branch, when invoke runs.
     */
    public SignupFormStringProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Only the case number ties an index to a lookup, so renumbering, inserting or removing a
        // case changes the string that every caller passing a later index receives.
        switch (this.index) {
            case 0:
                // Touching the static INSTANCE field triggers initialization of the
                // CommonMainString0 class on first use, before the initializer call on the next
                // line.
                CommonMainString0 commonMainString0 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_search_for_big_member_id_msg();
            case 1:
                CommonMainString0 commonMainString02 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_apple();
            case 2:
                CommonMainString0 commonMainString03 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_members_error_enter_valid_number();
            case 3:
                CommonMainString0 commonMainString04 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_change_language();
            case 4:
                CommonMainString0 commonMainString05 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_facebook();
            case 5:
                // Lookups whose names start differently sit among the signup_form ones, as this
                // add_new_address case shows; the index alone selects the branch, not any naming
                // prefix.
                CommonMainString0 commonMainString06 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_new_address_dialing_code();
            case 6:
                CommonMainString0 commonMainString07 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_already_a_member();
            case 7:
                // Example: new SignupFormStringProvider(7).invoke() passes over cases 0 to 6 and
                // returns what init_sso_signup_form_continue returns.
                CommonMainString0 commonMainString08 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_continue();
            case 8:
                CommonMainString0 commonMainString09 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_country_region();
            case 9:
                CommonMainString0 commonMainString010 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_date_of_birth();
            case 10:
                CommonMainString0 commonMainString011 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_email_registered();
            case 11:
                CommonMainString0 commonMainString012 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_error_empty_field_required();
            case 12:
                CommonMainString0 commonMainString013 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_error_invalid_email();
            case 13:
                CommonMainString0 commonMainString014 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_force_logout_dialog_primary_text();
            case 14:
                CommonMainString0 commonMainString015 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_error_invalid_email_entered();
            case 15:
                CommonMainString0 commonMainString016 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_error_invalid_mobile();
            case 16:
                CommonMainString0 commonMainString017 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_error_name();
            case 17:
                CommonMainString0 commonMainString018 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_new_address_label();
            case 18:
                CommonMainString0 commonMainString019 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_error_not_valid();
            case 19:
                CommonMainString0 commonMainString020 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_female();
            case 20:
                CommonMainString0 commonMainString021 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_given_name();
            case 21:
                CommonMainString0 commonMainString022 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_male();
            case 22:
                CommonMainString0 commonMainString023 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_mobile_number();
            case 23:
                CommonMainString0 commonMainString024 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_password_digits_text();
            case 24:
                CommonMainString0 commonMainString025 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_force_logout_dialog_secondary_button_text();
            case 25:
                CommonMainString0 commonMainString026 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_password_length_text();
            case 26:
                CommonMainString0 commonMainString027 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_password_letters_text();
            case 27:
                CommonMainString0 commonMainString028 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_password_requirements();
            // 28 is the last explicit index, giving 29 explicit lookups; the default adds a
            // thirtieth.
            case 28:
                CommonMainString0 commonMainString029 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_popular_countries();
            // Every unlisted int lands here, for example 29, 100 or any negative, so a bad index
            // yields the add_new_address_line lookup rather than an exception from this switch.
            default:
                CommonMainString0 commonMainString030 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_new_address_line();
        }
    }
}
