/*
 * Resolves the store owner lazily: each call invokes the owner producer and returns its
 * storeOwner.
 */
package com.lannotix.account.fragments

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelOwner) :
  Function0<ViewModelStoreOwner> {

  override fun invoke(): ViewModelStoreOwner = ownerProducer().storeOwner
}
