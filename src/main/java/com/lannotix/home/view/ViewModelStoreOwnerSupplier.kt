/*
 * Casts whatever the wrapped function returns; a result that is not an owner throws
 * ClassCastException.
 */
package com.lannotix.home.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val function: () -> Any) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return function.invoke() as ViewModelStoreOwner
    }

}
