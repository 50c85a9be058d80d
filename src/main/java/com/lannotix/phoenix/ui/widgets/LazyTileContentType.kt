/*
 * Adapts a per-model content-type function into an index lookup over a fixed list of product tile
 * models.
 */
package com.lannotix.phoenix.ui.widgets

import com.lannotix.phoenix.ui.components.ProductTileView

class LazyTileContentType(
  private val contentType: (ProductTileView.Model) -> Any?,
  private val items: List<ProductTileView.Model>
) :
  (Int) -> Any? {
  /**
   * An index outside 0 until items.size throws from the list access before contentType runs.
   */
  override fun invoke(index: Int) = contentType.invoke(items[index])
}
