/*
 * Callback that VouchersView passes to its adapter to report clicked voucher codes.
 */
package com.lannotix.phoenix.widgets

interface VouchersViewListener {
    fun onItemClicked(voucherCode: String)
}
