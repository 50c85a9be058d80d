/*
 * Callbacks that the Glide image loaders fire when a load succeeds or fails.
 */
package com.lannotix.phoenix.extensions

interface ImageListener {
    fun onSuccess()
    fun onFailure()
}
