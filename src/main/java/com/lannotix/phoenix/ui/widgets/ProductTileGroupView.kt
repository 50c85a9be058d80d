package com.lannotix.phoenix.ui.widgets

/**
 * Has no members or constructor parameters, so instances carry no state.
 */
class ProductTileGroupView
