/*
 * Adapts a per-model key function into an index lookup over a fixed list of product tile models.
 */
package com.lannotix.phoenix.ui.widgets

import com.lannotix.phoenix.ui.components.ProductTileView

class LazyTileKey(private val key: (ProductTileView.Model) -> Any, private val items: List<ProductTileView.Model>) :
  (Int) -> Any {
  /**
   * Key for index i is key(items[i]); out-of-range indices throw.
   */
  override fun invoke(index: Int) = key.invoke(items[index])
}
