package com.lannotix.phoenix.components

/**
 * A class with no constructor parameters, members or supertype.
 */
class FloatingButtonView
