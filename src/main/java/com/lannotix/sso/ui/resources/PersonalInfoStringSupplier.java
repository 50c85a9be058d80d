/*
 * Resolves an int id, captured once in the constructor, to one string entry each time invoke() is
 * called. The switch covers cases 0 to 25 and a default; each branch first reads
 * CommonMainString0.INSTANCE and then returns the result of one String0_commonMainKt init_
 * function as it is. Unlike the other suppliers here, the table ends at 25, so the default starts
 * at 26.
 */
package com.lannotix.sso.ui.resources;

import kotlin.jvm.functions.Function0;

/**
 * Raw Function0: the declared result is Object, and the caller decides what type to cast it to.
 */
public final class PersonalInfoStringSupplier implements Function0 {
    /**
     * Never reassigned after construction, so one instance keeps selecting the same entry.
     */
    public final int $id;

    /**
     * Takes any int; ids above 25 or below 0 raise no error and only change behaviour by falling
     * to the default in invoke().
     */
    public PersonalInfoStringSupplier(int id) {
        this.$id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch reads the shared instance first so the resource holder is initialised.
        switch (this.$id) {
            // Most ids select personal_info entries, but 1, 13 and 25 select add_new_address
            // entries, and 4, 15 and the default select fav_members entries. Neither the numbers
            // nor their neighbours follow the name prefixes, so a new entry needs an unused case
            // number.
            case 0: {
                // The local variable is otherwise unused; removing this statement would also
                // remove the read of INSTANCE that precedes the init_ call.
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_dob();
            }
            case 1: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_new_address_city();
            }
            case 2: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_dob_error();
            }
            case 3: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_email();
            }
            // Id 4 and id 24 select two different popular-countries entries,
            // init_sso_fav_members_popular_countries here and
            // init_sso_personal_info_popular_countries at 24; they are not interchangeable.
            case 4: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_popular_countries();
            }
            case 5: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_email_error();
            }
            case 6: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_family_name();
            }
            case 7: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_field_required();
            }
            case 8: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_first_name();
            }
            case 9: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_gender_female();
            }
            case 10: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_gender_male();
            }
            case 11: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_guardian();
            }
            case 12: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_guardian_info();
            }
            case 13: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_new_address_contact_name();
            }
            case 14: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_guardian_parent();
            }
            case 15: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_save();
            }
            case 16: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_guardian_relationship();
            }
            case 17: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_guardian_sub_title();
            }
            case 18: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_header();
            }
            case 19: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_mobile();
            }
            case 20: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_mobile_error();
            }
            case 21: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_name_malformed();
            }
            case 22: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_passport_number();
            }
            case 23: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_passport_number_error();
            }
            case 24: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_personal_info_popular_countries();
            }
            case 25: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_new_address_country();
            }
            // Reached for 26 and every other unlisted id, so new
            // PersonalInfoStringSupplier(26).invoke() and new
            // PersonalInfoStringSupplier(30).invoke() both return init_sso_fav_members_subtitle().
            // Ids 26 to 28, which pick numbered cases in the three other suppliers, land here.
            default: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_fav_members_subtitle();
            }
        }
    }
}
