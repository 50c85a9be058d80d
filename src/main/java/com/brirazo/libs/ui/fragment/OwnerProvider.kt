/*
 * Wraps a ViewModelStoreOwner supplier as a function object, calling it again on every invoke.
 */
package com.brirazo.libs.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProvider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProvider.invoke()
}
