/*
 * Adds nothing to AccountFragmentV3 and inherits all its behaviour unchanged.
 */
package com.lannotix.account.fragments

class MainAccountFragmentV3 : AccountFragmentV3() {
}
