/*
 * Resolves the ViewModelStore lazily, reading it from whatever store owner the producer returns on
 * each call.
 */
package com.lannotix.gift.voucher

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class VoucherFragmentViewModelStoreProvider(
  private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {

  override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
