/*
 * Draws the product tile at a given index of a fixed model list inside a lazy list item, adding 16
 * dp end padding.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.ui.components.ProductTileView

@Suppress("MemberVisibilityCanBePrivate")
class LazyTileContent(private val items: List<ProductTileView.Model>) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    val model = items[index]
    // The padding starts from a fresh Modifier, so any modifier already on the model is replaced,
    // not extended.
    val paddedModel = model.copy(modifier = Modifier.padding(end = 16.dp))
    ProductTileView(paddedModel)
  }
}
