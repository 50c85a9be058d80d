package com.lannotix.phoenix.widgets

/**
 * Declares no members or constructor parameters, so instances hold no state.
 */
class DialogView
