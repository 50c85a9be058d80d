/*
 * Supplies one of 30 string entries, chosen by an int id given at construction. invoke() branches
 * on that id, loads CommonMainString0 by reading its INSTANCE field, and returns the value of the
 * corresponding init_ function from String0_commonMainKt unchanged. The class carries no state
 * beyond the id, and the mapping exists only in the switch, so a caller needs both the class and
 * the id to know which entry it gets. Cases 0 to 28 each name one entry; every other id, negative
 * or above 28, lands in the default.
 */
package com.lannotix.sso.ui.resources;

import kotlin.jvm.functions.Function0;

/**
 * Can stand in for a Kotlin lambda taking no arguments; construction itself never reads
 * CommonMainString0, and the first read happens in invoke().
 */
public final class MemberStringSupplier implements Function0 {
    /**
     * Final, so the branch chosen is the same for every call on a given instance.
     */
    public final int $id;

    /**
     * Stores the id as given; 0 to 28 select numbered cases, and anything else is accepted and
     * later treated as the default.
     */
    public MemberStringSupplier(int id) {
        this.$id = id;
    }

    /**
     * Makes a fresh call to one init_ function per invocation and keeps nothing between calls.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch reads the shared instance first so the resource holder is initialised.
        switch (this.$id) {
            // The ids mix email_activation, add_members, fav_members and login entries in no name
            // order; for example, 20 is init_sso_fav_members_male between login entries 19 and 21.
            // A new case must take an unused number, and existing numbers must not be reshuffled.
            case 0: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_email_activation_we_ve_sent_an_activation_link_to_your_email();
            }
            case 1: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_members_deleted_sucessfully();
            }
            // Id 2 and id 10 select two different name-malformed entries,
            // init_sso_error_name_malformed and init_sso_fav_members_error_name_malformed;
            // swapping them changes which text callers see.
            case 2: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_error_name_malformed();
            }
            case 3: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members();
            }
            case 4: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_big_member_id_added_text();
            }
            case 5: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_big_member_id_text();
            }
            case 6: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_members_saved_sucessfully();
            }
            case 7: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_big_member_msg_text();
            }
            case 8: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_date_of_birth();
            }
            case 9: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_delete();
            }
            case 10: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_error_name_malformed();
            }
            case 11: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_female();
            }
            case 12: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_field_required();
            }
            case 13: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_members_error_enter_valid_country();
            }
            case 14: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_enter_a_valid_email();
            }
            case 15: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_error_empty_field_required();
            }
            case 16: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_error_invalid_email();
            }
            case 17: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_facebook();
            }
            case 18: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_forgot_password();
            }
            case 19: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_get_help();
            }
            case 20: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_male();
            }
            case 21: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_google();
            }
            case 22: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_huawei_tnc();
            }
            case 23: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_login();
            }
            case 24: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_no_account();
            }
            case 25: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_members_updated_sucessfully();
            }
            case 26: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_or();
            }
            case 27: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_password();
            }
            case 28: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_preferred_language_dialog_primary_text();
            }
            // Handles 29 and everything else not listed: new MemberStringSupplier(29).invoke() and
            // new MemberStringSupplier(-1).invoke() both return
            // init_sso_login_preferred_language_dialog_secondary_text(), the counterpart of the
            // primary text at id 28.
            default: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_preferred_language_dialog_secondary_text();
            }
        }
    }
}
