/*
 * Defers choosing the ViewModelStoreOwner to ownerProducer, which runs again on every invoke.
 */
package com.lannotix.homepage.v3

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
  public override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
