/*
 * Adapts two CreditCardListViewModel callbacks to Kotlin's Function1, so one class can stand in
 * for either lambda; functionId picks which static view-model method gets the held view model and
 * the argument.
 */
package com.lannotix.model;

import com.lannotix.core.mvvm.Resource;
import com.lannotix.sso.account.models.Account;

import kotlin.jvm.functions.Function1;

public final class CreditCardListFunction implements Function1 {
    // Selects which view-model callback this function forwards to
    public final int functionId;
    public final CreditCardListViewModel viewModel;

    public CreditCardListFunction(CreditCardListViewModel creditCardListViewModel, int i) {
        this.functionId = i;
        this.viewModel = creditCardListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.functionId;
        CreditCardListViewModel creditCardListViewModel = this.viewModel;
        // Id 0 casts the argument to Account and any other id casts it to Resource, so a
        // mismatched argument throws ClassCastException.
        switch (i) {
            case 0:
                return CreditCardListViewModel.onResourceUpdated$lambda$3(creditCardListViewModel, (Account) obj);
            default:
                return CreditCardListViewModel.onAccountChanged$lambda$4(creditCardListViewModel, (Resource) obj);
        }
    }
}
