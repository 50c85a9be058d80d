/*
 * Same deferred store-owner lookup for ChatViewModel, and each call invokes the owner producer
 * again.
 */
package com.lannotix.chat.ui.dialog

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

fun chatViewModelStoreOwnerProducer(ownerProducer: () -> ViewModelOwner): () -> ViewModelStoreOwner =
    { ownerProducer().storeOwner }
