/*
 * Produces the CreationExtras for a view model. A supplied producer's non-null result wins;
 * otherwise the owner's default extras are used when it offers them, and an empty set is used when
 * it does not.
 */
package com.lannotix.sso.account.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ProfileInfoViewModelCreationExtras(
  private val creationExtrasProducer:(() -> CreationExtras)?,
  private val ownerLazy: Lazy<ViewModelStoreOwner>
):Lambda<CreationExtras>(0), () -> CreationExtras{
  override fun invoke(): CreationExtras {
    creationExtrasProducer?.invoke()?.let { return it }
    // The lazy owner is only resolved here, once the producer is absent or has returned null.
    val owner = ownerLazy.value
    return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
  }
}
