/*
 * Adapts a per-model grid span function into one taking the span scope and an item index, resolved
 * against a fixed list.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.lannotix.phoenix.ui.components.ProductTileView

class GridTileAltSpan(
  private val span: (LazyGridItemSpanScope, ProductTileView.Model) -> GridItemSpan,
  private val items: List<ProductTileView.Model>
) :
  (LazyGridItemSpanScope, Int) -> GridItemSpan {
  /**
   * The scope is passed through unchanged; only the index is replaced by items[index].
   */
  override fun invoke(scope: LazyGridItemSpanScope, index: Int) =
    span.invoke(scope, items[index])
}
