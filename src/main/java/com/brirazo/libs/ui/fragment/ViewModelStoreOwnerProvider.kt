package com.brirazo.libs.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A provider that fetches the [ViewModelStoreOwner] using a lambda function.
 *
 * @param function A function returning the [ViewModelStoreOwner] to use as owner for a
 * [ViewModel] that will be created in a [Fragment].
 */
class ViewModelStoreOwnerProvider(private val function: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    /** Returns the result of [function]. */
    override fun invoke(): ViewModelStoreOwner = function()
}
