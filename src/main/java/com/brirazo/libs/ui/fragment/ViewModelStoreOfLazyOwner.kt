/*
 * Returns the ViewModelStore of a lazily resolved owner, resolving that owner on the first invoke.
 */
package com.brirazo.libs.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOfLazyOwner(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke() = owner.value.viewModelStore
}
