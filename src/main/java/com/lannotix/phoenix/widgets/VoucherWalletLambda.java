/*
 * Function1 that pairs one captured object with a single argument: for classId 0 it submits a
 * VoucherView and a Function0 to bindSubmitClick, otherwise it builds a wallet verification view
 * from a Context.
 */
package com.lannotix.phoenix.widgets;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VoucherWalletLambda implements Function1 {
    // Selects which callback this instance delegates to.
    public final int classId;
    // A Function0 for the voucher case, WalletVerificationData otherwise.
    public final Object captured;

    public VoucherWalletLambda(Object obj, int i) {
        this.classId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // captured is cast on every call, so a captured object of the wrong type fails
                // only when invoke runs, not at construction.
                return VoucherView.Companion.bindSubmitClick((Function0) this.captured, (VoucherView) obj);
            default:
                return WalletInfoVerificationView.Companion.createView((WalletVerificationData) this.captured, (Context) obj);
        }
    }
}
