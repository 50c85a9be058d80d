/*
 * Maps a small integer id to one string entry, so a caller can build a deferred, argument-free
 * value with new AccountStringSupplier(id) and get the entry later through invoke(). The id is
 * fixed at construction and read on each invoke() call, which switches over 29 numbered cases (0
 * to 28) plus a default. Each branch loads CommonMainString0, then calls one init_ function on
 * String0_commonMainKt and returns its result unchanged. Any id outside 0 to 28 takes the default
 * branch, so no id is rejected and none throws here.
 */
package com.lannotix.sso.ui.resources;

import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 type, so invoke() is declared to return Object and callers that
 * expect a specific type must cast the result themselves.
 */
public final class AccountStringSupplier implements Function0 {
    /**
     * Selector for the switch in invoke(); being final, it cannot change after construction, so
     * repeated invoke() calls on one instance always pick the same branch.
     */
    public final int $id;

    /**
     * Accepts any int without checking it; out-of-range values are not caught until invoke(),
     * where they silently fall to the default branch.
     */
    public AccountStringSupplier(int id) {
        this.$id = id;
    }

    /**
     * Holds no cache of its own: every call goes back to the chosen init_ function on
     * String0_commonMainKt.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch reads the shared instance first so the resource holder is initialised.
        switch (this.$id) {
            // Case numbers do not follow the order of the entry names: id 3 selects
            // init_sso_login_change_language between delete_account entries, and 7, 14, 19 to 21
            // and 25 likewise pick entries from other groups, so renumbering or sorting the cases
            // changes what existing ids return.
            case 0: {
                // The local is never read afterwards; deleting the whole statement, rather than
                // just the variable, would drop the read of INSTANCE that the branch comment
                // relies on.
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_account_terms_url();
            }
            case 1: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_account_with_cards_header();
            }
            case 2: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_account_with_cards_primary_text();
            }
            case 3: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                // Example: new AccountStringSupplier(3).invoke() reaches this branch and returns
                // whatever init_sso_login_change_language() returns.
                return String0_commonMainKt.init_sso_login_change_language();
            }
            case 4: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_account_with_cards_secondary_text();
            }
            case 5: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_account_without_cards_continue();
            }
            case 6: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_account_without_cards_header();
            }
            case 7: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_family_and_friend_default();
            }
            case 8: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_account_without_cards_primary_text();
            }
            case 9: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_account_without_cards_secondary_text();
            }
            case 10: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_social_account_apple();
            }
            case 11: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_social_account_facebook();
            }
            case 12: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_social_account_google();
            }
            case 13: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_social_account_header();
            }
            case 14: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_email();
            }
            case 15: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_delete_social_account_primary_text();
            }
            case 16: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_deleted_account_back_to_login();
            }
            case 17: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_deleted_account_primary_text();
            }
            case 18: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_deleted_account_secondary_text();
            }
            case 19: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_add_family_and_friends();
            }
            case 20: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_edit_address();
            }
            case 21: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_edit_family_and_friends();
            }
            case 22: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_email_activation_activate_your_account();
            }
            case 23: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_email_activation_did_not_receive_any_email();
            }
            case 24: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_email_activation_email_sent();
            }
            case 25: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_login_email_and_password_mismatch();
            }
            case 26: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_email_activation_go_to_inbox();
            }
            case 27: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_email_activation_login();
            }
            case 28: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_email_activation_one_more_step();
            }
            // Catches id 29 and every other value outside 0 to 28, including negatives: new
            // AccountStringSupplier(-1).invoke() and new AccountStringSupplier(29).invoke() both
            // return init_sso_email_activation_request_another_email(). Adding a case 29 would
            // therefore change what id 29 returns.
            default: {
                CommonMainString0 instance = CommonMainString0.INSTANCE;
                return String0_commonMainKt.init_sso_email_activation_request_another_email();
            }
        }
    }
}
