/*
 * Declares ContentCardHorizontalView as an empty class with no constructor parameters or members.
 */
package com.lannotix.phoenix.widgets

class ContentCardHorizontalView
