/*
 * Defers taking the ViewModelStoreOwner from the rewards owner until the returned lambda runs.
 */
package com.lannotix.chat.ui.dialog

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

fun chatRewardsStoreOwnerProducer(ownerProducer: () -> ViewModelOwner): () -> ViewModelStoreOwner =
    { ownerProducer().storeOwner }
