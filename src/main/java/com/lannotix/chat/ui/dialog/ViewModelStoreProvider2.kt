/*
 * Yields the ChatViewModel ViewModelStore lazily, querying the store owner anew on every call.
 */
package com.lannotix.chat.ui.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

fun chatViewModelStoreProducer(ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore =
    { ownerProducer().viewModelStore }
