/*
 * Function object that ignores its argument and returns null for every input.
 */
package com.lannotix.phoenix.ui.widgets

object LazyTileAltNoKey : (Any) -> Any? {
  override fun invoke(index: Any) = null
}
