/*
 * Yields the chat rewards ViewModelStore, reading it from the owner producer on each invocation.
 */
package com.lannotix.chat.ui.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

fun chatRewardsViewModelStoreProducer(ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore =
    { ownerProducer().viewModelStore }
