/*
 * Resolves the ViewModelStoreOwner lazily, reading it from a newly produced ViewModelOwner on
 * every invoke.
 */
package com.lannotix.gift.voucher

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

internal class VoucherFragmentStoreOwnerProvider(
  private val ownerProducer: () -> ViewModelOwner
) : Function0<ViewModelStoreOwner> {

  override fun invoke(): ViewModelStoreOwner = ownerProducer().storeOwner
}
