package com.lannotix.phoenix.widgets

/**
 * Declares no members, so instances carry no state.
 */
class ProductTileGroupView {

}
