/*
 * Each call asks the owner producer for a store owner and returns its ViewModelStore, without
 * caching.
 */
package com.lannotix.account.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
  Function0<ViewModelStore> {

  override fun invoke(): ViewModelStore {
    return ownerProducer().viewModelStore
  }
}
