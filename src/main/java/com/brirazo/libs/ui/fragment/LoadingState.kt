/*
 * Two-state loading flag whose Idle and Loading singletons are matched by type.
 */
package com.brirazo.libs.ui.fragment

sealed class LoadingState {
    object Idle : LoadingState()
    object Loading : LoadingState()
}
