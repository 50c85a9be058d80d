/*
 * Returns the viewModelStore of whatever store owner the wrapped producer yields, resolving that
 * owner again on each call.
 */
package com.lannotix.account.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer2(private val owner: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.invoke().viewModelStore
}
