/*
 * Declares the memberless ContentCardGroupView class in the widgets package.
 */
package com.lannotix.phoenix.ui.widgets

class ContentCardGroupView
