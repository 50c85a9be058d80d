/*
 * Implements Kotlin's zero-argument Function0 by mapping an index fixed at construction to one
 * resource lookup. Indices 0 to 9 return the result of a drawable initializer in
 * Drawable0_commonMainKt, 10 to 28 that of a string initializer in String0_commonMainKt, and every
 * other int, negatives included, the last string case. Each branch reads the matching holder's
 * INSTANCE first and returns the init call's result unchanged as an Object. Nothing is stored, so
 * each invoke call runs its init method again.
 */
package com.lannotix.sso.ui.resources;

import kotlin.jvm.functions.Function0;

// Resolves the drawable or string resource selected by index.
public final class IconAndStringResourceProvider implements Function0 {
    /**
     * Chooses the branch in invoke; it is final, so a given instance always runs the same branch.
     */
    public final int index;

    /**
     * Any int is accepted without a check; values outside 0 to 28 are not rejected here but go to
     * the default branch when invoke runs.
     */
    public IconAndStringResourceProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Only the case numbers tie an index to a resource, so inserting, removing or renumbering
        // a case changes what every caller passing a later index receives.
        switch (this.index) {
            case 0:
                // Reading the static INSTANCE field initializes the CommonMainDrawable0 class on
                // first use, so that happens before the init call on the next line.
                CommonMainDrawable0 commonMainDrawable0 = CommonMainDrawable0.INSTANCE;
                return Drawable0_commonMainKt.init_airasia_points();
            case 1:
                CommonMainDrawable0 commonMainDrawable02 = CommonMainDrawable0.INSTANCE;
                return Drawable0_commonMainKt.init_apple_icon();
            case 2:
                CommonMainDrawable0 commonMainDrawable03 = CommonMainDrawable0.INSTANCE;
                return Drawable0_commonMainKt.init_delete_account_with_credit();
            case 3:
                CommonMainDrawable0 commonMainDrawable04 = CommonMainDrawable0.INSTANCE;
                return Drawable0_commonMainKt.init_delete_account_without_credit();
            case 4:
                CommonMainDrawable0 commonMainDrawable05 = CommonMainDrawable0.INSTANCE;
                return Drawable0_commonMainKt.init_facebook_icon();
            case 5:
                CommonMainDrawable0 commonMainDrawable06 = CommonMainDrawable0.INSTANCE;
                return Drawable0_commonMainKt.init_google_icon();
            case 6:
                CommonMainDrawable0 commonMainDrawable07 = CommonMainDrawable0.INSTANCE;
                return Drawable0_commonMainKt.init_secondary_logo_dark();
            case 7:
                CommonMainDrawable0 commonMainDrawable08 = CommonMainDrawable0.INSTANCE;
                return Drawable0_commonMainKt.init_signup_onboarding_01();
            case 8:
                CommonMainDrawable0 commonMainDrawable09 = CommonMainDrawable0.INSTANCE;
                return Drawable0_commonMainKt.init_signup_onboarding_02();
            // Index 9 is the last drawable case; from 10 on the returned Object comes from a
            // string initializer, so a caller that casts the result has to know which range its
            // index lies in.
            case 9:
                CommonMainDrawable0 commonMainDrawable010 = CommonMainDrawable0.INSTANCE;
                return Drawable0_commonMainKt.init_signup_onboarding_03();
            // Example: index 10 skips the ten drawable cases and returns what
            // init_sso_add_address_error_enter_valid_country returns.
            case 10:
                // Same pattern as the drawable cases: the CommonMainString0 class is initialized
                // through INSTANCE before the String0_commonMainKt call.
                CommonMainString0 commonMainString0 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_address_error_enter_valid_country();
            case 11:
                CommonMainString0 commonMainString02 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_save();
            case 12:
                CommonMainString0 commonMainString03 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_saved_successfully();
            case 13:
                CommonMainString0 commonMainString04 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_set_As_emergency();
            case 14:
                CommonMainString0 commonMainString05 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_phone_number_updated_message();
            case 15:
                CommonMainString0 commonMainString06 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_reached_personal_info_name_limit();
            case 16:
                CommonMainString0 commonMainString07 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_request_otp_text_hours();
            case 17:
                CommonMainString0 commonMainString08 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_request_otp_text_max_changes_single_banner_message();
            case 18:
                CommonMainString0 commonMainString09 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_request_otp_text_minutes();
            case 19:
                CommonMainString0 commonMainString010 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_request_otp_text_need_help_ask_bo();
            case 20:
                CommonMainString0 commonMainString011 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_request_otp_text_reached_max_otp_request();
            case 21:
                CommonMainString0 commonMainString012 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_force_logout_dialog_primary_button_text();
            case 22:
                CommonMainString0 commonMainString013 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_new_address_delete();
            case 23:
                CommonMainString0 commonMainString014 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_address_error_enter_valid_number();
            case 24:
                CommonMainString0 commonMainString015 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_reset_password_change_password_for();
            case 25:
                CommonMainString0 commonMainString016 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_reset_password_confirm_password();
            case 26:
                CommonMainString0 commonMainString017 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_reset_password_create_password();
            case 27:
                CommonMainString0 commonMainString018 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_reset_password_error_empty_field_required();
            // 28 is the highest explicit case; 29 is the first index that falls to the default.
            case 28:
                CommonMainString0 commonMainString019 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_reset_password_error_not_valid();
            // Catches every unlisted index, such as -1, 29 or Integer.MAX_VALUE, so an
            // out-of-range index raises no error from this switch and yields the reset-password
            // submit lookup instead.
            default:
                CommonMainString0 commonMainString020 = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_reset_password_submit();
        }
    }
}
