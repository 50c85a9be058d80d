/*
 * A suspending effect that does nothing; the fragment it holds is never read.
 */
package com.lannotix.homepage.v3

class NoOpHomeEffect(
    private val homeFragment: HomeFragmentV3,
) {
    suspend operator fun invoke() {}
}
