package com.lannotix.phoenix.ui.components

/**
 * Declares no members or constructor parameters, so instances hold no state.
 */
class FloatingButtonView
