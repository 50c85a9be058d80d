package com.lannotix.phoenix.adapters

/**
 * Declares no members, so an implementation needs no overrides.
 */
interface ShortCutViewListener
