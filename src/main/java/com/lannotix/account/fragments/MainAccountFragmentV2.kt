/*
 * A concrete subclass of AccountFragmentV2 that adds no members of its own.
 */
package com.lannotix.account.fragments

class MainAccountFragmentV2 : AccountFragmentV2()
