/*
 * Supplies a ViewModelOwner that uses the one fragment as both its store owner and state registry
 * owner.
 */
package com.lannotix.gift.voucher

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class VoucherFragmentViewModelOwner(
  private val fragment: Fragment
) : Function0<ViewModelOwner> {

  override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
