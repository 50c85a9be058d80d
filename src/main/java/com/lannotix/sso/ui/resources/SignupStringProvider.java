/*
 * Zero-argument Kotlin Function0 that resolves one string by an index set when the instance is
 * built. invoke maps indices 0 to 28 one-to-one onto String0_commonMainKt initializers and sends
 * any other int to a final default lookup. Every branch reads CommonMainString0.INSTANCE, then
 * returns the initializer's result as an Object. The class caches nothing, so each invoke call
 * runs the chosen initializer again.
 */
package com.lannotix.sso.ui.resources;

import kotlin.jvm.functions.Function0;

// Resolves the string resource selected by index.
public final class SignupStringProvider implements Function0 {
    /**
     * Set once in the constructor and final, so the branch taken by invoke never changes for this
     * instance.
     */
    public final int index;

    /**
     * Accepts any int; validity is not checked here, and an index outside 0 to 28 only shows up
     * later as the default lookup.
     */
    public SignupStringProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Each index from 0 to 28 has exactly one case, and the mapping exists only in these case
        // labels, so changing their order or numbering changes the string behind an index every
        // caller already uses.
        switch (this.index) {
            case 0:
                // Reading the static INSTANCE field initializes the CommonMainString0 class on
                // first use, before the initializer on the next line is called.
                CommonMainString0 commonMainString0 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_sign_up();
            case 1:
                CommonMainString0 commonMainString02 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_surname();
            case 2:
                CommonMainString0 commonMainString03 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_text_contact_customer_support();
            case 3:
                CommonMainString0 commonMainString04 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_text_dialing_code();
            case 4:
                CommonMainString0 commonMainString05 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_text_error_mobile_number_linked_to_another_account();
            case 5:
                // A forgot_password lookup sits at index 5 among signup ones; the case number, not
                // the name, is what callers rely on.
                CommonMainString0 commonMainString06 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_forgot_password_email();
            case 6:
                CommonMainString0 commonMainString07 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_form_text_error_unable_to_process_your_signup_request();
            case 7:
                CommonMainString0 commonMainString08 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_get_help();
            case 8:
                CommonMainString0 commonMainString09 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_google();
            case 9:
                CommonMainString0 commonMainString010 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_huawei_tnc();
            case 10:
                CommonMainString0 commonMainString011 = CommonMainString0.INSTANCE;
                // Example: an instance built with 10 returns what init_sso_signup_login_instead
                // returns, after passing over cases 0 to 9.
                return String0_commonMainKt.init_sso_signup_login_instead();
            case 11:
                CommonMainString0 commonMainString012 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_new_address_post_code();
            case 12:
                CommonMainString0 commonMainString013 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_onboarding_01();
            case 13:
                CommonMainString0 commonMainString014 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_onboarding_02();
            case 14:
                CommonMainString0 commonMainString015 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_onboarding_03();
            case 15:
                CommonMainString0 commonMainString016 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_or_sign_up_with();
            case 16:
                CommonMainString0 commonMainString017 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_forgot_password_error_empty_field_required();
            case 17:
                CommonMainString0 commonMainString018 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_privacy_policy();
            case 18:
                CommonMainString0 commonMainString019 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_signup();
            case 19:
                CommonMainString0 commonMainString020 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_terms_of_use();
            case 20:
                CommonMainString0 commonMainString021 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_signup_tnc();
            case 21:
                CommonMainString0 commonMainString022 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_emergency_dialing_code();
            case 22:
                CommonMainString0 commonMainString023 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_emergency_family_name();
            case 23:
                CommonMainString0 commonMainString024 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_new_address_save();
            case 24:
                CommonMainString0 commonMainString025 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_emergency_given_name();
            case 25:
                CommonMainString0 commonMainString026 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_emergency_header();
            case 26:
                CommonMainString0 commonMainString027 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_emergency_relationship();
            case 27:
                CommonMainString0 commonMainString028 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_forgot_password_error_invalid_email();
            // Highest explicit index; 29 and above go to the default branch.
            case 28:
                CommonMainString0 commonMainString029 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_emergency_sub_title();
            // Catches 29, any larger value and every negative, so an out-of-range index quietly
            // returns the travel_info_field_required lookup and this switch throws nothing.
            default:
                CommonMainString0 commonMainString030 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_travel_info_field_required();
        }
    }
}
