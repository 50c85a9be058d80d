package com.lannotix.model;

import com.lannotix.sso.account.models.BriraZo;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin function object that picks one of two fetchAllCards callbacks by functionId.
 */
public final class FetchAllCardsFunction implements Function1 {
    // Selects which card-fetch callback this function forwards to
    public final int functionId;

    public FetchAllCardsFunction(int i) {
        this.functionId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so every functionId needs a BriraZo argument.
        BriraZo briraZo = (BriraZo) obj;
        switch (this.functionId) {
            case 0:
                return CreditCardListViewModel$fetchAllCards$1.fetchAllCards$lambda$13(briraZo);
            default:
                return CreditCardListViewModel$fetchAllCards$1.fetchAllCards$lambda$10(briraZo);
        }
    }
}
